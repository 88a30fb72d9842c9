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
        String filter = voiceType.filter;
        ProcessRunner.background(() -> {
            int code = ProcessRunner.convert(inAudioPath, out,
                    p -> ProcessRunner.onMain(() -> callback.onProgress(p)), "-af", filter);
            ProcessRunner.onMain(() -> {
                if (code == 0) {
                    callback.onSuccess(out);
                } else {
                    callback.onFail(code);
                }
            });
        });
    }
}
