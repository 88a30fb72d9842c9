// Stand-in for the audio editor SDK's audio asset: its place on the timeline and its volume curve (from ffmpeg).
package com.huawei.hms.audioeditor.sdk.asset;

import com.huawei.hms.audioeditor.sdk.util.ProcessRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class HAEAudioAsset {
    private static final int RATE = 8000;
    private final String path;
    private final long startTime;
    private List<Volume> audioList = new ArrayList<>();

    /** One point of the volume curve: RMS level in percent of full scale. */
    public static class Volume {
        private final float volume;

        Volume(float volume) {
            this.volume = volume;
        }

        public float getVolume() {
            return volume;
        }
    }

    public interface OnVolumeUpdated {
        void onVolumeUpdated();
    }

    public HAEAudioAsset(String path, long startTime) {
        this.path = path;
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /** startTime + the file's length (ms), probed with ffmpeg. */
    public long getEndTime() {
        return startTime + ProcessRunner.durationMs(path);
    }

    public String getThumbNailRequestId() {
        return UUID.randomUUID().toString();
    }

    /** Computes pointsPerSecond volume points for [start, end] (timeline ms), then calls back; runs on the caller's thread. */
    public void updateVolumeObjects(String requestId, int pointsPerSecond, long start, long end, OnVolumeUpdated callback) {
        byte[] pcm = ProcessRunner.pcm(path, RATE,
                "-ss", String.format(Locale.US, "%.3f", (start - startTime) / 1000.0),
                "-to", String.format(Locale.US, "%.3f", (end - startTime) / 1000.0));
        List<Volume> list = new ArrayList<>();
        int step = RATE / Math.max(1, pointsPerSecond) * 2;
        for (int off = 0; pcm != null && off + 1 < pcm.length; off += step) {
            double sum = 0;
            int n = 0;
            for (int i = off; i + 1 < pcm.length && i < off + step; i += 2, n++) {
                double s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                sum += s * s;
            }
            list.add(new Volume((float) (Math.sqrt(sum / n) * 100 / 32768)));
        }
        audioList = list;
        callback.onVolumeUpdated();
    }

    public List<Volume> getAudioList() {
        return audioList;
    }
}
