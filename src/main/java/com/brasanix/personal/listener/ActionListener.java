package com.brasanix.personal.listener;

/**
 * The two ways on from a lucky draw dialog: to the draw itself, or to the ways of getting more
 * draws.
 */
public interface ActionListener {
    void onOpenDraw();

    void onOpenDrawTime();
}
