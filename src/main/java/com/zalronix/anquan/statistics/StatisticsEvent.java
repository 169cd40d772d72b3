package com.zalronix.anquan.statistics;

/**
 * One statistics event: a page or button (event id and name) of a subject, with the time spent
 * on the page in seconds when it is a page event, from one device.
 */
public class StatisticsEvent {

    private final int subjectId;
    private final int seconds;
    private final String eventId;
    private final String eventName;
    private final String deviceId;

    public StatisticsEvent(int subjectId, String eventId, String eventName, String deviceId) {
        this(subjectId, 0, eventId, eventName, deviceId);
    }

    public StatisticsEvent(int subjectId, int seconds, String eventId, String eventName, String deviceId) {
        this.subjectId = subjectId;
        this.seconds = seconds;
        this.eventId = eventId;
        this.eventName = eventName;
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return eventId + " (" + eventName + ") subject " + subjectId + ", " + seconds + " s, device " + deviceId;
    }
}
