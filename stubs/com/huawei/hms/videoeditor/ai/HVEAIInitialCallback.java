// Stand-in for the video editor AI's engine-initialisation callback (called on the main thread).
package com.huawei.hms.videoeditor.ai;

public interface HVEAIInitialCallback {
    void onProgress(int progress);

    void onSuccess();

    void onError(int errorCode, String errorMessage);
}
