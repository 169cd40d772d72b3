package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.EmptyBean;
import com.zalronix.anquan.httpbean.ZYFreeClassBean;
import com.zalronix.anquan.net.ResultCallback;

/**
 * The api side of this contract, as api.ClassReservationApi implements it.
 */
public interface FreeClassHomeContract {

    interface ClassHomeService {
        void fetchTrialClassHome(String examId, ResultCallback<ZYFreeClassBean> callback);

        void reserveLiveClass(String liveClassId, int typeId, ResultCallback<EmptyBean> callback);
    }
}
