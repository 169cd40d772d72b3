/*
 * Response bean for one package's purchase page. Data holds the price, name, dates, course hours
 * and image fields as strings, and YiGouMai and BuyCount as ints.
 */
package com.zalronix.anquan.httpbean;

public class ZYPayBean extends ZYBaseHttpBean {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private String PackagePrice;
        /**
         * An int, so Gson leaves 0 when the key is absent, and callers cannot tell an absent value
         * from a zero.
         */
        private int YiGouMai;
        private int BuyCount;
        private String PackageName;
        private String Startime;
        private String EndTime;
        private String CourseHour;
        private String KeChengJieShaoImg;
        private String LaoShiImg;

        public String getPackagePrice() {
            return PackagePrice;
        }

        public int getYiGouMai() {
            return YiGouMai;
        }

        public int getBuyCount() {
            return BuyCount;
        }

        public String getPackageName() {
            return PackageName;
        }

        public String getStartime() {
            return Startime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getCourseHour() {
            return CourseHour;
        }

        public String getKeChengJieShaoImg() {
            return KeChengJieShaoImg;
        }

        public String getLaoShiImg() {
            return LaoShiImg;
        }
    }
}
