/*
 * Intro screen shown before an intelligent paper starts. initData reads the subject name and id
 * from the intent, colours the first three characters of the tip text, and creates a
 * ChapterPresenter. In onClick, back finishes the screen and rlNo toggles a check image and stores
 * its state under "key_is_show". tvKnow opens ZYPaperDetailActivity for the subject and closes
 * this screen.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.presenter.ChapterPresenter;
import com.zalronix.anquan.utils.SpUtils;

public class ZYIntelligentActivity extends BaseActivity {

    @BindView(R.id.top_title_back)
    ImageView topTitleBack;
    @BindView(R.id.top_title_content_tv)
    TextView topTitleContentTv;
    @BindView(R.id.activity_bg_rl)
    RelativeLayout activityBgRl;
    @BindView(R.id.intelligent_Tips)
    TextView intelligentTips;
    @BindView(R.id.intelligent_recyclerview)
    RecyclerView intelligentRecyclerview;
    @BindView(R.id.ivNo)
    ImageView ivNo;
    /**
     * Starts unchecked each time the screen opens; only the stored preference carries the choice
     * forward.
     */
    private Boolean isChecked = false;
    private ChapterPresenter presenter;
    private String subjectName;
    private int subjectId;
    private int index;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent;
    }

    @Override
    public void initData() {
        topTitleContentTv.setText(getResources().getText(R.string.intelligent_title));
        subjectName = getIntent().getStringExtra("key_subject_name");
        // Defaults to 0 when the intent carries no subject id.
        subjectId = getIntent().getIntExtra("key_subject_id", 0);
        Resources resource = getResources();
        String tipInfo = String.format(intelligentTips.getText().toString().trim());
        SpannableString spannableString = new SpannableString(tipInfo);
        // The span covers characters 0 to 3, so the tip text must have at least three characters,
        // otherwise setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(resource.getColor(R.color.colorPrimaryDark_readed)), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        intelligentTips.setText(spannableString);
        initPresenter();

    }

    private void initPresenter() {
        // Creates the presenter only once, even if initPresenter is called again.
        if (presenter == null) {
            presenter = new ChapterPresenter(ZYIntelligentActivity.this);
        }
    }

    @OnClick({R.id.top_title_back, R.id.rlNo, R.id.tvKnow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_title_back:
                finish();
                break;
            case R.id.rlNo:
                //是否显示
                isChecked = !isChecked;
                // For example, the first tap turns false into true, shows ic_zn_select and stores
                // true; a second tap stores false.
                if (isChecked) {
                    ivNo.setImageResource(R.drawable.ic_zn_select);
                } else {
                    ivNo.setImageResource(R.drawable.ic_zn_normal);
                }
                SpUtils.putBoolean(this, "key_is_show", isChecked);
                break;
            case R.id.tvKnow:
                startPaperDetail(subjectName, subjectId);
                break;
        }
    }

    private void startPaperDetail(String subjectName, int id) {
        // mContext comes from BaseActivity.
        Intent intent = new Intent(mContext, ZYPaperDetailActivity.class);
        //试卷类型
        intent.putExtra("key_paper_type", 1);
        //试卷ID 智能组卷为subjectid
        intent.putExtra("key_type", id);
        // For the intelligent paper the subject id doubles as the paper id, so the same value is
        // sent under all three keys.
        intent.putExtra("key_subject_id", id);
        // For example, subject 12 is sent as 12 under key_type, key_subject_id and key_paper_id.
        intent.putExtra("key_paper_id", id);
        //智能组卷值为1
        intent.putExtra("key_mode", 1);
        //智能组卷的科目名称
        intent.putExtra("key_subject_name", subjectName);
        startActivity(intent);
        // Finishing here means that pressing back in the paper screen skips this intro.
        finish();
    }
}
