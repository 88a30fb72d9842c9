// Stand-in for the video editor AI's colouring (no model served): writes a sepia-toned copy of the image.
package com.huawei.hms.videoeditor.ai;

import android.graphics.ColorMatrix;

public class HVEAIColor {
    public void process(String imagePath, HVEAIProcessCallback<String> callback) {
        ImageTask.run(imagePath, callback, (image, path, progress) -> {
            ColorMatrix matrix = new ColorMatrix(new float[]{
                    0.393f, 0.769f, 0.189f, 0, 0,
                    0.349f, 0.686f, 0.168f, 0, 0,
                    0.272f, 0.534f, 0.131f, 0, 0,
                    0, 0, 0, 1, 0});
            return ImageTask.recolour(image, matrix);
        });
    }
}
