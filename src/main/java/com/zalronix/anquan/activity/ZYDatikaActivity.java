/*
 * Builds the answer sheet from ExamDataCache's groups, using DatikaAdapter when results are shown
 * and DatikaListAdapter otherwise. Both adapters get one listener that hands the tapped question's
 * indices back to the caller as the result. Hand-in reads the cache's undone count and, when some
 * are left, confirms through a dialog before returning its result. The mode read from the intent
 * decides both the adapter and whether hand-in is offered.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter2.DatikaAdapter;
import com.zalronix.anquan.adapter2.DatikaListAdapter;
import com.zalronix.anquan.customview.dialog.ConfirmDialog;
import com.zalronix.anquan.data.ExamDataCache;
import com.zalronix.anquan.httpbean.DatikaBean;
import com.zalronix.anquan.httpbean.QuestionsBean;
import com.zalronix.anquan.listener.subject.QuestionClickListener;
import com.zalronix.anquan.utils.SpUtils;

import java.util.List;

/**
 * The answer sheet of the paper in ExamDataCache, grouped by question type. Answered questions are
 * marked; outside an exam (key_mode 2) right and wrong answers are coloured too. Tapping a
 * question returns 2002 with its page (position), item (key_smallpostion) and place in a case
 * (anlipostion); handing in returns 2003. Review (key_mode 3) has no hand-in.
 */
public class ZYDatikaActivity extends BaseActivity {

    /**
     * Read from key_mode in initData; 1 when the extra is absent.
     */
    protected int mode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_datika;
    }

    /** Whether the sheet colours right and wrong answers. */
    protected boolean showsResults() {
        // Only mode 2 hides results; modes 1 and 3, or any other value, colour them.
        return mode != 2;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mode = intent.getIntExtra("key_mode", 1);
        // Exam type, 2 when absent; passed to whichever adapter is built.
        int examType = intent.getIntExtra("key_kaoshi_moshi", 2);
        // When true, the cache returns the groups for viewing wrong answers.
        boolean viewError = intent.getBooleanExtra("key_view_error", false);
        // The flag is read under the key "subjectId" and passed to both adapters as their
        // night-mode argument.
        boolean nightMode = (Boolean) SpUtils.get(this, "subjectId", false);

        findViewById(R.id.top_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.top_title_content_tv)).setText("答题卡");

        QuestionClickListener listener = new QuestionClickListener() {
            @Override
            public void onQuestionClick(QuestionsBean question, int bigIndex, int index, int anliIndex) {
                Intent data = new Intent();
                data.putExtra("position", bigIndex);
                data.putExtra("key_smallpostion", index);
                data.putExtra("anlipostion", anliIndex);
                // The caller uses the three extras to move to the tapped question.
                setResult(ZYDatiActivity.RESULT_CODE_DATIKA, data);
                finish();
            }
        };
        RecyclerView recyclerView = findViewById(R.id.datika_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<DatikaBean> groups = ExamDataCache.getInstance().getDatikaList(viewError);
        if (showsResults()) {
            DatikaAdapter adapter = new DatikaAdapter(this, groups, examType, 0, nightMode);
            adapter.setListener(listener);
            recyclerView.setAdapter(adapter);
        } else {
            DatikaListAdapter adapter = new DatikaListAdapter(this, groups, examType, nightMode);
            adapter.setListener(listener);
            recyclerView.setAdapter(adapter);
        }

        View handIn = findViewById(R.id.datika_hand_in);
        // Hidden only in mode 3; the listener is still attached, but a gone view cannot be tapped.
        handIn.setVisibility(mode == 3 ? View.GONE : View.VISIBLE);
        handIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handIn();
            }
        });
    }

    /** Asks first when questions are left unanswered. */
    private void handIn() {
        // E.g. 3 undone: the dialog asks about 3 questions, and only its confirm button returns
        // the hand-in result; otherwise the sheet stays open.
        int undone = ExamDataCache.getInstance().getUndoneCount();
        if (undone == 0) {
            // Nothing left, so the hand-in result is returned at once without asking.
            setResult(ZYDatiActivity.DATIKA_BAOCUN_CODE);
            finish();
            return;
        }
        ConfirmDialog.newInstance("提示", "还有" + undone + "道题未做，确定交卷吗？", "交卷", "继续答题")
                .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        setResult(ZYDatiActivity.DATIKA_BAOCUN_CODE);
                        finish();
                    }
                }).show(getSupportFragmentManager());
    }
}
