package com.zalronix.anquan.data;

/**
 * Numbers the answering screen (ZYDatiActivity) reads from its starters.
 */
public class ExamConstants {

    /**
     * "key_subject_type" of a review of the collected questions of a subject (1 is the error
     * book): ZYDatiActivity then loads them with ShouCangTypeId 1.
     */
    public static final int COLLECT_SUBJECT_TYPE = 2;
}
