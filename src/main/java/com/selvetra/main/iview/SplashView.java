package com.selvetra.main.iview;

import com.app.baseproduct.iview.BaseView;
import com.app.baseproduct.model.bean.PosterB;

/**
 * Implemented by the splash screen to receive its poster.
 */
public interface SplashView extends BaseView {

    /** The splash poster, or null when there is none to show. */
    void onPosterLoaded(PosterB posterB);
}
