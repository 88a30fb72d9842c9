// Stand-in for the video editor AI's process callback (called on the main thread).
package com.huawei.hms.videoeditor.ai;

public interface HVEAIProcessCallback<T> {
    void onProgress(int progress);

    void onSuccess(T result);

    void onError(int errorCode, String errorMessage);
}
