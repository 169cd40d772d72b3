/*
 * Holds one paper's id, name, description and its count, score and time values, filled by Gson
 * from keys of the same names and read only through getters.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;

/**
 * A paper handed to ZYPaperDetailActivity under "key_paperbean": what the page shows before the
 * exam starts.
 */
public class PaperBean implements Serializable {
    /**
     * PaperId is the only int; AllCount, ManFen, Time and HegeFen stay strings exactly as
     * received, so comparing scores means parsing them first.
     */
    private int PaperId;
    private String PaperName;
    private String PaperDec;
    private String AllCount;
    private String ManFen;
    private String Time;
    private String HegeFen;

    public int getPaperId() {
        return PaperId;
    }

    public String getPaperName() {
        return PaperName;
    }

    public String getPaperDec() {
        return PaperDec;
    }

    public String getAllCount() {
        return AllCount;
    }

    public String getManFen() {
        return ManFen;
    }

    public String getTime() {
        return Time;
    }

    public String getHegeFen() {
        return HegeFen;
    }
}
