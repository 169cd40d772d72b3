/*
 * Server answer with one DataBean carrying three strings, MinCi, JiBai and Accuracys, on top of
 * the envelope.
 */
package com.zalronix.anquan.httpbean;

public class ModeShareBean extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    /**
     * All three values arrive as strings, so any numeric use of them needs parsing first.
     */
    public static class DataBean {
        private String MinCi;
        private String JiBai;
        private String Accuracys;

        public String getMinCi() {
            return MinCi;
        }

        public String getJiBai() {
            return JiBai;
        }

        public String getAccuracys() {
            return Accuracys;
        }
    }
}
