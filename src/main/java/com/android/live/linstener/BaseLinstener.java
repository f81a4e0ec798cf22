package com.android.live.linstener;

/**
 * What the listener helpers hold: each helper tells a listener the calls of its own kind.
 */
public interface BaseLinstener {
}
