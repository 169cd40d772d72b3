/*
 * Shows a lesson catalogue passed in as arguments and links it to video playback through EventBus.
 * Tapping a row posts a VideoEvent carrying 1 and the row position. Each VideoEvent2 received on
 * the main thread redraws the whole list. The fragment is subscribed from initViews until
 * onDestroy.
 */
package com.zalronix.anquan.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.PlayCatalogueAdapter;
import com.zalronix.anquan.contract.LessonCallback;
import com.zalronix.anquan.httpbean.ZYPlayLuBoBean;
import com.zalronix.anquan.httpbean.event.VideoEvent;
import com.zalronix.anquan.httpbean.event.VideoEvent2;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayCourseCatalogueFragment extends BaseFragment implements LessonCallback.LessonView {


    @BindView(R.id.rvView)
    RecyclerView rvView;

    private PlayCatalogueAdapter adapter;

    public static PlayCourseCatalogueFragment newInstance(List<ZYPlayLuBoBean.DataBean> datalist) {
        Bundle bundle = new Bundle();
        PlayCourseCatalogueFragment fragment = new PlayCourseCatalogueFragment();
        // The list is cast to Serializable, so it must be a serializable List such as ArrayList;
        // otherwise ClassCastException is thrown here.
        bundle.putSerializable("bean", (Serializable) datalist);
        fragment.setArguments(bundle);
        return fragment;
    }

    private List<ZYPlayLuBoBean.DataBean> getDataList() {
        assert getArguments() != null;
        // The cast is unchecked: element types are not verified when the list is read back.
        return (List<ZYPlayLuBoBean.DataBean>) getArguments().getSerializable("bean");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_catalogue;
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy, so both calls must stay together.
        EventBus.getDefault().register(this);
        // The list from getDataList goes straight to the adapter and is never changed in this
        // class, so the rows stay fixed.
        adapter = new PlayCatalogueAdapter(mContext, getDataList());
        rvView.setLayoutManager(new LinearLayoutManager(mContext));
        rvView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PlayCatalogueAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                EventBus.getDefault().post(new VideoEvent(1, position));
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which the adapter update needs even if the
     * event was posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLessonStarted(VideoEvent2 event) {
        // Only a full notifyDataSetChanged is done; the event's contents are not read.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showData(Object data) {

    }

    @Override
    public void showMultiData(Object data, Object data2) {

    }


    @Override
    public void showPlayList(ZYPlayLuBoBean bean) {

    }

    @Override
    public void refreshData() {
        super.refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus.getDefault().register(this) call made in initViews.
        EventBus.getDefault().unregister(this);
    }
}
