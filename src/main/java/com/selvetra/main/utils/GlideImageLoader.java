/*
 * Loads one banner item's image into its ImageView for the banner widget, cropped so that it fills
 * the view.
 */
package com.selvetra.main.utils;

import android.content.Context;
import android.widget.ImageView;

import com.app.baseproduct.model.bean.BannerB;
import com.app.baseproduct.utils.ImageLoader2;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader; every banner item is a BannerB.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cast needs every item to be a BannerB; any other object throws ClassCastException
        // here.
        ImageLoader2.loadImage(context, ((BannerB) path).getImage_url(), imageView);
    }
}
