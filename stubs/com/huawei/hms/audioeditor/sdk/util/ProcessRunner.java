// Helper of the audio / video editor stand-ins (no counterpart): runs Debian's ffmpeg and espeak-ng.
package com.huawei.hms.audioeditor.sdk.util;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProcessRunner {
    private static final int ERROR_FILE_EXISTS = 1006;
    public static final int ERROR_FAILED = 1002;
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public interface Progress {
        void onProgress(int percent);
    }

    private ProcessRunner() {
    }

    public static void background(Runnable task) {
        new Thread(task, "hae-worker").start();
    }

    public static void onMain(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** ".mp3" for "/a/b.mp3"; ".wav" when the name has no extension. */
    public static String extension(String path) {
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot) : ".wav";
    }

    /** ffmpeg -i in [args] out: 0, ERROR_FILE_EXISTS, or ERROR_FAILED (partial output removed). */
    public static int convert(String in, String out, Progress progress, String... args) {
        File target = new File(out);
        if (target.exists()) {
            return ERROR_FILE_EXISTS;
        }
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-i", in, "-vn"));
        cmd.addAll(Arrays.asList(args));
        cmd.add(out);
        if (run(cmd, progress, null) != 0) {
            target.delete();
            return ERROR_FAILED;
        }
        return 0;
    }

    /** convert on a worker thread; progress, then done with convert's answer, on the main thread. */
    public static void convertAsync(String in, String out, Progress progress, IntConsumer done, String... args) {
        background(() -> {
            int code = convert(in, out, p -> onMain(() -> progress.onProgress(p)), args);
            onMain(() -> done.accept(code));
        });
    }

    /** Runs a program to its end (output drained); its exit code, -1 when it cannot start. */
    public static int run(String... cmd) {
        return run(Arrays.asList(cmd), null, null);
    }

    /** Length of a media file in ms from ffmpeg's report (0 when unknown). */
    public static long durationMs(String path) {
        double[] seconds = new double[1];
        run(Arrays.asList("ffmpeg", "-nostdin", "-i", path), null, seconds);
        return (long) (seconds[0] * 1000);
    }

    /** The file's audio decoded to 16-bit little-endian mono PCM at the given rate; null on failure. */
    public static byte[] pcm(String path, int rate, String... inputOptions) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-v", "quiet"));
        cmd.addAll(Arrays.asList(inputOptions));
        cmd.addAll(Arrays.asList("-i", path, "-vn", "-f", "s16le", "-acodec", "pcm_s16le",
                "-ac", "1", "-ar", String.valueOf(rate), "-"));
        try {
            Process process = new ProcessBuilder(cmd).start();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                data.write(buffer, 0, n);
            }
            return process.waitFor() == 0 ? data.toByteArray() : null;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    private static int run(List<String> cmd, Progress progress, double[] duration) {
        Process process;
        try {
            process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        } catch (IOException e) {
            return -1;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            StringBuilder line = new StringBuilder();
            double total = 0;
            int last = -1;
            int c;
            while ((c = reader.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                Matcher m = DURATION.matcher(line);
                if (total == 0 && m.find()) {
                    total = seconds(m);
                    if (duration != null) {
                        duration[0] = total;
                    }
                }
                m = TIME.matcher(line);
                if (progress != null && total > 0 && m.find()) {
                    int percent = (int) Math.min(99, seconds(m) * 100 / total);
                    if (percent != last) {
                        progress.onProgress(last = percent);
                    }
                }
                line.setLength(0);
            }
            int code = process.waitFor();
            if (code == 0 && progress != null) {
                progress.onProgress(100);
            }
            return code;
        } catch (IOException e) {
            process.destroy();
            return -1;
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return -1;
        }
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
    }
}
