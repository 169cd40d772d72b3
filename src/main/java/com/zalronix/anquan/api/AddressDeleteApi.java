package com.zalronix.anquan.api;

import com.zalronix.anquan.contract.AddressDeleteContract;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.http.ApiClientBuilder;
import com.zalronix.anquan.http.CallbackObserver;
import com.zalronix.anquan.http.RequestParams;
import com.zalronix.anquan.http.ResultCallback;
import com.zalronix.anquan.httpbean.ZYAddressDelete;

/**
 * Summary:删除地址Api
 */
public class AddressDeleteApi implements AddressDeleteContract.Model {
    @Override
    public void deleteAddress(String tableId, ResultCallback<ZYAddressDelete> callback) {
        RequestParams params = new RequestParams();
        params.put("UserGroupId", UserSession.getUserGroupId());
        params.put("UserAuthKey", UserSession.getUserAuthKey());
        params.put("TableId", tableId);
        params.put("AppId", 31);
        String req = params.encode(params);
        // Version "2" and a fresh timestamp on each call, like the other address calls.
        ApiClientBuilder.forBaseUrl("https://exam-server.example/api/")
                .a(ApiService2.class)
                .deleteAddress("AnQuanApi.UserInfoApi.DeleteAddress", "2", String.valueOf(System.currentTimeMillis()), req)
                .a(a.a.a.b.a_2.a())
                .c(a.a.m.b_2.d())
                .f(new CallbackObserver<ZYAddressDelete>(callback));
    }
}
