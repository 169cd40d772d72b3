/*
 * Server answer with one DataBean that sorts YouHuiQData rows into three lists, WeiShiYong,
 * YiShiYong and YiGuoQi. DataBean and its rows implement Serializable, so the grouped lists can be
 * passed whole between screens; the outer answer bean does not.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;
import java.util.List;

public class YouHuiQBean extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * Each list is filled on its own from its own key and is null when that key is missing.
     */
    public static class DataBean implements Serializable {
        private List<YouHuiQData> WeiShiYong;
        private List<YouHuiQData> YiShiYong;
        private List<YouHuiQData> YiGuoQi;

        public List<YouHuiQData> getWeiShiYong() {
            return WeiShiYong;
        }

        public List<YouHuiQData> getYiShiYong() {
            return YiShiYong;
        }

        public List<YouHuiQData> getYiGuoQi() {
            return YiGuoQi;
        }

        /**
         * All four fields are strings, ManKeYong and Jian included, so any numeric use needs
         * parsing first.
         */
        public static class YouHuiQData implements Serializable {
            private String YouHuiJuanId;
            private String ManKeYong;
            private String Jian;
            private String YouXiaoQi;

            public String getYouHuiJuanId() {
                return YouHuiJuanId;
            }

            public String getManKeYong() {
                return ManKeYong;
            }

            public String getJian() {
                return Jian;
            }

            public String getYouXiaoQi() {
                return YouXiaoQi;
            }
        }
    }
}
