// Stand-in for the audio editor SDK's format-conversion callback.
package com.huawei.hms.audioeditor.sdk;

public interface OnTransformCallBack {
    void onProgress(int progress);

    void onSuccess(String outPutPath);

    void onFail(int errorCode);

    void onCancel();
}
