package com.zalronix.anquan.activity;

import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.ToastUtils;

/** A server answer to a screen's call: onDone when its Result is "true", else its message is shown. */
abstract class ServerAnswer<T extends ZYBaseHttpBean> implements ResultCallback<T> {

    abstract void onDone(T data);

    @Override
    public void onSuccess(T data) {
        if ("true".equals(data.getResult())) {
            onDone(data);
        } else {
            ToastUtils.show(data.getErrMsg());
        }
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.show(message);
    }
}
