// Stand-in for the audio editor SDK's local separation: vocals = centre (L+R), accompaniment = side (L-R), via ffmpeg.
package com.huawei.hms.audioeditor.sdk;

import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.sdk.util.ProcessRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HAELocalAudioSeparationFile {
    private static final HAELocalAudioSeparationFile INSTANCE = new HAELocalAudioSeparationFile();
    private List<String> instruments = new ArrayList<>();

    public static HAELocalAudioSeparationFile getInstance() {
        return INSTANCE;
    }

    public void setInstruments(List<String> instruments) {
        this.instruments = new ArrayList<>(instruments);
    }

    /** One file per instrument ("vocals", "accomp") in outAudioDir; callbacks on the main thread. */
    public void startSeparationTask(String inAudioPath, String outAudioDir, String outAudioName,
                                    AudioSeparationCallBack callBack) {
        List<String> tracks = instruments;
        ProcessRunner.background(() -> {
            List<SeparationBean> done = new ArrayList<>();
            for (String instrument : tracks) {
                String out = outAudioDir + File.separator + outAudioName
                        + (tracks.size() > 1 ? "_" + instrument : "") + ProcessRunner.extension(inAudioPath);
                String pan = "vocals".equals(instrument) ? "pan=mono|c0=0.5*c0+0.5*c1"
                        : "accomp".equals(instrument) ? "pan=mono|c0=0.5*c0-0.5*c1" : null;
                int code = pan == null ? ProcessRunner.ERROR_FAILED
                        : ProcessRunner.convert(inAudioPath, out, null, "-af", "aformat=channel_layouts=stereo," + pan);
                if (code != 0) {
                    ProcessRunner.onMain(() -> callBack.onFail(code));
                    return;
                }
                // The bean stays empty here, while the SDK's SeparationBean reports the written
                // track's instrument and output path.
                SeparationBean bean = new SeparationBean();
                done.add(bean);
                ProcessRunner.onMain(() -> callBack.onResult(bean));
            }
            ProcessRunner.onMain(() -> callBack.onFinish(done));
        });
    }
}
