/*
 * Stand-in for CancelCause of Sketch 2.x (not served by the registry): why a request was
 * cancelled. This stand-in's requests run to their end, so none is cancelled.
 */
package me.panpf.sketch.request;

public enum CancelCause {
    BE_CANCELLED
}
