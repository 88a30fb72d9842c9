// Stand-in for the audio editor SDK's editor: holds one timeline.
package com.huawei.hms.audioeditor.sdk;

import android.content.Context;

public class HuaweiAudioEditor {
    private final HAETimeLine timeLine = new HAETimeLine();

    public static HuaweiAudioEditor create(Context context) {
        return new HuaweiAudioEditor();
    }

    /** Nothing to set up: the work is done by ffmpeg when asked. */
    public void initEnvironment() {
    }

    public HAETimeLine getTimeLine() {
        return timeLine;
    }
}
