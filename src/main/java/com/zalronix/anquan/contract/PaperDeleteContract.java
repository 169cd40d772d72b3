package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.PaperDeleteApi implements it.
 */
public interface PaperDeleteContract {

    interface Model {
        void deletePaper(int paperID, ResultCallback<ZYDeleteAppPaperBean> resultCallback);
    }
}
