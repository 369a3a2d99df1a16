/*
 * Draws each danmaku entry as a rounded bubble with an icon at its left edge and white text after
 * it. The danmaku's tag must be a map holding "content" text, a "bitmap" icon and a "color"
 * string. measure and drawDanmaku both read that map, and they compute the width from the same
 * icon size, gap, padding and text size, so the measured size matches what is painted.
 */
package com.quavero.blindbox.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.quavero.blindbox.R;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

import java.util.Map;

public class BlindBoxDanmakuPainter extends BaseCacheStuffer {
    private float padding;
    private float iconSize;
    private float textSize;
    private float gap;
    private int spacing;

    public BlindBoxDanmakuPainter(Activity activity){
        gap = activity.getResources().getDimension(R.dimen.DIMEN_13PX);
        padding = activity.getResources().getDimension(R.dimen.DIMEN_22PX);
        iconSize = activity.getResources().getDimension(R.dimen.DIMEN_60PX);
        textSize = activity.getResources().getDimension(R.dimen.DIMEN_24PX);
    }

    @Override
    public void measure(BaseDanmaku danmaku, TextPaint textPaint, boolean fromWorkerThread) {
        // A null tag skips measurement, leaving the danmaku's paint size unchanged.
        Map<String, ?> info = (Map<String, ?>) danmaku.tag;
        if(info==null)return;

        String content = (String) info.get("content");
        textPaint.setTextSize(textSize);
        danmaku.paintWidth = textPaint.measureText(content) + iconSize + gap + padding;
        danmaku.paintHeight = iconSize;
    }

    @Override
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, boolean fromWorkerThread,
            AndroidDisplayer.DisplayerConfig displayerConfig) {
        Map<String, ?> info = (Map<String, ?>) danmaku.tag;
        if(info==null)return;

        String content = (String) info.get("content");
        Bitmap icon = (Bitmap) info.get("bitmap");
        String background = (String) info.get("color");
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        int width = (int) paint.measureText(content);
        // The colour string goes through Color.parseColor, which throws IllegalArgumentException
        // for text it cannot parse.
        paint.setColor(Color.parseColor(background));
        // A corner radius of half the icon size turns the bubble ends into semicircles matching
        // the icon height.
        canvas.drawRoundRect(new RectF(left, top, left + iconSize  + width + gap + padding, top + iconSize), iconSize / 2, iconSize / 2, paint);
        canvas.drawBitmap(icon, null, new RectF(left, top, left + iconSize, top + iconSize), paint);
        paint.setColor(Color.WHITE);
        float startX = left + iconSize + gap;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontTop = fontMetrics.top;
        float fontBottom = fontMetrics.bottom;
        // vertically centre the text baseline inside the bubble
        float offsetY = (int) (top + iconSize / 2 - fontTop / 2 - fontBottom / 2);
        // With iconSize 60, font top -28 and bottom 7, offsetY is top + 30 + 14 - 3.5, and the
        // whole sum is truncated to an int.
        canvas.drawText(content, startX, offsetY, paint);
    }

    @Override
    public void clearCaches() {

    }

}
