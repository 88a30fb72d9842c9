// Stand-in for the audio editor SDK's dubbing engine: speech from Debian's espeak-ng, as 16 kHz mono PCM via ffmpeg.
package com.huawei.hms.audioeditor.sdk.engine.dubbing;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.util.Pair;

import com.huawei.hms.audioeditor.sdk.util.ProcessRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the SDK's cloud speech service, this stub synthesises offline with espeak-ng on one
 * daemon thread and hands out PCM in 6400-byte chunks (16000 Hz ÷ 5 × 2 bytes, 0.2 s each).
 */
public class HAEAiDubbingEngine {
    private static final int EVENT_FINISHED = 7;
    private static final int ERROR_SYNTHESIS = 1001;
    private static final int RATE = 16000;
    private static final int CHUNK = RATE / 5 * 2;
    /** Language code (an espeak-ng voice) and its description. */
    private static final String[][] LANGUAGES = {
            {"cmn", "中文(普通话)"}, {"yue", "粤语"}, {"en-us", "英语"}, {"ja", "日语"}};
    /** Speaker name, description, espeak-ng variant and pitch. */
    private static final String[][] SPEAKERS = {
            {"1", "男声", "m3", "45"}, {"2", "女声", "f3", "60"}, {"3", "童声", "f5", "85"}, {"4", "低沉男声", "m1", "25"}};

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "dubbing");
        thread.setDaemon(true);
        return thread;
    });
    private volatile HAEAiDubbingConfig config;
    private volatile HAEAiDubbingCallback callback;
    private volatile boolean stopped;

    public HAEAiDubbingEngine(HAEAiDubbingConfig config) {
        this.config = config;
    }

    public void updateConfig(HAEAiDubbingConfig config) {
        this.config = config;
    }

    public void setAiDubbingCallback(HAEAiDubbingCallback callback) {
        this.callback = callback;
    }

    public List<String> getLanguages() {
        return column(LANGUAGES, 0);
    }

    public List<String> getLanguagesDesc() {
        return column(LANGUAGES, 1);
    }

    /** The speakers of a language (every language has the same ones); empty for an unknown language. */
    public List<HAEAiDubbingSpeaker> getSpeakerNoRequest(String language) {
        List<HAEAiDubbingSpeaker> list = new ArrayList<>();
        if (getLanguages().contains(language)) {
            for (String[] s : SPEAKERS) {
                list.add(new HAEAiDubbingSpeaker(s[0], s[1]));
            }
        }
        return list;
    }

    /** As getSpeakerNoRequest, also reported to the callback's onSpeakerUpdate. */
    public List<HAEAiDubbingSpeaker> getSpeaker(String language) {
        List<HAEAiDubbingSpeaker> list = getSpeakerNoRequest(language);
        if (callback != null) {
            callback.onSpeakerUpdate(list, getLanguages(), getLanguagesDesc());
        }
        return list;
    }

    /**
     * Queues text; returns the task id. Mode bits: 2 = no preview (else the speech is played), 4 = save
     * (the caller writes the chunks). Callbacks come from the worker thread: chunks, then event 7.
     */
    public String speak(String text, int mode) {
        String taskId = UUID.randomUUID().toString().replace("-", "");
        HAEAiDubbingConfig c = config;
        HAEAiDubbingCallback cb = callback;
        worker.execute(() -> synthesize(taskId, text, mode, c, cb));
        return taskId;
    }

    public void stop() {
        stopped = true;
        worker.shutdownNow();
    }

    private void synthesize(String taskId, String text, int mode, HAEAiDubbingConfig c, HAEAiDubbingCallback cb) {
        byte[] pcm = null;
        try {
            File txt = File.createTempFile("dubbing", ".txt");
            File wav = new File(txt.getPath() + ".wav");
            Files.write(txt.toPath(), text.getBytes(StandardCharsets.UTF_8));
            String[] speaker = SPEAKERS[0];
            for (String[] s : SPEAKERS) {
                if (s[0].equals(String.valueOf(c.type))) {
                    speaker = s;
                }
            }
            int code = ProcessRunner.run("espeak-ng", "-v", c.language + "+" + speaker[2],
                    "-s", String.valueOf(175 * c.speed / 100), "-a", String.valueOf(Math.min(200, c.volume)),
                    "-p", speaker[3], "-w", wav.getPath(), "-f", txt.getPath());
            if (code == 0) {
                pcm = ProcessRunner.pcm(wav.getPath(), RATE);
            }
            txt.delete();
            wav.delete();
        } catch (IOException ignored) {
            // reported below as a synthesis error
        }
        if (stopped || cb == null) {
            return;
        }
        if (pcm == null || pcm.length == 0) {
            cb.onError(taskId, new HAEAiDubbingError(ERROR_SYNTHESIS));
            return;
        }
        cb.onRangeStart(taskId, 0, text.length());
        AudioTrack track = null;
        if ((mode & 2) == 0) {
            track = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, CHUNK * 2, AudioTrack.MODE_STREAM);
            track.play();
        }
        for (int off = 0; off < pcm.length && !stopped; off += CHUNK) {
            byte[] part = Arrays.copyOfRange(pcm, off, Math.min(pcm.length, off + CHUNK));
            cb.onAudioAvailable(taskId, new HAEAiDubbingAudioInfo(part), off,
                    new Pair<>(0, text.length()), new Bundle());
            if (track != null) {
                track.write(part, 0, part.length);
            }
        }
        if (track != null) {
            track.stop();
            track.release();
        }
        if (!stopped) {
            cb.onEvent(taskId, EVENT_FINISHED, new Bundle());
        }
    }

    private static List<String> column(String[][] rows, int index) {
        List<String> list = new ArrayList<>();
        for (String[] row : rows) {
            list.add(row[index]);
        }
        return list;
    }
}
