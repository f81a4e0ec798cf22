package net.lanrolia.diooto.config;

import java.util.ArrayList;

/**
 * What the image viewer is opened with: the pictures (or a video), which one shows first, and how
 * the viewer looks.
 */
public class DiootoConfig {
    public static final int PHOTO = 1;
    public static final int VIDEO = 2;

    public ArrayList<String> urls = new ArrayList<>();
    public int type = PHOTO;
    public int position;
    public int headerSize;
    public boolean immersive;
    public int indicatorVisibility;
}
