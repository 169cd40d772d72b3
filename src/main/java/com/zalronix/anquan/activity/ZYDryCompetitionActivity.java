/*
 * Loads the contests for one subject and paper type through MockExamApi into a recycler list, and
 * StatusViewHelper shows the list, the empty state or the error. buttonText() maps a contest's
 * state and sign-up flag to one string id. That id both labels the row's button and picks the
 * action in onContestClick, so the label and the tap always agree. Signing up reloads the list so
 * the row moves to its next state.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalronix.anquan.R;
import com.zalronix.anquan.api.MockExamApi;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.common.adapter.listener.OnItemClickListener;
import com.zalronix.anquan.helper.StatusViewHelper;
import com.zalronix.anquan.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.anquan.net.ResultCallback;
import com.zalronix.anquan.net.ServerAnswer;

import java.util.ArrayList;

/**
 * The mock contests of the subject in "key_subject_id". A tap on a contest signs up for it, starts
 * it once it is open (an exam of type 4 in ZYDatiActivity), or shows the ranking once it is over;
 * "排名" shows the ranking too.
 */
public class ZYDryCompetitionActivity extends BaseActivity {

    /**
     * One API object serves both the list and the sign-up.
     */
    private final MockExamApi api = new MockExamApi();
    private final ArrayList<ZYDryCompeBeanExanListBean.DataBean> contests = new ArrayList<>();
    private BaseRecyclerAdapter<ZYDryCompeBeanExanListBean.DataBean> adapter;
    private StatusViewHelper stateView;
    private int subjectId;
    private int paperType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dry_competition;
    }

    @Override
    public void initData() {
        // 0 when the extra is absent; sent as text for the list and as a number for sign-up.
        subjectId = getIntent().getIntExtra("key_subject_id", 0);
        // Defaults to 4; passed on to ZYDatiActivity as key_paper_type.
        paperType = getIntent().getIntExtra("key_paper_type", 4);
        findViewById(R.id.ivCompetitionBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.tvCompetitionRank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRank();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rvCompetition);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseRecyclerAdapter<ZYDryCompeBeanExanListBean.DataBean>(this, contests, R.layout.item_dry_competition) {
            @Override
            public void convert(RecyclerViewHolder viewHolder, ZYDryCompeBeanExanListBean.DataBean item, int position) {
                viewHolder.setText(R.id.tvContestName, item.getPaperName());
                viewHolder.setText(R.id.tvContestTime, item.getStartTime() + " 至 " + item.getEndTime());
                viewHolder.setText(R.id.tvContestInfo, item.getBaoMingRenShu() + "人报名 · " + item.getKaoShiTime() + "分钟 · 满分" + item.getManFen());
                // The label comes from the same mapping that onContestClick switches on.
                viewHolder.setText(R.id.tvContestButton, getString(buttonText(item)));
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, int position) {
                onContestClick((ZYDryCompeBeanExanListBean.DataBean) item);
            }
        });
        recyclerView.setAdapter(adapter);
        stateView = new StatusViewHelper(recyclerView);
        loadContests();
    }

    /** State "0" not begun, "1" open, "2" over; IsBaoMing "1" once signed up. */
    private int buttonText(ZYDryCompeBeanExanListBean.DataBean item) {
        // Over comes first: a finished contest shows the ranking whether or not the user signed
        // up.
        if ("2".equals(item.getState())) {
            return R.string.papers_view_rank;
        }
        // Not over and not signed up: offer sign-up, whether or not it has begun.
        if (!"1".equals(item.getIsBaoMing())) {
            return R.string.papers_sign_up;
        }
        // Signed up: state "1" starts it, and any other state shows not started. E.g. state "0"
        // with IsBaoMing "1" gives papers_not_started.
        return "1".equals(item.getState()) ? R.string.papers_start_contest : R.string.papers_not_started;
    }

    private void onContestClick(ZYDryCompeBeanExanListBean.DataBean item) {
        // Switching on the label's string id keeps the tap in step with the button text. The
        // default branch covers papers_not_started and only shows that text.
        switch (buttonText(item)) {
            case R.string.papers_view_rank:
                openRank();
                break;
            case R.string.papers_sign_up:
                signUp(item);
                break;
            case R.string.papers_start_contest:
                startContest(item);
                break;
            default:
                showToast(R.string.papers_not_started);
                break;
        }
    }

    private void loadContests() {
        api.getMockExamList(subjectId + "", paperType, new ResultCallback<ZYDryCompeBeanExanListBean>() {
            @Override
            public void onSuccess(ZYDryCompeBeanExanListBean data) {
                // showList gets the whole response, its list, the backing list and the adapter,
                // and fills the list or shows the empty state.
                stateView.showList(data, data.getData(), contests, adapter);
            }

            @Override
            public void onFailure(String message) {
                // Failure shows the network-error message in place of the list; there is no retry
                // here.
                stateView.showMessage(getString(R.string.strNetworkError));
            }
        });
    }

    private void signUp(ZYDryCompeBeanExanListBean.DataBean item) {
        api.signUpMockExam(subjectId, item.getPaperId() + "", ServerAnswer.accepted(data -> {
            showToast(R.string.papers_signed_up);
            // Reloads so the row's button moves on from sign-up to its next label.
            loadContests();
        }));
    }

    private void startContest(ZYDryCompeBeanExanListBean.DataBean item) {
        Intent intent = new Intent(this, ZYDatiActivity.class);
        intent.putExtra("key_paper_id", item.getPaperId());
        intent.putExtra("key_paper_name", item.getPaperName());
        intent.putExtra("key_subject_id", subjectId);
        intent.putExtra("key_paper_type", paperType);
        // a contest is an exam of type 4, from the first question
        intent.putExtra("key_mode", 2);
        intent.putExtra("key_kaoshi_moshi", 4);
        intent.putExtra("key_redo", 1);
        // The contest's time in minutes goes under key_tixing and its full mark under key_manfen.
        intent.putExtra("key_tixing", item.getKaoShiTime());
        intent.putExtra("key_manfen", item.getManFen());
        startActivity(intent);
    }

    private void openRank() {
        // Only the subject is passed and no contest id, so every contest opens the same ranking.
        Intent intent = new Intent(this, ModeRankActivity.class);
        intent.putExtra("key_subject_id", subjectId);
        startActivity(intent);
    }
}
