// Stand-in for the audio editor SDK's FileUtil: where converted / synthesised audio is written.
package com.huawei.hms.audioeditor.sdk.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {
    /** Music/AudioEdit/format/ (created if missing), ending with a separator. */
    public static String getAudioFormatStorageDirectory(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                "AudioEdit/format");
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
