/*
 * Response bean listing chapter rows: ZhangJieId and PaperId as ints, and ZhangJieName, YiZuoCount
 * and ZongCount as strings.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYZhangJieExamListBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private int ZhangJieId;
        private String ZhangJieName;
        /**
         * Both counts are strings, so any ratio between them needs parsing first, and either may
         * be null.
         */
        private String YiZuoCount;
        private String ZongCount;
        private int PaperId;

        public int getZhangJieId() {
            return ZhangJieId;
        }

        public String getZhangJieName() {
            return ZhangJieName;
        }

        public String getYiZuoCount() {
            return YiZuoCount;
        }

        public String getZongCount() {
            return ZongCount;
        }

        public int getPaperId() {
            return PaperId;
        }
    }
}
