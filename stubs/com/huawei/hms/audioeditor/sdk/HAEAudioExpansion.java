// Stand-in for the audio editor SDK's HAEAudioExpansion: format conversion through Debian's ffmpeg.
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;

import com.huawei.hms.audioeditor.sdk.util.ProcessRunner;

public class HAEAudioExpansion {
    private static final HAEAudioExpansion INSTANCE = new HAEAudioExpansion();

    public static HAEAudioExpansion getInstance() {
        return INSTANCE;
    }

    /** Converts to the format named by outPutPath's extension; callbacks on the main thread. */
    public void transformAudio(Context context, String srcFile, String outPutPath, OnTransformCallBack callBack) {
        ProcessRunner.convertAsync(srcFile, outPutPath, callBack::onProgress, code -> {
            if (code == 0) {
                callBack.onSuccess(outPutPath);
            } else {
                callBack.onFail(code);
            }
        });
    }
}
