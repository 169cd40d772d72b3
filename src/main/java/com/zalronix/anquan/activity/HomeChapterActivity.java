/*
 * Shows a pull-to-refresh list of papers for one subject. start() puts the subject ID into the
 * intent; initData reads it back, builds the adapter with it and configures the refresh layout
 * with loading more turned off. initData then triggers the first load by calling onRefresh
 * directly, and each refresh asks ChapterPresenter for the paper list. onDataLoaded stops the
 * refresh animation and either fills the adapter or shows an empty view.
 */
package com.zalronix.anquan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.HomeChapterAdapter;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.ZYZhenTiExamListBean;
import com.zalronix.anquan.httpbean.ZYZhenTiExamListBean.DataBean.PaperListBean;
import com.zalronix.anquan.httpbean.ZYBaseHttpBean;
import com.zalronix.anquan.presenter.ChapterPresenter;
import com.zalronix.anquan.view.EmptyView;

import java.util.List;

/**
 * 功能描述:章节列表页
 */

public class HomeChapterActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.iv_chapter_back)
    ImageView ivChapterBack;
    @BindView(R.id.rlv_home_chapter)
    RecyclerView rlvHomeChapter;
    @BindView(R.id.srl_home_chapter)
    SmartRefreshLayout srlHomeChapter;

    private int subjectId;

    private ChapterPresenter chapterPresenter;
    private HomeChapterAdapter chapterAdapter;

    /**
     * subjectId travels under "key_subject_id". initData reads it back with a default of 0 when
     * the extra is missing.
     */
    public static void start(Context context, int subjectId) {
        Intent starter = new Intent(context, HomeChapterActivity.class);
        starter.putExtra("key_subject_id", subjectId);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(this);
        ivChapterBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        subjectId = getIntent().getIntExtra("key_subject_id", 0);
        chapterPresenter = new ChapterPresenter(this);
        // The adapter starts with no data; the list arrives through setNewInstance in
        // onDataLoaded. The subject ID is handed to the adapter as well.
        chapterAdapter = new HomeChapterAdapter(null, subjectId);
        rlvHomeChapter.setLayoutManager(new LinearLayoutManager(this));
        rlvHomeChapter.setAdapter(chapterAdapter);

        srlHomeChapter.setEnableLoadMoreWhenContentNotFull(false);
        // Disabling content while refreshing or loading blocks taps on the list during a reload.
        srlHomeChapter.setDisableContentWhenRefresh(true);
        srlHomeChapter.setDisableContentWhenLoading(true);
        srlHomeChapter.setOnRefreshListener(this);
        srlHomeChapter.setEnableLoadMore(false);
        // The argument is null because onRefresh never reads its RefreshLayout parameter.
        onRefresh(null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The empty string and 5 are passed to the presenter unchanged, together with the subject
        // ID read in initData.
        chapterPresenter.loadPaperList("", subjectId, 5);
    }

    /**
     * Only the paper list of the first data entry is shown. A non-ZYZhenTiExamListBean, empty data,
     * or an empty first paper list each show an EmptyView instead.
     */
    @Override
    public void onDataLoaded(Object bean) {
        // The refresh is finished before any branch runs, so the spinner stops on empty results as
        // well as on full ones.
        srlHomeChapter.finishRefresh();
        if (bean instanceof ZYZhenTiExamListBean) {
            ZYZhenTiExamListBean examList = (ZYZhenTiExamListBean) bean;
            if (examList.getData() != null && examList.getData().size() > 0) {
                List<PaperListBean> paperList = examList.getData().get(0).getPaperList();
                if (paperList != null && paperList.size() > 0) {
                    chapterAdapter.setNewInstance(paperList);
                } else {
                    chapterAdapter.setEmptyView(new EmptyView(this));
                }
            } else {
                chapterAdapter.setEmptyView(new EmptyView(this));
            }
        } else {
            chapterAdapter.setEmptyView(new EmptyView(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_chapter;
    }
}
