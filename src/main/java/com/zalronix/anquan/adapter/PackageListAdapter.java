/*
 * Binds a course-package card: the package name, sign-up count, price, sale period with its item
 * count, a purchased badge, and up to three teacher slots. Images go through AppUtils2.loadImage,
 * and every field is set on every bind, so a recycled row shows only the current package. The
 * badge and the teacher slots use explicit else branches for the same reason.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalronix.anquan.R;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.utils.AppUtils2;

import java.util.ArrayList;

public class PackageListAdapter extends BaseRecyclerAdapter<APIKeChengAllListBean> {

    public PackageListAdapter(Context context, ArrayList<APIKeChengAllListBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, APIKeChengAllListBean item, int position) {
        TextView tvTitle = (TextView) viewHolder.getView(R.id.tvTitle);
        TextView tvBugCount = (TextView) viewHolder.getView(R.id.tvBugCount);
        TextView tvPrice = (TextView) viewHolder.getView(R.id.tvPrice);
        ImageView ivIsBuy = (ImageView) viewHolder.getView(R.id.ivIsBuy);
        TextView tvTime = (TextView) viewHolder.getView(R.id.tvTime);
        TextView tv1 = (TextView) viewHolder.getView(R.id.tv1);
        ImageView iv1 = (ImageView) viewHolder.getView(R.id.iv1);
        TextView tv2 = (TextView) viewHolder.getView(R.id.tv2);
        ImageView iv2 = (ImageView) viewHolder.getView(R.id.iv2);
        TextView tv3 = (TextView) viewHolder.getView(R.id.tv3);
        ImageView iv3 = (ImageView) viewHolder.getView(R.id.iv3);
        tvTitle.setText(item.getPackageTypeName());
        // The number comes before the sign-up label, so 12 shows as "12人报名".
        tvBugCount.setText(item.getGouMaiCount() + "人报名");
        // Appending "" makes the price text rather than a resource id.
        tvPrice.setText(item.getPackagePrice() + "");

        // The course_time format resource is filled with the period from AppUtils2.formatDateRange
        // and getNum() as text. It is then prefixed with the sale-time label.
        tvTime.setText("在售时间：" + String.format(context.getString(R.string.course_time),
                AppUtils2.formatDateRange(item.getStartTime(), item.getEndTime()), item.getNum() + ""));

        // Only the exact value 1 shows the purchased badge; 0, 2 or any other value hides it.
        if (1 == item.getIsGouMai()) {
            ivIsBuy.setVisibility(View.VISIBLE);
        } else {
            ivIsBuy.setVisibility(View.GONE);
        }

        // Each of the three teacher slots is filled only when both its image and its name are
        // non-empty. Otherwise that slot's views are emptied, so a reused row keeps no other
        // package's teacher.
        if (AppUtils2.isNotEmpty(item.getTeacherImageOne()) && AppUtils2.isNotEmpty(item.getPackageTeacherOne())) {
            AppUtils2.loadImage(context, iv1, item.getTeacherImageOne());
            tv1.setText(item.getPackageTeacherOne());
        } else {
            // Glide.clear cancels any load still pending for this view and empties it, so an
            // earlier request cannot later fill the slot with another package's teacher.
            Glide.clear(iv1);
            tv1.setText("");
        }

        if (AppUtils2.isNotEmpty(item.getTeacherImageTwo()) && AppUtils2.isNotEmpty(item.getPackageTeacherTwo())) {
            AppUtils2.loadImage(context, iv2, item.getTeacherImageTwo());
            tv2.setText(item.getPackageTeacherTwo());
        } else {
            Glide.clear(iv2);
            tv2.setText("");
        }

        if (AppUtils2.isNotEmpty(item.getTeacherImageThree()) && AppUtils2.isNotEmpty(item.getPackageTeacherThree())) {
            AppUtils2.loadImage(context, iv3, item.getTeacherImageThree());
            tv3.setText(item.getPackageTeacherThree());
        } else {
            Glide.clear(iv3);
            tv3.setText("");
        }
    }
}
