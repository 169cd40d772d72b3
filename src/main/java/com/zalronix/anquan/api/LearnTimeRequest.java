/*
 * Uploads the user's learning time for one day. uploadLearnTime parses the playTime JSON text for
 * its data and shichang fields, wraps them as a one-element LearnTime array, and sends it with the
 * session's group id and auth key. reportPlayProgress separately reports a playback position for a
 * lesson. The instance fields carry state between calls on the same object. Both requests run on a
 * new thread and reach the callback on the main thread.
 */
package com.zalronix.anquan.api;

import android.content.Context;

import com.google.gson.Gson;
import com.zalronix.anquan.contract.AddressCallback;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYAddressDelete;
import com.zalronix.anquan.net.ApiClientBuilder;
import com.zalronix.anquan.net.CallbackObserver;
import com.zalronix.anquan.net.RequestParams;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LearnTimeRequest implements AddressCallback.LearnTimeApiListener {

    /**
     * Today's date as yyyy-MM-dd, refreshed at the start of every uploadLearnTime call.
     */
    private String today;
    private Gson gson = new Gson();
    private int todayDuration;
    private JSONArray learnRecords;

    @Override
    public void uploadLearnTime(Context context, String playTime, ResultCallback<ZYAddressDelete> callback) {
        // 获取到当前时间
        today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // 获取到本地存储的时间
        String TimeData = (String) SpUtils.get(context, "PlayTime", "");
        // Runs only when a PlayTime value is stored locally, and it reads shichang from the
        // playTime argument, not from the stored value, into todayDuration. A shichang that is not
        // an integer throws NumberFormatException, which this catch does not handle.
        if (!TimeData.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(playTime);
                String ShiChang = jsonObject.getString("shichang");
                todayDuration = Integer.parseInt(ShiChang);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // 总学习时长，当日
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(playTime);
            String data = jsonObject.getString("data");
            String ShiChang = jsonObject.getString("shichang");
            // This uses contains rather than equals, so a data value that is only part of today's
            // date string also takes this branch.
            if (today.contains(data)) {
                // todayDuration was read from this same shichang, so only shichang is sent: "30"
                // stays 30.
                int totalDuration = Integer.parseInt(ShiChang);
                //学习记录,当日
                learnRecords = new JSONArray();
                JSONObject record = new JSONObject();
                record.put("ShiJian", data);
                record.put("ShiChang", totalDuration);
                learnRecords.put(record);
            } else {
                //学习记录
                learnRecords = new JSONArray();
                JSONObject record = new JSONObject();
                record.put("ShiJian", data);
                // Unlike the branch above, ShiChang stays a string here: shichang "30" is sent as
                // "30", not as 30.
                record.put("ShiChang", ShiChang);
                learnRecords.put(record);
            }
        } catch (JSONException e) {
            // If playTime lacks data or shichang, learnRecords keeps its value from an earlier
            // call (or null on the first), and the request below is still sent.
            e.printStackTrace();
        }

        RequestParams params = new RequestParams();
        params.put("LearnTime", learnRecords);
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("AppId", 31);
        String stringReq = params.build();

        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .addLearnTime("AnQuanApi.KeCheng.KeChengShiChengJiLuAdd", "2", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }

    @Override
    public void reportPlayProgress(String courseFileId, int currPosition, int type, int lessonId, ResultCallback<EmptyBean> callback) {
        RequestParams params = new RequestParams();
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("UserTableId", UserSession.getUserTableId());
        params.put("UserGroupId", UserSession.getUserGroupId());
        // currPosition is sent as CurrDuration and type as CurrPosition; IsOnline is always 1.
        params.put("CurrDuration", currPosition);
        params.put("CurrPosition", type);
        // 课程课时Id
        params.put("LessonId", lessonId);
        params.put("IsOnline", 1);
        params.put("TimeStamp", System.currentTimeMillis() + "");
        params.put("AppId", 31);
        // TimeStamp inside req and the timestamp argument are
        // separate clock reads and may differ by a few milliseconds.
        String stringReq = params.build();
        ApiClientBuilder.forBaseUrl("https://api.learning.example/api/")
                .create(ApiService2.class)
                .playOnline("Common.Users.PlayOnline", "1", System.currentTimeMillis() + "", stringReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new CallbackObserver<>(callback));
    }
}
