package com.zalronix.anquan.net;

import com.zalronix.anquan.config.ApiService;
import com.zalronix.anquan.config.ApiService2;
import com.zalronix.anquan.config.ServerConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for a base URL; the caller then asks it for a service interface with
 * create(ApiService.class / ApiService2.class). The URL a caller names is only the default: the
 * server set in ServerConfig replaces it. Calls that name no URL use DEFAULT_URL. Responses are
 * parsed with Gson and delivered as Rx Observables.
 */
public class ApiClientBuilder {

    static final String DEFAULT_URL = "https://apianzhuoanquan.xingweiedu.com/api/";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Retrofit forBaseUrl(String url) {
        return new Retrofit.Builder()
                .baseUrl(ServerConfig.getServer(url))
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** The ApiService at DEFAULT_URL. */
    public static ApiService defaultService() {
        return forBaseUrl(DEFAULT_URL).create(ApiService.class);
    }

    /** The ApiService2 at DEFAULT_URL. */
    public static ApiService2 getDefaultService() {
        return forBaseUrl(DEFAULT_URL).create(ApiService2.class);
    }
}
