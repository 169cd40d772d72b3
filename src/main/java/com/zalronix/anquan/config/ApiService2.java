/*
 * Declares the Retrofit endpoints used by the api classes. Every call targets the same relative
 * path, resolved against the base URL of whichever Retrofit instance created the service, and
 * sends nothing until its Observable is subscribed. The shown callers fill req from
 * RequestParams.build() with the session fields, choose the server operation with the method
 * string, and pass v as "1" or "2". cancelAccount also has no timestamp query. Several calls share
 * one result bean, so the bean alone does not show which call answered.
 */
package com.zalronix.anquan.config;

import com.zalronix.anquan.httpbean.AllModeRankBean;
import com.zalronix.anquan.httpbean.CreateOrderId;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.IsCreateOrderBean;
import com.zalronix.anquan.httpbean.MessageNewListBean;
import com.zalronix.anquan.httpbean.ModeShareBean;
import com.zalronix.anquan.httpbean.MsgCountBean;
import com.zalronix.anquan.httpbean.MyModeRankBean;
import com.zalronix.anquan.httpbean.StudyInfoBean;
import com.zalronix.anquan.httpbean.StudyReportUrlBean;
import com.zalronix.anquan.httpbean.YouHuiQBean;
import com.zalronix.anquan.httpbean.ZYAddAddress;
import com.zalronix.anquan.httpbean.ZYAddFeedBack;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.httpbean.ZYCollection;
import com.zalronix.anquan.httpbean.ZYCollectionDetails;
import com.zalronix.anquan.httpbean.ZYConsultation;
import com.zalronix.anquan.httpbean.ZYConsultationHistroy;
import com.zalronix.anquan.httpbean.ZYCurriculumBean;
import com.zalronix.anquan.httpbean.ZYErrorSubject;
import com.zalronix.anquan.httpbean.ZYFragmentConsultation;
import com.zalronix.anquan.httpbean.ZYFreeAuditionsBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.httpbean.ZYGetAddressList;
import com.zalronix.anquan.httpbean.ZYGetCity;
import com.zalronix.anquan.httpbean.ZYGetOrderState;
import com.zalronix.anquan.httpbean.ZYGetUserInfo;
import com.zalronix.anquan.httpbean.ZYHistoricalTest;
import com.zalronix.anquan.httpbean.ZYHomePage;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.httpbean.ZYInformationDetails;
import com.zalronix.anquan.httpbean.ZYIsTranslate;
import com.zalronix.anquan.httpbean.ZYKaoDianPaperBean;
import com.zalronix.anquan.httpbean.ZYLiveClass;
import com.zalronix.anquan.httpbean.ZYLoginBean;
import com.zalronix.anquan.httpbean.ZYMessageList;
import com.zalronix.anquan.httpbean.ZYMyLiveClassBean;
import com.zalronix.anquan.httpbean.ZYMyOrder;
import com.zalronix.anquan.httpbean.ZYOrderDetails;
import com.zalronix.anquan.httpbean.ZYOrderPayAliInfo;
import com.zalronix.anquan.httpbean.ZYOrderPayWxInfo;
import com.zalronix.anquan.httpbean.ZYPackage;
import com.zalronix.anquan.httpbean.ZYPayBean;
import com.zalronix.anquan.httpbean.ZYPhoneCodeBean;
import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;
import com.zalronix.anquan.httpbean.ZYRecommendation;
import com.zalronix.anquan.httpbean.ZYRecordingBean;
import com.zalronix.anquan.httpbean.ZYRegisterBean;
import com.zalronix.anquan.httpbean.ZYSFLogin;
import com.zalronix.anquan.httpbean.ZYSaveImageBean;
import com.zalronix.anquan.httpbean.ZYSaveUserInfo;
import com.zalronix.anquan.httpbean.ZYSingleSubmit;
import com.zalronix.anquan.httpbean.ZYSmsBean;
import com.zalronix.anquan.httpbean.ZYStudyTime;
import com.zalronix.anquan.httpbean.ZYUpdateVersion;
import com.zalronix.anquan.httpbean.ZYWeiXinPayParms;
import com.zalronix.anquan.httpbean.ZYZhangJieExamListBean;
import com.zalronix.anquan.httpbean.ZYZhaoHuiPassword;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * The second service interface, also the one ApiClientBuilder.getDefaultService() serves. Like
 * ApiService, each is a GET of APIService.aspx/ told apart by its method query; the return type only
 * chooses the bean the body is parsed into. getAuthKey, changePassword and getWeiXinParam send no
 * timestamp (their callers put a TimeStamp inside req); uploadHeadImage is a multipart POST whose
 * parts the caller builds.
 */
