// Stand-in for the audio editor SDK's dubbing error.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

public class HAEAiDubbingError {
    private final int errorId;

    public HAEAiDubbingError(int errorId) {
        this.errorId = errorId;
    }

    public int getErrorId() {
        return errorId;
    }
}
