/*
 * A server answer with a list of items. Each item holds, as text, the same image, title, link and
 * table id as ADBean's items, plus AdType and TargetId.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class AlertGuangGaoBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String NewImage;
        /**
         * AdType is a String, so any test on it compares text, not numbers.
         */
        private String AdType;
        private String NewTitle;
        private String NewSrc;
        private String TableId;
        private String TargetId;

        public String getNewImage() {
            return NewImage;
        }

        public String getAdType() {
            return AdType;
        }

        public String getNewTitle() {
            return NewTitle;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public String getTableId() {
            return TableId;
        }

        public String getTargetId() {
            return TargetId;
        }
    }
}
