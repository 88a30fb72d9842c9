// Stand-in for the audio editor SDK's file voice changer: the voice type's filter run through Debian's ffmpeg.
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.util.ProcessRunner;

import java.io.File;

public class HAEChangeVoiceFileCommon {
    private VoiceTypeCommon voiceType = VoiceTypeCommon.SEASONED;

    public void changeVoiceType(VoiceTypeCommon voiceType) {
        this.voiceType = voiceType;
    }

    /** Writes outAudioDir/outAudioName + the input's extension; callbacks on the main thread. */
    public void applyAudioFile(String inAudioPath, String outAudioDir, String outAudioName,
                               ChangeSoundCallback callback) {
        String out = outAudioDir + File.separator + outAudioName + ProcessRunner.extension(inAudioPath);
        ProcessRunner.convertAsync(inAudioPath, out, callback::onProgress, code -> {
            if (code == 0) {
                callback.onSuccess(out);
            } else {
                callback.onFail(code);
            }
        }, "-af", voiceType.filter);
    }
}
