package com.app.baseproduct.callback;

import android.graphics.Bitmap;

/**
 * Receives a loaded picture on the main thread.
 */
public abstract class BitmapCallback {

    /**
     * Runs on the main thread, so the picture can be set on views directly.
     */
    public abstract void onLoaded(Bitmap bitmap);
}
