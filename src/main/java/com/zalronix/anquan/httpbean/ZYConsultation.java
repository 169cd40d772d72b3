/*
 * Server answer listing DataBean rows, each with TableId, Title, Time, Source and FenXiangUrl as
 * strings.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYConsultation extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * Every row field is a string, TableId included, so matching it against an int id needs
     * parsing, and any field is null when the server omits it.
     */
    public static class DataBean {
        private String TableId;
        private String Title;
        private String Time;
        private String Source;
        private String FenXiangUrl;

        public String getTableId() {
            return TableId;
        }

        public String getTitle() {
            return Title;
        }

        public String getTime() {
            return Time;
        }

        public String getSource() {
            return Source;
        }

        public String getFenXiangUrl() {
            return FenXiangUrl;
        }
    }
}
