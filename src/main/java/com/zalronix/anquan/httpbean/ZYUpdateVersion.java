/*
 * Response bean for a version check. The offer sits under ResultData, not Data, with an int
 * VersionCode and the name, message, package URL, signature and IsForce flag as strings.
 */
package com.zalronix.anquan.httpbean;

public class ZYUpdateVersion extends ZYBaseHttpBean {
    private ResultDataBean ResultData;

    public ResultDataBean getResultData() {
        return ResultData;
    }

    /** The newest version the server offers, and where its package is. */
    public static class ResultDataBean {
        /**
         * Read as an int, unlike VersionName, and 0 when the key is absent.
         */
        private int VersionCode;
        private String VersionName;
        private String UpdateMessage;
        private String ApkUrl;
        private String ApkSignature;
        private String IsForce;

        public int getVersionCode() {
            return VersionCode;
        }

        public String getVersionName() {
            return VersionName;
        }

        public String getUpdateMessage() {
            return UpdateMessage;
        }

        public String getApkUrl() {
            return ApkUrl;
        }

        public String getApkSignature() {
            return ApkSignature;
        }

        public String getIsForce() {
            return IsForce;
        }
    }
}
