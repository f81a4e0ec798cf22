package com.brasanix.customviews.video.event;

/**
 * An article's video played to its end; subscribers of VideoMessageUpdateEvent get it too.
 */
public class VideoPlayCompleteEvent extends VideoMessageUpdateEvent {
}
