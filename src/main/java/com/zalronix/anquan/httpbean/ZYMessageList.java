/*
 * Server answer listing messages as DataBean rows: XiaoXiId, an int XiaoXiTypeId, Title, Content,
 * Time, IsChaKan, RelationId and FenXiangUrl.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYMessageList extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * XiaoXiTypeId has the same name and int type as in MsgCountBean.ResultDataBean, while
     * IsChaKan is a string flag compared as text; the string fields stay null when absent.
     */
    public static class DataBean {
        private String XiaoXiId;
        private int XiaoXiTypeId;
        private String Title;
        private String Content;
        private String Time;
        private String IsChaKan;
        private String RelationId;
        private String FenXiangUrl;

        public String getXiaoXiId() {
            return XiaoXiId;
        }

        public int getXiaoXiTypeId() {
            return XiaoXiTypeId;
        }

        public String getTitle() {
            return Title;
        }

        public String getContent() {
            return Content;
        }

        public String getTime() {
            return Time;
        }

        public String getIsChaKan() {
            return IsChaKan;
        }

        public String getRelationId() {
            return RelationId;
        }

        public String getFenXiangUrl() {
            return FenXiangUrl;
        }
    }
}
