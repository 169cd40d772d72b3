package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYConsultation extends ZYBaseHttpBean {
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
    }
}
