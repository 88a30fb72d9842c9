// Stand-in for the audio editor SDK's audio lane: the assets placed on it.
package com.huawei.hms.audioeditor.sdk.lane;

import com.huawei.hms.audioeditor.sdk.asset.HAEAudioAsset;

import java.util.ArrayList;
import java.util.List;

public class HAEAudioLane {
    private final List<HAEAudioAsset> assets = new ArrayList<>();

    /** Places the audio file at startTime (ms on the timeline). */
    public HAEAudioAsset appendAudioAsset(String path, long startTime) {
        HAEAudioAsset asset = new HAEAudioAsset(path, startTime);
        assets.add(asset);
        return asset;
    }
}
