package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stands for Banner 1.4's ImageLoader, which Maven Central does not serve: slides are ImageViews;
 * a subclass loads the image.
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
