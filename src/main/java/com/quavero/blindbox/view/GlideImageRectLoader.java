/*
 * Supplies banner images: each slide view is a CircleImageView given setRadius(7,7). displayImage
 * loads the BannerB's image URL, using the GIF loader when the URL ends in ".gif" ignoring case
 * and the plain image loader otherwise, both passing img_banner_default.
 */
package com.quavero.blindbox.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.app.baseproduct.model.bean.BannerB;
import com.app.baseproduct.utils.ImageLoader2;
import com.app.baseproduct.views.CircleImageView;
import com.quavero.blindbox.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageRectLoader extends ImageLoader {
    @Override
    public ImageView createImageView(Context context) {
        return new CircleImageView(context);
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The casts assume every view came from createImageView and every path item is a BannerB;
        // anything else throws ClassCastException.
        CircleImageView circleImageView = (CircleImageView) imageView;
        circleImageView.setRadius(7,7);
        String mUrl = ((BannerB) path).getImage_url();
        if (!TextUtils.isEmpty(mUrl) && mUrl.toLowerCase().endsWith(".gif")) {
            ImageLoader2.loadGif(context,mUrl, circleImageView, R.drawable.img_banner_default);
        } else {
            ImageLoader2.loadImage(context, mUrl, circleImageView, R.drawable.img_banner_default);
        }
    }
}
