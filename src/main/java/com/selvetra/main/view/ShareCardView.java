package com.selvetra.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The share card's place on the mine tab (the tab binds it and gives it nothing to show).
 */
public class ShareCardView extends FrameLayout {

    /**
     * Only the constructor that layout inflation uses, so the view comes from layout XML.
     */
    public ShareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