public interface ApiService2 {

    /**
     * Parsed into ZYAddAddress, which no other call here uses. Like most calls, it sends method,
     * v, timestamp and req as four query parameters.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddAddress> addEditAddress(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * One of six calls parsed into ZYAddressDelete, together with addShouCang, confirmPassword,
     * deleteAddress, deleteErrorRecord and setDefaultAddress, so any change to that bean reaches
     * all six.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> addLearnTime(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Also parsed into ZYAddressDelete; a handler that serves both this call and addLearnTime must
     * know which call it made.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> addShouCang(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * ZYAddFeedBack is shared with updateUserMobile.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddFeedBack> addYiJianFanKui(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * One of eight calls parsed into EmptyBean, together with insertCoupon, insertFreePackage,
     * insertMessage, insertReservation, playOnline, recordAdClick and trackAdOrder.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> bookLiveClass(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /** Cancels the session user's account once the SMS code sent to its phone checks out. */
    @GET("APIService.aspx/")
    Observable<ZYZhaoHuiPassword> cancelAccount(@Query("method") String method, @Query("v") String v,
            @Query("req") String req);

    /**
     * Has the same three queries and ZYZhaoHuiPassword bean as cancelAccount, so req can be built
     * the way CancelAccountApi does it.
     */
    @GET("APIService.aspx/")
    Observable<ZYZhaoHuiPassword> changePassword(@Query("method") String method, @Query("v") String v,
            @Query("req") String req);

