package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.SmartPaperApi implements it.
 */
public interface PaperContract {

    interface SmartPaperService {
        void getSmartPaper(String subjectId, ResultCallback<ZYKaoDianPaperBean> callback);
    }
}
