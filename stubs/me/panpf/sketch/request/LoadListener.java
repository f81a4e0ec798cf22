/*
 * Stand-in for LoadListener of Sketch 2.x (not served by the registry): told how a load
 * request goes, on the main thread.
 */
package me.panpf.sketch.request;

public interface LoadListener {
    void onStarted();

    void onCompleted(LoadResult result);

    void onError(ErrorCause cause);

    void onCanceled(CancelCause cause);
}
