package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.CreateOrderId;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.IsCreateOrderBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.OrderApi implements it.
 */
public interface CourseContract {

    interface OrderContract {
        void createOrder(String packageId, String yhqId, int goldselectNum,
                ResultCallback<CreateOrderId> resultCallback);

        void isOrderCreated(String packageId, ResultCallback<IsCreateOrderBean> resultCallback);

        void trackAdOrder(String orderType, String id, ResultCallback<EmptyBean> resultCallback);
    }

    /** The screens that create a package's order (presenter.CoursePresenter). */
    interface CourseView {
        void onIsCreateOrderResult(Object resultBean);

        void onCreateOrderId(CreateOrderId createOrderId);
    }
}
