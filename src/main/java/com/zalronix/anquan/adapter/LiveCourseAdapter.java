/*
 * Binds one live-class card: the teacher photo, title, teacher name, sign-up count and formatted
 * time range. It then sets up the action button from the status code returned by
 * AppUtils2.getLiveStatus. Codes 0, 1 and 2 each set the button text, its alpha and the audio
 * icon's visibility. Only codes 0 and 1 set a button background, and any other code leaves the
 * button as it was.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.utils.AppUtils2;

import java.util.ArrayList;

/**
 * Binds a live-class card. The button's look follows the status AppUtils2.getLiveStatus derives from
 * the start and end times.
 */
public class LiveCourseAdapter extends BaseRecyclerAdapter<APIKeChengAllListBean> {

    public LiveCourseAdapter(Context context, ArrayList<APIKeChengAllListBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, APIKeChengAllListBean item, int position) {
        ImageView iv1 = (ImageView) viewHolder.getView(R.id.iv1);
        TextView tvTitle = (TextView) viewHolder.getView(R.id.tvTitle);
        TextView tv1 = (TextView) viewHolder.getView(R.id.tv1);
        TextView tvTime = (TextView) viewHolder.getView(R.id.tvTime);
        TextView tvPeople = (TextView) viewHolder.getView(R.id.tvPeople);
        TextView tvButton = (TextView) viewHolder.getView(R.id.tvButton);
        LinearLayout llButton = (LinearLayout) viewHolder.getView(R.id.llButton);
        ImageView ivAudio = (ImageView) viewHolder.getView(R.id.ivAudio);
        tvTitle.setText(item.getLiveClaaName());

        // Appending "" turns the count into a String, so setText shows it as text instead of
        // reading a number as a resource id.
        tvPeople.setText(item.getYuYuanCount() + "");
        tv1.setText("直播老师：" + item.getZhiBoLaoShi());
        AppUtils2.loadImage(context, iv1, item.getLaoShiImgURL());
        tvTime.setText("直播时间：" +
                AppUtils2.formatLiveTime(item.getStartTime(), item.getEndTime()));

        switch (AppUtils2.getLiveStatus(item.getStartTime(), item.getEndTime())) {
            case 0:

                ivAudio.setVisibility(View.GONE);
                llButton.setBackgroundResource(R.drawable.bg_ljyy); //按钮处于预约的背景
                // Any count above zero counts as already booked. That label is drawn at 0.6 alpha,
                // so it looks dimmed beside the full-alpha "book now" label.
                if (item.getIsYuYue() > 0) { //未开播 是否预约的判断
                    tvButton.setText("已预约");
                    tvButton.setAlpha(0.6f);

                } else {
                    tvButton.setText("立即预约");
                    tvButton.setAlpha(1.0f);
                }

                break; //未开始
            case 1:
                // The audio icon is visible only in this case. The other two cases hide it, so
                // recycled rows do not carry it over.
                ivAudio.setVisibility(View.VISIBLE);
                tvButton.setText("正在直播");
                llButton.setBackgroundResource(R.drawable.bg_zzzb);
                tvButton.setAlpha(1.0f);
                break;  //直播中
            case 2:
                // Alpha is reset to 1.0 here and in case 1, so a row reused from a dimmed booked
                // state does not stay faded.
                tvButton.setAlpha(1.0f);
                tvButton.setText("直播回放");
                ivAudio.setVisibility(View.GONE);
                break;  //直播结束
            default:
                break;


        }

    }


}
