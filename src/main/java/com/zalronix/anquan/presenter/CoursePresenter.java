package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.OrderApi;
import com.zalronix.anquan.contract.CourseContract;
import com.zalronix.anquan.httpbean.IsCreateOrderBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ServerAnswer;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * Asks whether a course package has an open order, and creates the order, with a coupon when the
 * order screen chose one.
 */
public class CoursePresenter {

    private CourseContract.CourseView view;
    private CourseContract.OrderContract model = new OrderApi();

    /**
     * packageId names the screen's package; each createOrder call is handed it again.
     */
    public CoursePresenter(CourseContract.CourseView view, String packageId) {
        this.view = view;
    }

    /**
     * The answer goes to onIsCreateOrderResult: Result "false" when the package has no open order,
     * otherwise the open order's id.
     */
    public void createOrder(String packageId) {
        model.isOrderCreated(packageId, new ResultCallback<IsCreateOrderBean>() {
            @Override
            public void onSuccess(IsCreateOrderBean data) {
                view.onIsCreateOrderResult(data);
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }

    /**
     * An empty yhqId orders without a coupon. The answer carries the new order's id, or the
     * package's open order (IsYiCunZai "1").
     */
    public void createOrder(String packageId, String yhqId) {
        model.createOrder(packageId, yhqId, 0, ServerAnswer.every(view::onCreateOrderId));
    }
}
