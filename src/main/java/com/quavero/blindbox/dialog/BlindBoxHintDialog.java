/*
 * Shows a hint popup for a lottery result. showLottery copies the protocol and shelves URLs into
 * fields and fills the title and description, and the click handlers wired in initView read those
 * URLs later. Each of the three tappable views cancels the dialog first and then acts; the close
 * icon also calls CardRuntimeData's finishActivityTo with "MainActivity".
 */
package com.quavero.blindbox.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.baseproduct.dialog.BasicDialog;
import com.app.baseproduct.model.CardRuntimeData;
import com.app.baseproduct.model.bean.BlindBoxLotteryB;
import com.app.baseproduct.utils.AppUtils;
import com.quavero.blindbox.R;

public class BlindBoxHintDialog extends BasicDialog {

    private TextView titleText;
    private TextView descText;
    private ImageView closeView;
    private TextView gotoButton;
    private ImageView imageView;
    private TextView deliveryView;

    private String protocolUrl;
    private String shelvesUrl;

    /**
     * Call this only after initView has run, because titleText and descText are assigned only
     * there. A null or empty title or description keeps the text the layout already shows. The
     * URLs are stored as given, even when they are empty.
     */
    public void showLottery(BlindBoxLotteryB data) {
        protocolUrl = data.getProtocol_url();
        shelvesUrl = data.getShelves_url();
        if (!TextUtils.isEmpty(data.getTitle())) {
            titleText.setText(data.getTitle());
        }
        if (!TextUtils.isEmpty(data.getDesc())) {
            descText.setText(data.getDesc());
        }
    }

    public BlindBoxHintDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        titleText = findViewById(R.id.tv_blind_box_lottery_title);
        descText = findViewById(R.id.tv_blind_box_lottery_desc);
        closeView = findViewById(R.id.iv_blind_box_lottery_close);
        gotoButton = findViewById(R.id.tv_blind_box_lottery_goto);
        imageView = findViewById(R.id.iv_blind_box_lottery_img);
        deliveryView = findViewById(R.id.tv_blind_box_lottery_delivery);
        closeView.setOnClickListener(v -> {
            cancel();

            CardRuntimeData.getInstance().finishActivityTo("MainActivity");
        });
        gotoButton.setOnClickListener(v -> {
            cancel();
            AppUtils.openUrl(protocolUrl);
        });
        // Opens the shelves URL stored by the latest showLottery call.
        deliveryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
                AppUtils.openUrl(shelvesUrl);
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_blind_box_hint;
    }
}
