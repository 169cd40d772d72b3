package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stands for Banner 1.4's ImageLoaderInterface, which Maven Central does not serve: makes the view
 * of one slide and shows an image in it.
 */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
