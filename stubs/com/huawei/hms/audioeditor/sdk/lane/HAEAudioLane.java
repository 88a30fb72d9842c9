// Stand-in for the audio editor SDK's audio lane: the assets placed on it.
package com.huawei.hms.audioeditor.sdk.lane;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;

public class HAEAudioLane {
    /** Places the audio file at startTime (ms on the timeline). */
    public HAEAudioAsset appendAudioAsset(String path, long startTime) {
        return new HAEAudioAsset(path, startTime);
    }
}
