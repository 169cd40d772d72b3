/*
 * Server answer whose Data lists HomeChapter rows, each with a BigZhangJieName and a BigZhangJieId
 * plus two count strings, BigYiZuoCount and BigZongCount.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class StudyItemBean extends ZYBaseHttpBean {
    private List<HomeChapter> Data;

    public List<HomeChapter> getData() {
        return Data;
    }

    /**
     * Counts arrive as strings, such as "3" and "10", so working out a share means parsing both
     * and first checking that BigZongCount is neither null nor "0".
     */
    public static class HomeChapter {
        private String BigZhangJieName;
        private String BigZhangJieId;
        private String BigYiZuoCount;
        private String BigZongCount;

        public String getBigZhangJieName() {
            return BigZhangJieName;
        }

        public String getBigZhangJieId() {
            return BigZhangJieId;
        }

        public String getBigYiZuoCount() {
            return BigYiZuoCount;
        }

        public String getBigZongCount() {
            return BigZongCount;
        }
    }
}
