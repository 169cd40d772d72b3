package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYGetCity;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.CityApi implements it.
 */
public interface CityContract {

    interface CityService {
        void getCityData(ResultCallback<ZYGetCity> callback);
    }
}
