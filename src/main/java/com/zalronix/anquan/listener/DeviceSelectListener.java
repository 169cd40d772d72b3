package com.zalronix.anquan.listener;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * A casting device tapped in CastDeviceAdapter's list.
 */
public interface DeviceSelectListener {

    void onDeviceSelected(int position, LelinkServiceInfo device);
}
