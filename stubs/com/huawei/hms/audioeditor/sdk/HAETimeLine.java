// Stand-in for the audio editor SDK's timeline: audio lanes and the play head (ms), which stays at 0.
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.lane.HAEAudioLane;

public class HAETimeLine {
    public HAEAudioLane appendAudioLane() {
        return new HAEAudioLane();
    }

    public long getCurrentTime() {
        return 0;
    }
}
