/*
 * Shrinks bitmaps by PNG size and crops them into circles. compressToSize measures a bitmap by
 * encoding it with toPngBytes and scales it down with scaleBitmap until the encoding fits.
 * compressToCircle feeds that result to toCircle, which masks a square crop with a rounded
 * rectangle whose radius is half its side.
 */
package com.quavero.blindbox.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    /**
     * 转成圆角并压缩到100k左右
     */
    public static Bitmap compressToCircle(Bitmap sourceBitmap) {
        // The 113 limit is in kilobytes of PNG output, as compressToSize measures it.
        return toCircle(compressToSize(sourceBitmap, 113));
    }

    /**
     * Bitmap-转换处理-圆角
     */
    public static Bitmap toCircle(Bitmap sourceBitmap) {
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        float roundPx = 0;
        float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
        // A tall or square bitmap keeps its top square, while a wide one is cropped to a centred
        // square; for 300x200, clip is 50, src spans x 50 to 250, and the output is 200x200 with
        // radius 100.
        if (width <= height) {
            roundPx = width / 2;
            top = 0;
            bottom = width;
            left = 0;
            right = width;
            height = width;
            dst_left = 0;
            dst_top = 0;
            dst_right = width;
            dst_bottom = width;
        } else {
            roundPx = height / 2;
            // The halving is integer division, so for 301x200 clip is 50 and src is 201 pixels
            // wide, drawn into the 200-pixel dst.
            float clip = (width - height) / 2;
            left = clip;
            right = width - clip;
            top = 0;
            bottom = height;
            width = height;
            dst_left = 0;
            dst_top = 0;
            dst_right = height;
            dst_bottom = height;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect src = new Rect((int) left, (int) top, (int) right,
                (int) bottom);
        final Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right,
                (int) dst_bottom);
        final RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // With SRC_IN, source pixels survive only where the rounded rectangle was painted, so the
        // grey colour acts purely as an opaque mask.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(sourceBitmap, src, dst, paint);
        return output;
    }

    /**
     * 压缩Bitmap的尺寸到指定尺寸
     *
     * @param objectSize   指定文件的最大尺寸 单位为K
     */
    public static Bitmap compressToSize(Bitmap sourceBitmap, double objectSize) {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return null;
        }
        int bitmapSize = toPngBytes(sourceBitmap, false).length / 1024;
        // Each pass scales both sides by 1/sqrt(ratio), cutting the pixel count by the ratio; for
        // 452 KB against 113 the ratio is 4 and each side is halved. Sizes are rounded down to
        // whole kilobytes, and the loop repeats until the size is at most the limit.
        while (bitmapSize > objectSize) {
            double ratio = (double) bitmapSize / objectSize;
            sourceBitmap = scaleBitmap(sourceBitmap, sourceBitmap.getWidth() / Math.sqrt(ratio), sourceBitmap.getHeight() / Math.sqrt(ratio));
            bitmapSize = toPngBytes(sourceBitmap, false).length / 1024;
        }
        return sourceBitmap;
    }

    /**
     * 缩放 Bitmap 到指定尺寸
     *
     * @return target bitmap
     */
    public static Bitmap scaleBitmap(Bitmap srcBitmap, double new_width, double new_height) {
        if (srcBitmap == null || srcBitmap.isRecycled() || new_width <= 0 || new_height <= 0) {
            return null;
        }
        float bitmapW = srcBitmap.getWidth();
        float bitmapH = srcBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float) new_width / bitmapW, (float) new_height / bitmapH);
        return Bitmap.createBitmap(srcBitmap, 0, 0, (int) bitmapW, (int) bitmapH, matrix, true);
    }

    /**
     * Convert Bitmap to byte[]
     *
     * @param autoRecycle 压缩完成后是否回收原Bitmap
     * @return the bytes of Bitmap
     */
    public static byte[] toPngBytes(Bitmap sourceBitmap, boolean autoRecycle) {
        if (sourceBitmap == null || sourceBitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (autoRecycle) {
            sourceBitmap.recycle();
        }
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return bytes;
    }
}
