// Stand-in for the audio editor SDK's dubbing callback (called on the engine's worker thread).
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

import android.os.Bundle;
import android.util.Pair;

import java.util.List;

public interface HAEAiDubbingCallback {
    void onError(String taskId, HAEAiDubbingError err);

    void onWarn(String taskId, HAEAiDubbingWarn warn);

    void onRangeStart(String taskId, int start, int end);

    void onAudioAvailable(String taskId, HAEAiDubbingAudioInfo audioInfo, int offset,
                          Pair<Integer, Integer> range, Bundle bundle);

    /** Event 7: the task's audio is complete. */
    void onEvent(String taskId, int eventID, Bundle bundle);

    void onSpeakerUpdate(List<HAEAiDubbingSpeaker> speakerList, List<String> languages, List<String> languageDescs);
}
