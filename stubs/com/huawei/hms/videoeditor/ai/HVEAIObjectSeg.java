// Stand-in for the video editor AI's object segmentation (no model served): keeps the central oval, the rest transparent.
package com.huawei.hms.videoeditor.ai;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.huawei.hms.audioeditor.sdk.util.ProcessRunner;

public class HVEAIObjectSeg {
    /** Nothing to download: reports 0..100 and success on the main thread. */
    public void initEngine(HVEAIInitialCallback callback) {
        ProcessRunner.onMain(() -> {
            callback.onProgress(0);
            callback.onProgress(100);
            callback.onSuccess();
        });
    }

    /** Writes a PNG of the image cut to its central oval. */
    public void process(String imagePath, HVEAIProcessCallback<String> callback) {
        ImageTask.run(imagePath, callback, (image, path, progress) -> {
            int w = image.getWidth();
            int h = image.getHeight();
            Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(out).drawOval(w * 0.15f, h * 0.1f, w * 0.85f, h * 0.9f, paint);
            return ImageTask.write(out, Bitmap.CompressFormat.PNG, ".png");
        });
    }
}
