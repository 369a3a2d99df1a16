/*
 * Simpler form of the hint popup. showLottery stores one protocol URL and fills the title and
 * description. The go button later cancels the dialog and opens that URL, while the close text
 * only cancels.
 */
package com.quavero.blindbox.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.baseproduct.dialog.BasicDialog;
import com.app.baseproduct.model.bean.BlindBoxLotteryB;
import com.app.baseproduct.utils.AppUtils;
import com.quavero.blindbox.R;

public class BlindBoxLotteryDialog extends BasicDialog {

    private TextView titleText;
    private TextView descText;
    private TextView closeView;
    private TextView gotoButton;
    private ImageView imageView;

    private String protocolUrl;

    /**
     * Call this after initView has assigned the text views. A null or empty title or description
     * leaves the layout's text untouched, and each later call overwrites the stored URL.
     */
    public void showLottery(BlindBoxLotteryB data) {
        protocolUrl = data.getProtocol_url();
        if (!TextUtils.isEmpty(data.getTitle())) {
            titleText.setText(data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getDesc())) {
            descText.setText(data.getDesc());
        }

    }

    public BlindBoxLotteryDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_blind_box_lottery_title);
        descText = findViewById(R.id.tv_blind_box_lottery_desc);
        closeView = findViewById(R.id.tv_blind_box_lottery_close);
        gotoButton = findViewById(R.id.tv_blind_box_lottery_goto);
        imageView = findViewById(R.id.iv_blind_box_lottery_img);
        closeView.setOnClickListener(v -> cancel());
        // Reads protocolUrl at click time, so it opens whatever the latest showLottery stored.
        gotoButton.setOnClickListener(v -> {
            cancel();
            AppUtils.openUrl(protocolUrl);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_blind_box_lottery;
    }
}
