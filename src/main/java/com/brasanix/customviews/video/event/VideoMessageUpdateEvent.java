package com.brasanix.customviews.video.event;

/**
 * Posted on the EventBus when a video the user was shown has been watched to its end.
 */
public class VideoMessageUpdateEvent {
}
