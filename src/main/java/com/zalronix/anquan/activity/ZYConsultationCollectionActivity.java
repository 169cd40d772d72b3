/*
 * Lists the user's saved news items in a RecyclerView with pull-to-refresh. initData sets up the
 * list with a vertical divider, creates the presenter with a status helper around the list, and
 * starts the first load. onListLoaded receives each result: a non-empty list replaces the adapter,
 * and an empty one shows a no-data message. Pulling down on the list starts the same load again.
 */
package com.zalronix.anquan.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.helper.StatusViewHelper;
import com.zalronix.anquan.adapter.ConsultationAdapter;
import com.zalronix.anquan.customview.PtrClassicListHeader;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYConsultation;
import com.zalronix.anquan.presenter.ConsultationPresenter;
import com.zalronix.anquan.contract.ConsultationView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class ZYConsultationCollectionActivity extends BaseActivity implements ConsultationView.ConsultationCallback {
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_consultation_rv)
    RecyclerView activityConsultationRv;
    @BindView(R.id.activity_consultation_ptr)
    PtrClassicFrameLayout activityConsultationPtr;

    private StatusViewHelper statusHelper;
    private ConsultationPresenter consultationPresenter;
    private ConsultationAdapter adapter;

    @Override
    public void initData() {
        topTitleContentTv.setText("资讯收藏");
        ZYApplicationLike.getInstance().addActivity(this);
        statusHelper = new StatusViewHelper(activityConsultationRv);
        activityConsultationRv.setLayoutManager(new LinearLayoutManager(this));
        activityConsultationRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The presenter receives both this callback and the status helper used for the empty
        // message.
        consultationPresenter = new ConsultationPresenter(this, statusHelper);
        consultationPresenter.loadData();

        // The header's last-update time is tied to this activity, so refreshes of this screen
        // share one timestamp.
        PtrClassicListHeader header = new PtrClassicListHeader(mContext);
        header.setLastUpdateTimeRelateObject(this);
        activityConsultationPtr.setHeaderView(header);
        activityConsultationPtr.addPtrUIHandler(header);

        // The handler decides when a pull may start a refresh and what the refresh does.
        activityConsultationPtr.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // pulling is allowed once the list's first child sits at the top
                if (content.findViewById(R.id.activity_consultation_rv) instanceof RecyclerView){
                    // && binds tighter than ||. Refresh is allowed when the first laid-out child is
                    // the list's first item and its top is at 0, or when the library reports that the
                    // list cannot scroll further up. An empty list has no child and falls through to
                    // the library check.
                    RecyclerView recyclerView = content.findViewById(R.id.activity_consultation_rv);
                    return recyclerView.getChildAt(0) != null && recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0)) == 0 && recyclerView.getChildAt(0).getTop() == 0 || PtrDefaultHandler.checkContentCanBePulledDown(frame, content.findViewById(R.id.activity_consultation_rv), header);
                }

                // This fallback runs when the content has no RecyclerView with that id.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                consultationPresenter.loadData();
                // refreshComplete follows loadData directly, so the header retracts as soon as
                // loadData returns, whenever onListLoaded later runs.
                activityConsultationPtr.refreshComplete();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_consultation_collection;
    }

    @Override
    public void onListLoaded(List<ZYConsultation.DataBean> data) {
        // Each non-empty result builds a new adapter that replaces the whole list. An empty result
        // keeps any earlier adapter and shows the message through the status helper.
        if (data.size()>0){
            adapter = new ConsultationAdapter(this,data);
            activityConsultationRv.setAdapter(adapter);
            statusHelper.showContent();
        }else {
            statusHelper.showMessage("暂无数据");
        }
    }

    @OnClick(R.id.top_title_back)
    public void onClick() {
        finish();
    }
}
