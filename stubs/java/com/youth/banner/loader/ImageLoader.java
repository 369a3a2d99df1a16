// Stand-in for the Banner library's ImageLoader (not served under this name): written from this
// app's callers, with only the members they use.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the image view of each banner page and loads one image (the path given to the banner)
 * into it.
 */
public abstract class ImageLoader {

    /** The view of one page; a plain ImageView unless overridden. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
