/*
 * Thin static wrappers over Glide: each builds a request from a Context or Fragment and a link,
 * optionally adds a placeholder, crop, rounding or fit, and loads into an ImageView, or hands a
 * Bitmap to a BitmapCallback. The private withPlaceholder is shared by the placeholder variants,
 * and 0 there means no placeholder.
 */
package com.app.baseproduct.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.baseproduct.callback.BitmapCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads pictures from links into views (Glide).
 */
public class ImageLoader2 {

    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholder) {
        withPlaceholder(Glide.with(context).load(url), placeholder).into(view);
    }

    /**
     * CenterCrop runs before RoundedCorners, so the corners are cut on the cropped picture; radius
     * is in dp, e.g. 8 at a density of 2 gives 16 px.
     */
    public static void loadImage(Context context, String url, ImageView view, int placeholder, int radius) {
        withPlaceholder(Glide.with(context).load(url), placeholder)
                .transform(new CenterCrop(), new RoundedCorners(AppUtils.dp2px(context, radius)))
                .into(view);
    }

    public static void loadGif(Context context, String url, ImageView view, int placeholder) {
        // asGif decodes the link as an animated GIF; the placeholder also shows if that decode
        // fails.
        withPlaceholder(Glide.with(context).asGif().load(url), placeholder).into(view);
    }

    public static void loadLabelImage(Context context, String url, ImageView view) {
        // fitCenter scales the whole image to fit inside the view, keeping its aspect ratio, so
        // nothing is cropped.
        Glide.with(context).load(url).fitCenter().into(view);
    }

    public static void displayImage(Fragment fragment, String url, ImageView view) {
        // Glide.with(fragment) ties the request to the fragment's lifecycle, so it stops when the
        // fragment stops.
        Glide.with(fragment).load(url).into(view);
    }

    public static void displayImageWithPlaceholder(Fragment fragment, String url, ImageView view, int placeholder) {
        withPlaceholder(Glide.with(fragment).load(url), placeholder).into(view);
    }

    public static void loadBitmap(Context context, String url, final BitmapCallback callback) {
        // The callback runs only when the bitmap is ready; a failed load calls nothing, and
        // clearing the target does nothing either.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                callback.onLoaded(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static <T> RequestBuilder<T> withPlaceholder(RequestBuilder<T> builder, int placeholder) {
        // The same drawable serves as placeholder and error image; 0 skips both, since 0 is never
        // a valid resource id.
        return placeholder == 0 ? builder : builder.placeholder(placeholder).error(placeholder);
    }
}
