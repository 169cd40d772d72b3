package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.FavoriteRequest;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.anquan.httpbean.ZYShiTiShouCangBean;
import com.zalronix.anquan.listener.callback.ResponseCallback;
import com.zalronix.anquan.net.AdCallback;
import com.zalronix.anquan.utils.ToastUtils;

/**
 * Collects a question or takes it back; the answer goes to onCollectResult with the question id.
 * A refusal or a failed call shows its message.
 */
public class CollectHelper {

    private final ResponseCallback callback;
    private final FavoriteRequest request = new FavoriteRequest();

    public CollectHelper(ResponseCallback callback) {
        this.callback = callback;
    }

    private <T extends ZYBaseHttpBean> AdCallback<T> result(final int sbjId) {
        return new AdCallback<T>() {
            @Override
            public void onSuccess(T data) {
                if ("true".equals(data.getResult())) {
                    callback.onCollectResult(sbjId, data);
                } else {
                    ToastUtils.show(data.getErrMsg());
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        };
    }

    /** paperType goes out as the collection's category, subjectId as its column. */
    public void collect(int paperId, int sbjId, int paperType, int subjectId) {
        request.addFavorite(paperId, sbjId, paperType, subjectId, this.<ZYShiTiShouCangBean>result(sbjId));
    }

    public void cancelCollect(int shouCangId, int sbjId) {
        request.deleteFavorite(shouCangId, this.<ZYDeleteShiTiShouCangBean>result(sbjId));
    }
}
