/*
 * A server answer carrying a list of items, each with an image, a table id, a link and a title as
 * text. There are no setters, so the fields are only read through the getters.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class ADBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
        private String NewImage;
        private String TableId;
        private String NewSrc;
        private String NewTitle;

        public String getNewImage() {
            return NewImage;
        }

        public String getTableId() {
            return TableId;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public String getNewTitle() {
            return NewTitle;
        }
    }
}
