// Stand-in for the video editor AI's face smile (no model served): writes a brightened, warmer copy of the image.
package com.huawei.hms.videoeditor.ai;

import android.graphics.ColorMatrix;

public class HVEAIFaceSmile {
    public void process(String imagePath, HVEAIProcessCallback<String> callback) {
        ImageTask.run(imagePath, callback, (image, path, progress) -> {
            ColorMatrix matrix = new ColorMatrix(new float[]{
                    1.1f, 0, 0, 0, 12,
                    0, 1.05f, 0, 0, 8,
                    0, 0, 1f, 0, 0,
                    0, 0, 0, 1, 0});
            return ImageTask.recolour(image, matrix);
        });
    }
}
