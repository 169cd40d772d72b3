package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYPackage;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.ProductExamApi implements it.
 */
public interface ProductExamContract {

    interface Model {
        void getAllProductExams(ResultCallback<ZYPackage> resultCallback);
    }
}
