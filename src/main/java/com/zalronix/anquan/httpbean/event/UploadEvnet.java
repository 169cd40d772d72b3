package com.zalronix.anquan.httpbean.event;

/**
 * EventBus event: the user reports an error in the question on screen. ZYDatiActivity sends the
 * report for its current question.
 */
public class UploadEvnet {
}
