// Stand-in for the video editor AI's face reenactment (no model served): a 3 s fade-in video of the image, by ffmpeg.
package com.huawei.hms.videoeditor.ai;

import com.huawei.hms.audioeditor.sdk.util.ProcessRunner;

import java.io.File;

public class HVEAIFaceReenact {
    public void process(String imagePath, HVEAIProcessCallback<String> callback) {
        ImageTask.run(imagePath, callback, (image, path, progress) -> {
            File out = ImageTask.output(".mp4");
            progress.onProgress(30);
            int code = ProcessRunner.run("ffmpeg", "-nostdin", "-y", "-loop", "1", "-i", path, "-t", "3", "-r", "25",
                    "-vf", "scale=2*trunc(min(720\\,iw)/2):-2,fade=in:0:25,format=yuv420p", out.getPath());
            return code == 0 ? out : null;
        });
    }
}
