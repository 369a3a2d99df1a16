package com.selvetra.main.activity;

/**
 * 视频: opened by app://immersive_video, with the ad id and currency.
 */
public class DrawVideoFullScreenActivity extends FormScreenActivity {
    /**
     * Only the title differs; FormScreenActivity builds the bar and values.
     */
    public DrawVideoFullScreenActivity() {
        super("视频");
    }
}
