/*
 * Server answer listing ResultDataBean rows, each pairing an int XiaoXiTypeId with its int
 * MessageNum.
 */
package com.zalronix.anquan.httpbean;

import java.util.List;

public class MsgCountBean extends ZYBaseHttpBean {
    private List<ResultDataBean> ResultData;

    /**
     * The getter is named getResultDataX, yet it returns the ResultData list, which is null when
     * that key is absent.
     */
    public List<ResultDataBean> getResultDataX() {
        return ResultData;
    }

    public static class ResultDataBean {
        private int XiaoXiTypeId;
        private int MessageNum;

        public int getXiaoXiTypeId() {
            return XiaoXiTypeId;
        }

        public int getMessageNum() {
            return MessageNum;
        }
    }
}
