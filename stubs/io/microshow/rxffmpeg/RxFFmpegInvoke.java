// Stand-in for RxFFmpeg's RxFFmpegInvoke: runs Debian's ffmpeg program with the same arguments.
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** The command starts when subscribed. */
    public Command runCommandRxJava(String[] args) {
        return new Command(args);
    }

    /** Runs the command and waits; answers ffmpeg's exit code (-1 when it cannot start). */
    public int runFFmpegCmd(String[] args) {
        return new Command(args).run(null);
    }

    public static class Command {
        private final String[] args;
        private String lastLine = "";
        private final Handler main = new Handler(Looper.getMainLooper());

        Command(String[] args) {
            this.args = args;
        }

        public void subscribe(final RxFFmpegSubscriber subscriber) {
            new Thread(() -> {
                final int code = run(subscriber);
                main.post(() -> {
                    if (subscriber.isDisposed()) {
                        return;
                    }
                    if (code == 0) {
                        subscriber.onFinish();
                    } else {
                        subscriber.onError(lastLine.isEmpty() ? "ffmpeg exit code " + code : lastLine);
                    }
                });
            }, "RxFFmpeg").start();
        }

        int run(final RxFFmpegSubscriber subscriber) {
            try {
                Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
                process.getOutputStream().close();
                long duration = 0;
                int lastPercent = -1;
                StringBuilder line = new StringBuilder();
                try (Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
                    int ch;
                    while ((ch = in.read()) != -1) {
                        if (ch != '\r' && ch != '\n') {
                            line.append((char) ch);
                            continue;
                        }
                        String text = line.toString().trim();
                        line.setLength(0);
                        if (text.isEmpty()) {
                            continue;
                        }
                        lastLine = text;
                        Matcher d = DURATION.matcher(text);
                        if (duration == 0 && d.find()) {
                            duration = millis(d);
                        }
                        Matcher t = TIME.matcher(text);
                        if (subscriber != null && duration > 0 && t.find()) {
                            final long time = millis(t);
                            final int percent = (int) Math.min(100, time * 100 / duration);
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                main.post(() -> {
                                    if (!subscriber.isDisposed()) {
                                        subscriber.onProgress(percent, time);
                                    }
                                });
                            }
                        }
                    }
                }
                if (line.length() > 0) {
                    lastLine = line.toString().trim();
                }
                return process.waitFor();
            } catch (IOException | InterruptedException e) {
                lastLine = String.valueOf(e.getMessage());
                return -1;
            }
        }

        private static long millis(Matcher m) {
            return (Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60) * 1000
                    + Math.round(Double.parseDouble(m.group(3)) * 1000);
        }
    }
}
