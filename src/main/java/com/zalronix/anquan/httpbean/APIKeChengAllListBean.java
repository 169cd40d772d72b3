/*
 * One list entry whose fields are only read through getters. It holds two field sets in one class:
 * the live-class ones (ZhiBoTableId, ServiceType, Domain, Code, LiveClaaName, YuYuanCount and the
 * teacher fields) and the package ones (PackageId, PackageTypeName, PackagePrice, GouMaiCount and
 * the Package teacher fields). IsType, PackageId, IsGouMai and IsYuYue are ints; the rest are
 * text.
 */
package com.zalronix.anquan.httpbean;

/**
 * One entry of ZYCurriculumBean's API_KeChengAllList: a live class (IsType 0) or a course package.
 */
public class APIKeChengAllListBean {
    /**
     * Readers branch on this value to choose which of the two field sets below applies.
     */
    private int IsType;
    private int PackageId;
    private String PackageTypeName;
    private int IsGouMai;
    private String PackageLaoShiimg;
    /**
     * The price and the bought count are text, so they show exactly as sent and must be parsed
     * before any sum.
     */
    private String PackagePrice;
    private String GouMaiCount;
    /**
     * The times are plain text; no format is imposed or checked here.
     */
    private String StartTime;
    private String EndTime;
    private String Num;
    private int IsYuYue;
    private String ZhiBoTableId;
    private String ServiceType;
    private String UserName;
    private String Code;
    private String Domain;
    /**
     * The field and its getter keep this spelling.
     */
    private String LiveClaaName;
    private String YuYuanCount;
    private String ZhiBoLaoShi;
    private String LaoShiImgURL;
    /**
     * Teacher images and names come as three fixed fields each, not as lists, so no more than
     * three can be held.
     */
    private String TeacherImageOne;
    private String TeacherImageTwo;
    private String TeacherImageThree;
    private String PackageTeacherOne;
    private String PackageTeacherTwo;
    private String PackageTeacherThree;

    public int getIsType() {
        return IsType;
    }

    public int getPackageId() {
        return PackageId;
    }

    public String getPackageTypeName() {
        return PackageTypeName;
    }

    public int getIsGouMai() {
        return IsGouMai;
    }

    public String getPackageLaoShiimg() {
        return PackageLaoShiimg;
    }

    public String getPackagePrice() {
        return PackagePrice;
    }

    public String getGouMaiCount() {
        return GouMaiCount;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getNum() {
        return Num;
    }

    public int getIsYuYue() {
        return IsYuYue;
    }

    public String getZhiBoTableId() {
        return ZhiBoTableId;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public String getUserName() {
        return UserName;
    }

    public String getCode() {
        return Code;
    }

    public String getDomain() {
        return Domain;
    }

    public String getLiveClaaName() {
        return LiveClaaName;
    }

    public String getYuYuanCount() {
        return YuYuanCount;
    }

    public String getZhiBoLaoShi() {
        return ZhiBoLaoShi;
    }

    public String getLaoShiImgURL() {
        return LaoShiImgURL;
    }

    public String getTeacherImageOne() {
        return TeacherImageOne;
    }

    public String getTeacherImageTwo() {
        return TeacherImageTwo;
    }

    public String getTeacherImageThree() {
        return TeacherImageThree;
    }

    public String getPackageTeacherOne() {
        return PackageTeacherOne;
    }

    public String getPackageTeacherTwo() {
        return PackageTeacherTwo;
    }

    public String getPackageTeacherThree() {
        return PackageTeacherThree;
    }
}
