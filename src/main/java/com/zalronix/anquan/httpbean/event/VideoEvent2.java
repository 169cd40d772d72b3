package com.zalronix.anquan.httpbean.event;

/**
 * Posted on the EventBus by the player screen when another lesson starts, so the catalogue
 * redraws which one is playing.
 */
public class VideoEvent2 {
}
