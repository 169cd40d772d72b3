package com.zalronix.anquan.httpbean;

import java.util.List;

public class ZYMyLiveClassBean extends ZYBaseHttpBean {
    /** The live classes the user reserved, in the course list's form. */
    private List<APIKeChengAllListBean> Data;

    public List<APIKeChengAllListBean> getData() {
        return Data;
    }
}
