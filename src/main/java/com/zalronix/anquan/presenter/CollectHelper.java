package com.zalronix.anquan.presenter;

import com.zalronix.anquan.api.FavoriteRequest;
import com.zalronix.anquan.listener.callback.ResponseCallback;
import com.zalronix.anquan.net.ServerAnswer;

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

    /** paperType goes out as the collection's category, subjectId as its column. */
    public void collect(int paperId, int sbjId, int paperType, int subjectId) {
        request.addFavorite(paperId, sbjId, paperType, subjectId, ServerAnswer.accepted(data -> callback.onCollectResult(sbjId, data)));
    }

    public void cancelCollect(int shouCangId, int sbjId) {
        request.deleteFavorite(shouCangId, ServerAnswer.accepted(data -> callback.onCollectResult(sbjId, data)));
    }
}
