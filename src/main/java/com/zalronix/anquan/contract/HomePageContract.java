package com.zalronix.anquan.contract;

import android.content.Context;

import com.zalronix.anquan.httpbean.ZYHomePage;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.HomePageApi implements it.
 */
public interface HomePageContract {

    interface HomePageService {
        void getHomePage(Context context, ResultCallback<ZYHomePage> resultCallback);
    }
}
