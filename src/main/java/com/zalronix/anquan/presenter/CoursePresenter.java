package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.OrderApi;
import com.zalronix.anquan.contract.CourseContract;
import com.zalronix.anquan.net.ServerAnswer;

/**
 * Creates the order of a course package, with a coupon when the order screen chose one.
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

    public void createOrder(String packageId) {
        createOrder(packageId, "");
    }

    /**
     * An empty yhqId orders without a coupon. The answer carries the new order's id, or the
     * package's open order (IsYiCunZai "1").
     */
    public void createOrder(String packageId, String yhqId) {
        model.createOrder(packageId, yhqId, 0, ServerAnswer.every(view::onCreateOrderId));
    }
}
