/*
 * Declares the Retrofit endpoints the app calls; Retrofit builds the HTTP client from these
 * annotations. Every GET except downloadByPath targets the same relative path APIService.aspx/ and
 * sends the same four query values, so the server tells the calls apart by the method value, while
 * the return type picks the bean the body is converted into. uploadExamAnswers posts a multipart
 * form to that same path, and downloadByPath fetches any relative path as a raw body. The
 * Observable methods need an RxJava call adapter on the Retrofit instance, and each subscription
 * issues its own request.
 */
package com.zalronix.anquan.config;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.zalronix.anquan.httpbean.ADBean;
import com.zalronix.anquan.httpbean.AgreementBean;
import com.zalronix.anquan.httpbean.AlertGuangGaoBean;
import com.zalronix.anquan.httpbean.BackTimeBean;
import com.zalronix.anquan.httpbean.BaseUrlBean;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ErrorOrCollectBean;
import com.zalronix.anquan.httpbean.PlaySubjectBean;
import com.zalronix.anquan.httpbean.StudyItemBean;
import com.zalronix.anquan.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.anquan.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.anquan.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.httpbean.ZYPaperQuestionListBean;
import com.zalronix.anquan.httpbean.ZYShiTiShouCangBean;
import com.zalronix.anquan.httpbean.ZYShouYeListBean;
import com.zalronix.anquan.httpbean.ZYSubjectLanMuBean;
import com.zalronix.anquan.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.anquan.httpbean.ZYWeiWanChengBean;
import com.zalronix.anquan.httpbean.ZYZhangJieExamListBean;
import com.zalronix.anquan.httpbean.ZYZhenTiExamListBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 文件描述：接口服务
 *
 */
public interface ApiService {

    /****************************公共***********************************/
    @GET("APIService.aspx/")
    Observable<PlaySubjectBean> getPlaySubject(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    /**
     * Each map entry becomes one form part named by its key and typed by its RequestBody, so two
     * answer fields need two entries; no method, v, timestamp or req query values are attached
     * here.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYUploadExamAnswersBean> uploadExamAnswers(
            @PartMap Map<String, RequestBody> params);

    @GET("{path}")
    Call<ResponseBody> downloadByPath(@Path("path") String url);

    @GET("APIService.aspx/")
    Observable<ZYSubjectLanMuBean> getSubjectLanMu(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);

    /**
     * The request is built exactly as for getSubjectLanMu; only the target bean differs, so the
     * caller's method string must name an endpoint whose response fits ZYZhenTiExamListBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYZhenTiExamListBean> getZhenTiExamList(@Query("method") String method,
                                               @Query("v") String v,
                                               @Query("timestamp") String timestamp,
                                               @Query("req") String req);

    /**
     * Whatever is submitted travels in the req query value of a GET URL, and the response is
     * converted into EmptyBean.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> submitRecord(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYDryCompeBeanExanListBean> getDryCompeExamList(@Query("method") String method,
                                                       @Query("v") String v,
                                                       @Query("timestamp") String timestamp,
                                                       @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYZhangJieExamListBean> getZhangJieExamList(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("req") String req);

    /**
     * A non-2xx status reaches subscribers through onError as an HttpException rather than as a
     * bean, so each subscriber needs an error handler.
     */
    @GET("APIService.aspx/")
    Observable<ZYShouYeListBean> getShouYeList(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<StudyItemBean> getStudyItem(@Query("method") String method,
                                   @Query("v") String v,
                                   @Query("timestamp") String timestamp,
                                   @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<BackTimeBean> getBackTime(@Query("method") String method,
                                 @Query("v") String v,
                                 @Query("timestamp") String timestamp,
                                 @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYKaoDianPaperBean> getKaoDianPaper(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYPaperQuestionListBean> getPaperQuestionList(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYShiTiShouCangBean> getShiTiShouCang(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * Although it deletes by name, this is a GET, so its input travels only in the query string
     * and never in a request body.
     */
    @GET("APIService.aspx/")
    Observable<ZYDeleteShiTiShouCangBean> deleteShiTiShouCang(@Query("method") String method,
                                                      @Query("v") String v,
                                                      @Query("timestamp") String timestamp,
                                                      @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYWeiWanChengBean> getWeiWanCheng(@Query("method") String method,
                                         @Query("v") String v,
                                         @Query("timestamp") String timestamp,
                                         @Query("req") String req);

    /**
     * Shares EmptyBean and the request shape with submitRecord; the two differ only by the method
     * value the caller passes.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> submitFeedback(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYDeleteAppPaperBean> deleteAppPaper(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ErrorOrCollectBean> getErrorOrCollect(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<AgreementBean> getAgreement(@Query("method") String method,
                                   @Query("v") String v,
                                   @Query("timestamp") String timestamp,
                                   @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ADBean> getAd(@Query("method") String method,
                     @Query("v") String v,
                     @Query("timestamp") String timestamp,
                     @Query("req") String req);


    @GET("APIService.aspx/")
    Observable<AlertGuangGaoBean> getAlertAd(@Query("method") String method,
                                 @Query("v") String v,
                                 @Query("timestamp") String timestamp,
                                 @Query("req") String req);

    /**
     * The relative path resolves against the Retrofit instance's base URL, so this call goes to
     * the same host as every other method here.
     */
    @GET("APIService.aspx/")
    Observable<BaseUrlBean> getBaseUrl(@Query("method") String method,
                               @Query("v") String v,
                               @Query("timestamp") String timestamp,
                               @Query("req") String req);
}
