/*
 * Loads the chapter-practice exam list for a directory and subject and reports it as
 * ZYZhangJieExamListBean. loadExamList builds req from the session credentials, edirId, subjectId,
 * an empty PaperType and AppId. It then calls getZhangJieLianXiList with method
 * "AnQuanApi.TiKu.ZhangJieLianXiListFast" and version "2"; the call runs on a new thread and the
 * callback fires on the main thread.
 */
package com.zalronix.anquan.api;

import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.httpbean.ZYZhangJieExamListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 章节练习Api
 */
public class ChapterExamApi {
    public ChapterExamApi() {
    }

    public void loadExamList(String edirId, int subjectId, ResultCallback<ZYZhangJieExamListBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("EDirID", edirId);
        params.put("SubjectID", subjectId);
        // PaperType is put on every call, with an empty string as its value rather than being left
        // out.
        params.put("PaperType", "");
        params.put("AppId", 31);
        String req = params.build();
        // getDefaultService() is ApiService2 on the default base URL, so neither is named here.
        ApiClientBuilder.getDefaultService()
                .getZhangJieLianXiList("AnQuanApi.TiKu.ZhangJieLianXiListFast", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<ZYZhangJieExamListBean>(callback));
    }
}
