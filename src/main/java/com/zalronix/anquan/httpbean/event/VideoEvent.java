package com.zalronix.anquan.httpbean.event;

/**
 * Posted on the EventBus by the lesson catalogue: type 1 asks the player screen to play the
 * lesson at position.
 */
public class VideoEvent {
    private int type;
    private int position;

    public VideoEvent(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }
}
