// Stand-in for RxFFmpeg's RxFFmpegSubscriber: the outcome of one ffmpeg run, on the main thread.
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {

    private volatile boolean disposed;

    /** After this, the run's outcome and progress are no longer delivered. */
    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }

    public abstract void onFinish();

    /** progress in percent of the input's duration, progressTime the output time reached in ms. */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);
}
