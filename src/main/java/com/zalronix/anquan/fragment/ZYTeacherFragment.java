/*
 * Shows a teacher image inside the course details screen, scaled to the full screen width. The
 * image reference is read from the host activity in onAttach, turned into a URL by HtmlImageLoader
 * and loaded by Picasso through a transformation that keeps the aspect ratio.
 */
package com.zalronix.anquan.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.utils.HtmlImageLoader;

public class ZYTeacherFragment extends BaseFragment {

    @BindView(R.id.fragment_introduction)
    ImageView fragment_introduction;
    private String teacherImage;
    private int screenWidth;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a ZYCourseDetailsActivity, or this cast throws ClassCastException;
        // onAttach runs before the views exist, so teacherImage is ready for initViews.
        ZYCourseDetailsActivity courseDetailActivity = (ZYCourseDetailsActivity) activity;
        teacherImage = courseDetailActivity.getTeacherImage();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_introduction;
    }

    @Override
    public void initViews() {
        //获取屏幕的宽
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                int targetWidth = screenWidth;
                // A zero-width bitmap is returned unscaled, which also keeps the ratio below from
                // dividing by zero.
                if (source.getWidth() == 0) {
                    return source;
                }
                //按照屏幕宽度等比缩放
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                // For example, a 540x300 image on a 1080-pixel-wide screen gets ratio 0.5556 and
                // height 600.
                int targetHeight = (int) (targetWidth * aspectRatio);
                if (targetHeight != 0 && targetWidth != 0) {
                    Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                    // Picasso expects the source to be recycled when a new bitmap is returned, but
                    // it must stay alive when the same object comes back.
                    if (result != source) {
                        // 释放Bitmap的native像素数组
                        source.recycle();
                    }
                    return result;
                } else {
                    return source;
                }
            }

            @Override
            public String key() {
                // Picasso uses this key to tell transformed results apart in its cache.
                return "transformation desiredWidth";
            }
        };
        Picasso
                .with(mActivity).load(HtmlImageLoader.getImageUrl(teacherImage)).transform(transformation).config(Bitmap.Config.RGB_565).into(fragment_introduction);
    }
}
