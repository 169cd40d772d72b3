/*
 * Exam-choice screen: tapping either option stores a level string under "Builder", saves the
 * tapped text as the exam name in UserSession, opens MainActivity and finishes. The back key is
 * consumed, so leaving this screen requires a choice.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.config.UserSession;
import com.zalronix.anquan.utils.SpUtils;

public class ZYInterestActivity extends BaseActivity {
    @BindView(R.id.strYijiJianZaoShi)
    TextView strYijiJianZaoShi;
    @BindView(R.id.strErjiJianZaoShi)
    TextView strErjiJianZaoShi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interest;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.strYijiJianZaoShi, R.id.strErjiJianZaoShi})
    public void onClick(View view) {
        // One intent serves both branches; only its target class is set before starting.
        Intent intent = new Intent();
        String examName = "";
        switch (view.getId()) {
            case R.id.strYijiJianZaoShi:
                examName = strYijiJianZaoShi.getText().toString().trim();
                String level = "";
                // Level "2" only when the displayed text equals the strZhiYeXiYao resource; any
                // other text gives "1".
                if (examName.equals(mContext.getResources().getString(R.string.strZhiYeXiYao))) {
                    level = "2";
                } else {
                    level = "1";
                }
                SpUtils.putString(mContext, "Builder", level);
                UserSession.setExamName(examName);
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.strErjiJianZaoShi:
                examName = strErjiJianZaoShi.getText().toString().trim();
                level = "";
                // This branch compares against the strErjiJianZaoShi resource, so if the text
                // matches, the level is "2".
                if (examName.equals(mContext.getResources().getString(R.string.strErjiJianZaoShi))) {
                    level = "2";
                } else {
                    level = "1";
                }
                SpUtils.putString(mContext, "Builder", level);
                UserSession.setExamName(examName);
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
                finish();

                break;
        }
    }

    //系统返回键处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back, so the base class never finishes the activity from this
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //重写此方法使其立即返回，不调用父类方法即不处理返回事件
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
