/*
 * Stand-in for ErrorCause of Sketch 2.x (not served by the registry): why a request failed.
 */
package me.panpf.sketch.request;

public enum ErrorCause {
    DOWNLOAD_EXCEPTION, DECODE_EXCEPTION
}
