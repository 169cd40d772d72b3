/*
 * Server answer listing carousel DataBean rows: NewImage, NewSrc, AdType, TableId, NewTitle,
 * HuoDongTypeId and TargetId, all strings.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYInformationCarousel extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    /**
     * AdType and HuoDongTypeId are strings, so branching on them compares text; TableId and
     * TargetId likewise stay text and need parsing wherever an int is wanted.
     */
    public static class DataBean {
        private String NewImage;
        private String NewSrc;
        private String AdType;
        private String TableId;
        private String NewTitle;
        private String HuoDongTypeId;
        private String TargetId;

        public String getNewImage() {
            return NewImage;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public String getAdType() {
            return AdType;
        }

        public String getTableId() {
            return TableId;
        }

        public String getNewTitle() {
            return NewTitle;
        }

        public String getHuoDongTypeId() {
            return HuoDongTypeId;
        }

        public String getTargetId() {
            return TargetId;
        }
    }
}
