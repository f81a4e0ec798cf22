/*
 * Stand-in for DownloadListener of Sketch 2.x (not served by the registry): told how a download
 * request goes, on the main thread.
 */
package me.panpf.sketch.request;

public interface DownloadListener {
    void onStarted();

    void onCompleted(DownloadResult result);

    void onError(ErrorCause cause);

    void onCanceled(CancelCause cause);
}
