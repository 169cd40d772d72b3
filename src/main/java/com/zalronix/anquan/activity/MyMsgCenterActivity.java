/*
 * Message center screen with three entries, whose badges tvNotice, tvNotice2 and tvNotice3 show
 * counts for message types 1, 2 and 3. Counts are requested from MsgCountPresenter in initData and
 * again in onRestart, so they refresh on returning to this screen. onDataLoaded applies the
 * MsgCountBean to the badges. Each entry opens ZYMessageCenterActivity with msgType 1, 2 or 3, and
 * the back button finishes.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.golbal.ZYApplicationLike;
import com.zalronix.anquan.httpbean.MsgCountBean;
import com.zalronix.anquan.presenter.MsgCountPresenter;
import com.zalronix.anquan.utils.AppUtils2;

public class MyMsgCenterActivity extends BaseActivity {


    private MsgCountPresenter msgPresenter;

    @BindView(R.id.tvNotice)
    TextView tvNotice;
    @BindView(R.id.tvNotice2)
    TextView tvNotice2;
    @BindView(R.id.tvNotice3)
    TextView tvNotice3;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_msg_center;
    }

    @Override
    public void initData() {
        ZYApplicationLike.getInstance().addActivity(MyMsgCenterActivity.this);
        msgPresenter=new MsgCountPresenter(this);
        // Starts the first count request; onDataLoaded takes the resulting MsgCountBean.
        msgPresenter.getMsgCount();

    }

    @Override
    public void onDataPair(Object data1, Object data2) {

    }

    @OnClick({R.id.rlMsgNotice, R.id.rlMsgArticle, R.id.rlHuoDong, R.id.top_title_back})
    public void onClick(View view) {
        // Back is handled first, so it never builds or starts the message intent.
        if (view.getId() == R.id.top_title_back) {
            finish();
            return;
        }

        Intent intent = new Intent(context, ZYMessageCenterActivity.class);
        // Only the four ids bound through @OnClick reach here. Back returned earlier, so one of
        // the three msgType cases always applies.
        switch (view.getId()) {
            case R.id.rlMsgNotice:
                intent.putExtra("msgType", 1);
                break;
            case R.id.rlMsgArticle:
                intent.putExtra("msgType", 2);
                break;
            case R.id.rlHuoDong:
                intent.putExtra("msgType", 3);
                break;
            default:
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the badges when returning from a message list, since counts may have changed
        // there.
        msgPresenter.getMsgCount();
    }

    @Override
    public void onDataLoaded(Object data) {




        // Null data, or an empty result list, leaves all badges as they were.
        if (data!=null){

            MsgCountBean bean=(MsgCountBean)data;

            if (AppUtils2.isNotEmpty(bean.getResultDataX())){

                for (int i=0;i<bean.getResultDataX().size();i++){

                    if (AppUtils2.isNotEmpty(bean.getResultDataX().get(i).getXiaoXiTypeId()+"")){
                        // The type picks the badge, and a zero count hides it. Types not in the
                        // list keep their badge unchanged, and a later entry of the same type
                        // wins. Example: [{type 1, num 4}, {type 3, num 0}] shows "4" on tvNotice,
                        // hides tvNotice3 and leaves tvNotice2 alone.
                        switch (bean.getResultDataX().get(i).getXiaoXiTypeId()){
                            case 1:

                                if (AppUtils2.isNotEmpty(bean.getResultDataX().get(i).getMessageNum()+"")&&bean.getResultDataX().get(i).getMessageNum()!=0){
                                    tvNotice.setText(bean.getResultDataX().get(i).getMessageNum()+"");
                                    tvNotice.setVisibility(View.VISIBLE);
                                }else{
                                    tvNotice.setVisibility(View.GONE);
                                }

                                break;
                            case 2:

                                if (AppUtils2.isNotEmpty(bean.getResultDataX().get(i).getMessageNum()+"")&&bean.getResultDataX().get(i).getMessageNum()!=0){
                                    tvNotice2.setText(bean.getResultDataX().get(i).getMessageNum()+"");
                                    tvNotice2.setVisibility(View.VISIBLE);
                                }else{
                                    tvNotice2.setVisibility(View.GONE);
                                }

                                break;
                            case 3:
                                if (AppUtils2.isNotEmpty(bean.getResultDataX().get(i).getMessageNum()+"")&&bean.getResultDataX().get(i).getMessageNum()!=0){
                                    tvNotice3.setText(bean.getResultDataX().get(i).getMessageNum()+"");
                                    tvNotice3.setVisibility(View.VISIBLE);
                                }else{
                                    tvNotice3.setVisibility(View.GONE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

            }

        }

    }

}
