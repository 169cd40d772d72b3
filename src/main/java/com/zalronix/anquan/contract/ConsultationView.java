package com.zalronix.anquan.contract;

import com.zalronix.anquan.httpbean.ZYConsultation;

import java.util.List;

/**
 * The saved-news list screen: it hears the articles the user has collected.
 */
public interface ConsultationView {

    interface ConsultationCallback {
        void onListLoaded(List<ZYConsultation.DataBean> data);
    }
}
