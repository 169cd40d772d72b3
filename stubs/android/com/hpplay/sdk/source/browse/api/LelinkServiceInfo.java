package com.hpplay.sdk.source.browse.api;

/**
 * Stand-in for the Lelink casting SDK's LelinkServiceInfo (com.hpplay), a vendor library that is
 * not published: a casting device. No browse is ever run, so no device is ever found and none of
 * these is made.
 */
public class LelinkServiceInfo {

    private String name;
    private String ip;

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }
}