    /**
     * Parsed into ZYUpdateVersion, which only this call uses.
     */
    @GET("APIService.aspx/")
    Observable<ZYUpdateVersion> checkUpdate(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Another ZYAddressDelete call; unlike changePassword, it keeps the timestamp query.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> confirmPassword(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into CreateOrderId; isOrderCreated uses IsCreateOrderBean instead.
     */
    @GET("APIService.aspx/")
    Observable<CreateOrderId> createOrder(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYAddressDelete, like setDefaultAddress and deleteErrorRecord.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> deleteAddress(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * ZYAddressDelete once more; all six of these calls send the same four queries.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> deleteErrorRecord(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Shares ZYSaveUserInfo with updateUserPassword.
     */
    @GET("APIService.aspx/")
    Observable<ZYSaveUserInfo> editUserInfo(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYGetAddressList, while addEditAddress, deleteAddress and setDefaultAddress each
     * answer with other beans.
     */
    @GET("APIService.aspx/")
    Observable<ZYGetAddressList> getAddressList(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYOrderPayAliInfo; getWeiXinPay uses ZYOrderPayWxInfo for its result.
     */
    @GET("APIService.aspx/")
    Observable<ZYOrderPayAliInfo> getAliPayKeyString(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYPackage, a different bean from getPackageDetails' ZYPayBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYPackage> getAllProductExams(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into MessageNewListBean, while getMessageList parses into ZYMessageList.
     */
    @GET("APIService.aspx/")
    Observable<MessageNewListBean> getAppNoticeList(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Sends no timestamp query. Its bean is ZYSmsBean, separate from getVerificationCode's
     * ZYPhoneCodeBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYSmsBean> getAuthKey(@Query("method") String method, @Query("v") String v,
            @Query("req") String req);

    /**
     * Parsed into ZYKaoDianPaperBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYKaoDianPaperBean> getChapterPaper(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYGetCity.
     */
    @GET("APIService.aspx/")
    Observable<ZYGetCity> getCityData(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYCollection; getPaperCollection parses into ZYCollectionDetails.
     */
    @GET("APIService.aspx/")
    Observable<ZYCollection> getCollectionCategories(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * This call and the two below each parse into a bean of their own: ZYConsultation,
     * ZYConsultationHistroy and ZYFragmentConsultation.
     */
    @GET("APIService.aspx/")
    Observable<ZYConsultation> getConsultationCollection(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYConsultationHistroy> getConsultationHistory(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYFragmentConsultation> getConsultationPage(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYPlayLuBoBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYPlayLuBoBean> getCourseDetail(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYCurriculumBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYCurriculumBean> getCurriculumList(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYErrorSubject; deleteErrorRecord answers with ZYAddressDelete.
     */
    @GET("APIService.aspx/")
    Observable<ZYErrorSubject> getErrorSubjects(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYHistoricalTest.
     */
    @GET("APIService.aspx/")
    Observable<ZYHistoricalTest> getExamRecordList(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYFreeAuditionsBean, apart from the two ZYFreeClassBean calls below.
     */
    @GET("APIService.aspx/")
    Observable<ZYFreeAuditionsBean> getFreeAuditions(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * getFreeClass and getFreeClassList both parse into ZYFreeClassBean and differ here only in
     * the method string the caller passes.
     */
    @GET("APIService.aspx/")
    Observable<ZYFreeClassBean> getFreeClass(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYFreeClassBean> getFreeClassList(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYHomePage.
     */
    @GET("APIService.aspx/")
    Observable<ZYHomePage> getHomePage(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYInformationCarousel, while getInformationDetails uses ZYInformationDetails.
     */
    @GET("APIService.aspx/")
    Observable<ZYInformationCarousel> getInformationCarousel(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYInformationDetails> getInformationDetails(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYLiveClass, separate from getMyLiveCourses' ZYMyLiveClassBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYLiveClass> getLiveClassData(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into MsgCountBean; isMessageViewed parses into ZYIsTranslate.
     */
    @GET("APIService.aspx/")
    Observable<MsgCountBean> getMessageCount(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYMessageList> getMessageList(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into MyModeRankBean; getMoKaoOrderAll uses a separate bean, AllModeRankBean.
     */
    @GET("APIService.aspx/")
    Observable<MyModeRankBean> getMoKaoOrder(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<AllModeRankBean> getMoKaoOrderAll(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYMyLiveClassBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYMyLiveClassBean> getMyLiveCourses(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Shares ZYRecordingBean with getRecordingList.
     */
    @GET("APIService.aspx/")
    Observable<ZYRecordingBean> getMyLiveReplay(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYOrderDetails; getOrderState uses ZYGetOrderState and getUserOrderList uses
     * ZYMyOrder.
     */
    @GET("APIService.aspx/")
    Observable<ZYOrderDetails> getOrderDetails(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYGetOrderState> getOrderState(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYPayBean, not the ZYPackage bean that getAllProductExams uses.
     */
    @GET("APIService.aspx/")
    Observable<ZYPayBean> getPackageDetails(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYCollectionDetails.
     */
    @GET("APIService.aspx/")
    Observable<ZYCollectionDetails> getPaperCollection(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYRecommendation.
     */
    @GET("APIService.aspx/")
    Observable<ZYRecommendation> getRecommendations(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYRecordingBean, the same bean as getMyLiveReplay.
     */
    @GET("APIService.aspx/")
    Observable<ZYRecordingBean> getRecordingList(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ModeShareBean.
     */
    @GET("APIService.aspx/")
    Observable<ModeShareBean> getShare(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * StudyInfoBean, StudyReportUrlBean and ZYStudyTime are three separate beans for this call and
     * the two after it.
     */
    @GET("APIService.aspx/")
    Observable<StudyInfoBean> getStudyInfo(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<StudyReportUrlBean> getStudyReportUrl(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYStudyTime> getStudyTime(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYGetUserInfo; editUserInfo answers with ZYSaveUserInfo.
     */
    @GET("APIService.aspx/")
    Observable<ZYGetUserInfo> getUserInfo(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYMyOrder.
     */
    @GET("APIService.aspx/")
    Observable<ZYMyOrder> getUserOrderList(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYPhoneCodeBean; it keeps the timestamp query that getAuthKey lacks.
     */
    @GET("APIService.aspx/")
    Observable<ZYPhoneCodeBean> getVerificationCode(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Has no timestamp query, like getAuthKey and changePassword; parsed into ZYWeiXinPayParms.
     */
    @GET("APIService.aspx/")
    Observable<ZYWeiXinPayParms> getWeiXinParam(@Query("method") String method, @Query("v") String v,
            @Query("req") String req);

    /**
     * Parsed into ZYOrderPayWxInfo, separate from getWeiXinParam's bean.
     */
    @GET("APIService.aspx/")
    Observable<ZYOrderPayWxInfo> getWeiXinPay(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into YouHuiQBean; insertCoupon answers with EmptyBean.
     */
    @GET("APIService.aspx/")
    Observable<YouHuiQBean> getYouHuiJuanList(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYZhangJieExamListBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYZhangJieExamListBean> getZhangJieLianXiList(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into EmptyBean, like the insert calls that follow.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> insertCoupon(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<EmptyBean> insertFreePackage(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<EmptyBean> insertMessage(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<EmptyBean> insertReservation(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYIsTranslate, which only this call uses.
     */
    @GET("APIService.aspx/")
    Observable<ZYIsTranslate> isMessageViewed(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into IsCreateOrderBean.
     */
    @GET("APIService.aspx/")
    Observable<IsCreateOrderBean> isOrderCreated(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYLoginBean; thirdPartyLogin parses into ZYSFLogin and registerAccount into
     * ZYRegisterBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYLoginBean> login(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * playOnline, recordAdClick and trackAdOrder all parse into EmptyBean.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> playOnline(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<EmptyBean> recordAdClick(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYRegisterBean> registerAccount(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The last of the six ZYAddressDelete calls.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> setDefaultAddress(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYSingleSubmit.
     */
    @GET("APIService.aspx/")
    Observable<ZYSingleSubmit> submitAnswer(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYSFLogin> thirdPartyLogin(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<EmptyBean> trackAdOrder(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Parsed into ZYAddFeedBack, the bean of addYiJianFanKui, rather than the ZYSaveUserInfo that
     * updateUserPassword uses.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddFeedBack> updateUserMobile(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Shares ZYSaveUserInfo with editUserInfo.
     */
    @GET("APIService.aspx/")
    Observable<ZYSaveUserInfo> updateUserPassword(@Query("method") String method, @Query("v") String v,
            @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * The only POST here, and it sends no method, v, timestamp or req query. Each map key becomes
     * a part name and its RequestBody that part's content, so the caller puts every field into the
     * map.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYSaveImageBean> uploadHeadImage(@PartMap Map<String, RequestBody> params);

    /**
     * These three calls name their signinvite beans in full because the imports cover only
     * httpbean classes. SignInApi calls them with v "2" and method names under
     * AnQuanApi.UserInfoApiV2.
     */
    @GET("APIService.aspx/")
    Observable<com.zalronix.anquan.httpbean.signinvite.ZYIsSignIn> isSignIn(@Query("method") String method,
            @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * Gets the same req from SignInApi as isSignIn; only the method string and the ZYUseSignIn
     * bean differ.
     */
    @GET("APIService.aspx/")
    Observable<com.zalronix.anquan.httpbean.signinvite.ZYUseSignIn> signIn(@Query("method") String method,
            @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);

    /**
     * SignInApi adds YaoQingMa to the session fields before building req for this call.
     */
    @GET("APIService.aspx/")
    Observable<com.zalronix.anquan.httpbean.signinvite.ZYUseInviteCodeBean> useInviteCode(@Query("method") String method,
            @Query("v") String v, @Query("timestamp") String timestamp, @Query("req") String req);
}
