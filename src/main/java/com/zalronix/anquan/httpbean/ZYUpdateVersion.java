package com.zalronix.anquan.httpbean;

public class ZYUpdateVersion extends ZYBaseHttpBean {
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public static class ResultDataBean {
    }
}
