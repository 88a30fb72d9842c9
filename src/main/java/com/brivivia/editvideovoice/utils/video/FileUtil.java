/*
 * Copies a finished photo or video from a working path to its output file. The output folder is
 * created first, the bytes are streamed across in 8 KB blocks, and the media scanner is told about
 * the new file, so it shows in the gallery.
 */
package com.brivivia.editvideovoice.utils.video;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Copies path to videoOutputPath (isVideo) or photoOutputPath, creating its folder, and tells
     * the media scanner so the gallery shows it. Returns whether the copy succeeded.
     */
    public static boolean saveToLocalSystem(Context context, boolean isVideo, String path,
                                            String videoOutputPath, String photoOutputPath) {
        File out = new File(isVideo ? videoOutputPath : photoOutputPath);
        File parent = out.getParentFile();
        // A folder that is missing and cannot be created ends the call with false before any file
        // is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // Both streams close when the block ends, even after an error, and FileOutputStream
        // replaces any file already at the output path.
        try (InputStream in = new FileInputStream(path); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The scan runs only after a full copy; the call starts it and returns without waiting for
        // it to finish.
        MediaScannerConnection.scanFile(context, new String[]{out.getAbsolutePath()}, null, null);
        return true;
    }
}
