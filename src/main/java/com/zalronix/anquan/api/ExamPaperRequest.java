package com.zalronix.anquan.api;

import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.contract.ExamPaperService;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Requests a chapter paper for one subject and two chapter levels. The result reaches the caller
 * only through the given callback.
 */
public class ExamPaperRequest implements ExamPaperService.ExamPaperCallback {

    @Override
    public void loadExamPaper(String eDirID, String subjectID, String zhangJieOne, String zhangJieTwo, int peiZhiTableID, ResultCallback<ZYKaoDianPaperBean> callback) {

        RequestParams requestParams = new RequestParams();
        requestParams.put("UserGroupId", UserSession.getUserGroupId());
        requestParams.put("UserAuthKey", UserSession.getUserAuthKey());
        requestParams.put("EDirID", eDirID);
        requestParams.put("SubjectID", subjectID);
        requestParams.put("ZhangJieOne", zhangJieOne);
        requestParams.put("ZhangJieTwo", zhangJieTwo);
        requestParams.put("AppId", 31);
        requestParams.put("PeiZhiTableId", peiZhiTableID);
        // req is built after the last put, so a field added below this line would not be
        // covered by it.
        String req = requestParams.build();

        // This takes the default service rather than a base URL. Only the operation name, "2", the
        // current time and req are passed, so every field must already be in requestParams.
        ApiClientBuilder.getDefaultService()
                .getChapterPaper("AnQuanApi.TiKu.ZhangJieZuJuan", "2", String.valueOf(System.currentTimeMillis()), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

}
