/*
 * An image view that shows a PosterB's image and, once a poster is set, opens that poster's link
 * when tapped.
 */
package com.selvetra.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.baseproduct.model.bean.PosterB;
import com.app.baseproduct.utils.AppUtils;
import com.app.baseproduct.utils.ImageLoader2;

/**
 * The small floating poster: shows the poster's image and opens its link when tapped.
 */
public class PosterView extends AppCompatImageView {
    private PosterB poster;

    public PosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first setData do nothing; the field is read at tap time, so the
                // latest poster set is the one opened.
                if (poster != null) {
                    AppUtils.openUrl(poster.getUrl());
                }
            }
        });
    }

    public void setData(PosterB poster) {
        // The poster is stored before its image loads; a null poster would throw on getImage_url.
        this.poster = poster;
        ImageLoader2.loadImage(getContext(), poster.getImage_url(), this);
    }
}
