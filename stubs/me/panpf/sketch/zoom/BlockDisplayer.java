/*
 * Stand-in for BlockDisplayer of Sketch 2.x (not served by the registry). The real one decodes a
 * huge image in blocks while zoomed; this stand-in shows whole images, so pausing has no block
 * decoding to stop.
 */
package me.panpf.sketch.zoom;

public class BlockDisplayer {
    public void setPause(boolean pause) {
    }
}
