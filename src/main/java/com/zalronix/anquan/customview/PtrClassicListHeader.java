package com.zalronix.anquan.customview;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * The pull-to-refresh header of the app's lists: the library's classic header (arrow, "pull to
 * refresh" text and the time of the last refresh, kept per setLastUpdateTimeRelateObject).
 */
public class PtrClassicListHeader extends PtrClassicDefaultHeader {

    public PtrClassicListHeader(Context context) {
        super(context);
    }
}
