/*
 * Shows one poster image in a dialog. setPoster stores the poster and loads its image, and a tap
 * on the image closes the dialog, then opens the poster's link.
 */
package com.selvetra.main.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.app.baseproduct.dialog.BasicDialog;
import com.app.baseproduct.model.bean.PosterB;
import com.app.baseproduct.utils.AppUtils;
import com.app.baseproduct.utils.ImageLoader2;
import com.selvetra.main.R;

/**
 * A big poster in a popup: a tap on the poster opens its link, the close button only closes.
 */
public class PostersDialog extends BasicDialog {
    private ImageView ivPoster;
    /**
     * Read at tap time. It stays null until setPoster is called, and in that case a tap on the
     * image only closes the dialog.
     */
    private PosterB poster;

    public PostersDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_posters;
    }

    @Override
    protected void initView() {
        ivPoster = findViewById(R.id.iv_posters_big);
        ivPoster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the null check, so the dialog closes whether or not there is a
                // poster to open.
                dismiss();
                if (poster != null) {
                    AppUtils.openUrl(poster.getUrl());
                }
            }
        });
        findViewById(R.id.iv_posters_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setPoster(PosterB poster) {
        this.poster = poster;
        // Loads the image into ivPoster, the view found in initView.
        ImageLoader2.loadImage(context, poster.getImage_url(), ivPoster);
    }
}
