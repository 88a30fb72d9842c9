// Helper of the video editor AI stand-ins (no counterpart): decode the picked image, derive a new file, report it.
package com.huawei.hms.videoeditor.ai;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.huawei.hms.audioeditor.sdk.util.ProcessRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class ImageTask {
    private static final int ERROR_INPUT = 1001;
    private static final int ERROR_PROCESS = 1002;

    interface Work {
        /** Writes the result for the decoded image; null when it failed. */
        File apply(Bitmap image, String imagePath, ProcessRunner.Progress progress) throws IOException;
    }

    private ImageTask() {
    }

    /** Runs work on a worker thread; progress, result or error on the main thread. */
    static void run(String imagePath, HVEAIProcessCallback<String> callback, Work work) {
        ProcessRunner.Progress progress = p -> ProcessRunner.onMain(() -> callback.onProgress(p));
        ProcessRunner.background(() -> {
            progress.onProgress(0);
            Bitmap image = imagePath == null || !new File(imagePath).isFile() ? null : BitmapFactory.decodeFile(imagePath);
            if (image == null) {
                ProcessRunner.onMain(() -> callback.onError(ERROR_INPUT, "cannot read image: " + imagePath));
                return;
            }
            File out;
            try {
                out = work.apply(image, imagePath, progress);
            } catch (IOException e) {
                out = null;
            }
            File result = out;
            ProcessRunner.onMain(() -> {
                if (result == null) {
                    callback.onError(ERROR_PROCESS, "processing failed");
                } else {
                    callback.onProgress(100);
                    callback.onSuccess(result.getPath());
                }
            });
        });
    }

    /** A new file in the app's cache (java.io.tmpdir). */
    static File output(String extension) throws IOException {
        return File.createTempFile("ai_", extension);
    }

    /** The image redrawn through a colour matrix, written as JPEG. */
    static File recolour(Bitmap image, ColorMatrix matrix) throws IOException {
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(image, 0, 0, paint);
        return write(out, Bitmap.CompressFormat.JPEG, ".jpg");
    }

    static File write(Bitmap bitmap, Bitmap.CompressFormat format, String extension) throws IOException {
        File file = output(extension);
        try (FileOutputStream os = new FileOutputStream(file)) {
            return bitmap.compress(format, 95, os) ? file : null;
        }
    }
}
