/*
 * Binds each carousel entry to one banner row. BaseRecyclerAdapter inflates layoutId and calls
 * convert for each item, which loads the entry's image into ivBanner through AppUtils2 and sets
 * its title text.
 */
package com.zalronix.anquan.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.base.recycler.RecyclerViewHolder;
import com.zalronix.anquan.base.recycler.adapter.BaseRecyclerAdapter;
import com.zalronix.anquan.httpbean.ZYInformationCarousel;
import com.zalronix.anquan.utils.AppUtils2;

import java.util.ArrayList;

/**
 * One ad banner: its picture with its title over it.
 */
public class BannerAdapter extends BaseRecyclerAdapter<ZYInformationCarousel.DataBean> {

    public BannerAdapter(Context context, ArrayList<ZYInformationCarousel.DataBean> dataList, int layoutId) {
        super(context, dataList, layoutId);
    }

    @Override
    public void convert(RecyclerViewHolder viewHolder, ZYInformationCarousel.DataBean item, int position) {
        // The cast requires ivBanner in the layout passed as layoutId to be an ImageView.
        AppUtils2.loadImage(context, (ImageView) viewHolder.getView(R.id.ivBanner), item.getNewImage());
        viewHolder.setText(R.id.tvBannerTitle, item.getNewTitle());
    }
}
