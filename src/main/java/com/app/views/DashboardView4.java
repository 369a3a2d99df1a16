/*
 * Draws a circular gauge. It shows a dark 240 degree arc starting at 150 degrees clockwise from
 * the 3 o'clock direction, 10 major and 9 minor ticks, labels from 0 to 360, an inner
 * colour-gradient arc, and the unit text. It also draws a needle for the current value and a
 * three-place seven-segment readout below the centre. onMeasure derives every geometry field that
 * onDraw reads (padding, radius, centre, bounds and needle sizes), so drawing depends on a prior
 * measure. setVelocity accepts only changed values within minValue to maxValue and then requests a
 * redraw.
 */
package com.app.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.wificheck.R;

public class DashboardView4 extends View {
    private Paint paint;
    /**
     * Canvas angles run clockwise from the positive x axis, so 150 is lower left and the sweep
     * ends at 390, which is 30 on the lower right.
     */
    private int startAngle = 150;
    private int sweepAngle = 240;

    // 仪表值的最小值
    private int minValue = 0;

    // 仪表值的最大值
    private int maxValue = 360;

    // 刻度线的个数
    private int tickCount = 9;

    // 刻度线的分段数
    private int subTickCount = 2;

    // 仪表单位
    private String unitText = "μT";

    // 速度值
    private int velocity = minValue;

    // 刻度线内边距
    private int tickInset;

    // 刻度线Label内边距
    private int labelInset;

    // 绘制弧的宽度
    private int strokeWidth;

    // 渐变色
    private int[] gradientColors;

    // 控件内边距
    private int padding;

    // 仪表盘半径
    private int radius;

    /**
     * Set in onMeasure to half the measured width. centerY gets the same value because the view is
     * forced square.
     */
    private float centerX;

    private float centerY;

    /**
     * Outer arc bounds: the square inset by padding plus strokeWidth on each side.
     */
    private RectF arcBounds;

    private Rect textBounds;

    /**
     * Inner bounds for the gradient arc, inset further by labelInset, the height of a digit and
     * 30dp, so the arc sits inside the labels.
     */
    private RectF gradientBounds;

    /**
     * Filled once in initPaints. Changing minValue, maxValue or tickCount later does not update
     * these strings.
     */
    private String[] scaleLabels;

    /**
     * Set in onMeasure to radius minus 30dp. The tail drawn opposite the needle is a fixed 25dp.
     */
    private int needleLength;

    private int needleTail;


    public DashboardView4(Context context) {
        this(context, null);
    }

    public DashboardView4(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so paints, insets, labels and colours exist before the first
     * measure.
     */
    public DashboardView4(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * sp转px
     *
     * @param sp sp
     * @return px
     */
    private int spToPx(int sp) {
        // Uses the system display metrics rather than the view's resources, and the cast truncates
        // fractional pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    /**
     * 初始化画笔参数
     */
    private void initPaints() {
        // At density 3.0 this gives a strokeWidth of 9px, a tickInset of 24+9=33px and a
        // labelInset of 33+12=45px.
        strokeWidth = dpToPx(3);
        tickInset = dpToPx(8) + strokeWidth;
        labelInset = tickInset + dpToPx(4);

        // 创建画笔
        paint = new Paint();
        // 设置抗锯齿
        paint.setAntiAlias(true);
        // Round caps apply to the outer arc and the ticks. onDraw switches to square caps only for
        // the gradient arc and then restores round.
        paint.setStrokeCap(Paint.Cap.ROUND);

        arcBounds = new RectF();
        gradientBounds = new RectF();
        textBounds = new Rect();

        scaleLabels = new String[tickCount + 1];
        for (int i = 0; i < scaleLabels.length; i++) {
            // The integer step (360-0)/9=40 gives 0, 40, ..., 360. A range not divisible by
            // tickCount would truncate the step, so the last label would fall short of maxValue.
            scaleLabels[i] = String.valueOf(minValue + (maxValue - minValue) / tickCount * i);
        }

        gradientColors = new int[]{
                ContextCompat.getColor(getContext(), R.color.color_green), // 起始颜色
                ContextCompat.getColor(getContext(), R.color.color_yellow), // 中间颜色
                ContextCompat.getColor(getContext(), R.color.color_red) // 结束颜色
        };
    }

    public int getVelocity() {
        return velocity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_dark));
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
        // 画刻度线
        float startX, startY, endX, endY;
        // 计算第一根刻度线的坐标
        double x = Math.cos(Math.toRadians(startAngle - 180));
        double y = Math.sin(Math.toRadians(startAngle - 180));
        // The cosine and sine of -30 are 0.866 and -0.5. Because padding+strokeWidth+radius equals
        // the centre (up to rounding), the start lands at the point at 150 degrees on the outer
        // circle and the end lies tickInset closer to the centre.
        startX = (float) (padding + strokeWidth + radius * (1 - x));
        startY = (float) (padding + strokeWidth + radius * (1 - y));
        endX = (float) (padding + strokeWidth + radius - (radius - tickInset) * x);
        endY = (float) (padding + strokeWidth + radius - (radius - tickInset) * y);
        canvas.save();
        canvas.drawLine(startX, startY, endX, endY, paint);
        // 240/9 is about 26.67 degrees. The first tick plus nine accumulated rotations give 10
        // major ticks, the last at 390, and restore undoes the rotation.
        float angle = sweepAngle * 1.0f / tickCount;
        for (int i = 0; i < tickCount; i++) {
            canvas.rotate(angle, centerX, centerY);
            canvas.drawLine(startX, startY, endX, endY, paint);
        }
        canvas.restore();
        // 画小刻度线
        canvas.save();
        // Minor ticks use half the stroke width and two thirds of the major tick length.
        paint.setStrokeWidth(strokeWidth / 2f);
        // 计算第一根刻度线的坐标
        startX = (float) (padding + strokeWidth + radius * (1 - x));
        startY = (float) (padding + strokeWidth + radius * (1 - y));
        endX = (float) (padding + strokeWidth + radius - (radius - tickInset * 2 / 3.0f) * x);
        endY = (float) (padding + strokeWidth + radius - (radius - tickInset * 2 / 3.0f) * y);
        canvas.drawLine(startX, startY, endX, endY, paint);
        // 240/18 is about 13.33 degrees. Odd i fall midway between major ticks, and even i would
        // overlap a major tick and are skipped, leaving 9 minor ticks.
        float subAngle = sweepAngle * 1.0f / (tickCount * subTickCount);
        for (int i = 1; i < tickCount * subTickCount; i++) {
            canvas.rotate(subAngle, centerX, centerY);
            if (i % subTickCount != 0) {
                canvas.drawLine(startX, startY, endX, endY, paint);
            }
        }
        canvas.restore();
        // 绘制刻度label
        paint.setTextSize(spToPx(16));
        paint.setStyle(Paint.Style.FILL);
        float angle2 = sweepAngle * 1.0f / tickCount;
        for (int i = 0; i <= tickCount; i++) {
            // Each label uses the angle of major tick i. For i=8 that is 363.3, which the modulo
            // turns into 3.3 for the alignment test.
            float carAngle = startAngle + i * angle2;
            float[] point = getPointOnCircle(radius - labelInset, carAngle);
            float pAngle = carAngle % 360;
            // 偏移修正
            if (pAngle > 135 && pAngle < 225) {
                paint.setTextAlign(Paint.Align.LEFT);
            } else if ((pAngle >= 0 && pAngle < 45) || (pAngle > 315 && pAngle <= 360)) {
                paint.setTextAlign(Paint.Align.RIGHT);
            } else {
                paint.setTextAlign(Paint.Align.CENTER);
            }
            // 获取label的rect信息
            paint.getTextBounds(unitText, 0, unitText.length(), textBounds);
            int textHeight = textBounds.height();
            // 两端的label只下移半个文字高度
            if (i <= 1 || i >= tickCount - 1) {
                canvas.drawText(scaleLabels[i], point[0], (point[1] + textHeight / 2), paint);
            } else if (i == 3) {
                // 微调
                canvas.drawText(scaleLabels[i], point[0] + textHeight / 2, (point[1] + textHeight), paint);
            } else if (i == tickCount - 3) {
                // 微调
                canvas.drawText(scaleLabels[i], point[0] - textHeight / 2, (point[1] + textHeight), paint);
            } else {
                canvas.drawText(scaleLabels[i], point[0], (point[1] + textHeight), paint);
            }


        }

        // 绘制仪表动态条
        // 绘制结束形状方形
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(10));

        // The 10dp square-capped gradient arc spans 151 to 389 degrees, 1 degree inside each end
        // of the outer arc.
        paint.setShader(createGradient());
        // 仪表条往内一圈，因此用gradientBounds
        canvas.drawArc(gradientBounds, startAngle + 1, sweepAngle - 2, false, paint);
        // 重置形状为圆形
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        // Clearing the shader makes the unit text, hub, needle and digits use plain colours.
        paint.setShader(null);
        // 绘制单位
        if (!TextUtils.isEmpty(unitText)) {
            paint.setTextSize(spToPx(16));
            paint.setTextAlign(Paint.Align.CENTER);
            // 获取文字的高度

            paint.getTextBounds(unitText, 0, unitText.length(), textBounds);
            int height = textBounds.height();
            // The unit text baseline sits three text heights above the centre.
            float baseline2 = centerY - height * 3;
            canvas.drawText(unitText, centerX, baseline2, paint);
        }

        // 绘制当前速度值
        int degree = startAngle + sweepAngle * (velocity - minValue) / (maxValue - minValue);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_dark_light));
        // The hub radius is radius/8, and the needle stroke is a third of that, truncated by
        // integer division.
        int circleSize = radius / 8;
        canvas.drawCircle(centerX, centerY, circleSize, paint);
        paint.setStrokeWidth(circleSize / 3);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_green));
        // degree is 150+240*velocity/360 in integer arithmetic. A velocity of 180 gives 270
        // (straight up), 100 gives 150+66=216, and 360 gives 390.
        float[] point = getPointOnCircle(needleLength, degree);
        canvas.drawLine(point[0], point[1], centerX, centerY, paint);
        // 绘制上指针尾巴
        float[] point2 = getPointOnCircle(needleTail, degree + 180);
        canvas.drawLine(centerX, centerY, point2[0], point2[1], paint);

        // 绘制预留数字
        int space = dpToPx(22);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.color_blue));
        paint.setStrokeWidth(dpToPx(2));
        // Digits are right-aligned in three places, and -1 draws a blank place. For example, 47
        // shows blank, 4, 7 and 360 shows 3, 6, 0. setVelocity keeps the value within 0 to 360, so
        // three places always suffice.
        if (velocity >= 100) {
            drawDigit(canvas, velocity / 100, -space);
            drawDigit(canvas, (velocity % 100) / 10, 0);
            drawDigit(canvas, (velocity % 100) % 10, space);
        } else if (velocity >= 10) {
            drawDigit(canvas, -1, -space);
            drawDigit(canvas, velocity / 10, 0);
            drawDigit(canvas, velocity % 10, space);
        } else {
            drawDigit(canvas, -1, -space);
            drawDigit(canvas, -1, 0);
            drawDigit(canvas, velocity, space);
        }


    }

    /**
     * 根据给定的值进行绘制
     *
     * @param canvas：画布
     * @param value:要绘制的值
     * @param horizontalOffset:数字的左右偏移量
     */
    private void drawDigit(Canvas canvas, int value, int horizontalOffset) {
        // All seven segments are always drawn: lit ones at alpha 255 and unlit ones at 25, so
        // unlit bars stay faint. -1 is in every dim list, so it dims all seven.
        float accumulateX = centerX + horizontalOffset;
        // 把文字放在仪表中央，偏下
        float accumulateY = centerY + dpToPx(40);
        int borderWidth = dpToPx(5);
        int lineHeight = dpToPx(10);
        int segmentGap = dpToPx(2);
        //  通过修改透明度，达到类似填充颜色的作用
        paint.setAlpha(value == -1 || value == 1 || value == 4 ? 25 : 255);
        // 绘制上边横线
        canvas.drawLine(
                accumulateX - borderWidth,
                accumulateY,
                accumulateX + borderWidth,
                accumulateY,
                paint
        );
        // 绘制左边第一个竖线
        paint.setAlpha(value == -1 || value == 1 || value == 2 || value == 3 || value == 7 ? 25 : 255);
        canvas.drawLine(
                accumulateX - borderWidth - segmentGap,
                accumulateY + segmentGap,
                accumulateX - borderWidth - segmentGap,
                accumulateY + segmentGap + lineHeight,
                paint
        );
        // 绘制右边第一个竖线
        paint.setAlpha(value == -1 || value == 5 || value == 6 ? 25 : 255);
        canvas.drawLine(
                accumulateX + borderWidth + segmentGap,
                accumulateY + segmentGap,
                accumulateX + borderWidth + segmentGap,
                accumulateY + segmentGap + lineHeight,
                paint
        );
        // 绘制中间横线
        paint.setAlpha(value == -1 || value == 0 || value == 1 || value == 7 ? 25 : 255);
        canvas.drawLine(
                accumulateX - borderWidth,
                accumulateY + lineHeight + segmentGap * 2,
                accumulateX + borderWidth,
                accumulateY + lineHeight + segmentGap * 2,
                paint
        );
        // 绘制左边第二个竖线
        paint.setAlpha(value == -1 || value == 1 || value == 3 || value == 4 ||
                value == 5 || value == 7 || value == 9 ? 25 : 255);
        canvas.drawLine(
                accumulateX - borderWidth - segmentGap,
                accumulateY + segmentGap * 3 + lineHeight,
                accumulateX - borderWidth - segmentGap,
                accumulateY + segmentGap * 3 + lineHeight + lineHeight,
                paint
        );
        // 绘制右边第二个竖线
        paint.setAlpha(value == -1 || value == 2 ? 25 : 255);
        // Only 2 leaves the lower-right bar dim, as a seven-segment 2 does.
        canvas.drawLine(
                accumulateX + borderWidth + segmentGap,
                accumulateY + segmentGap * 3 + lineHeight,
                accumulateX + borderWidth + segmentGap,
                accumulateY + segmentGap * 3 + lineHeight + lineHeight,
                paint
        );
        // 绘制下边横线
        paint.setAlpha(value == -1 || value == 1 || value == 4 || value == 7 ? 25 : 255);
        canvas.drawLine(
                accumulateX - borderWidth,
                accumulateY + segmentGap * 4 + lineHeight * 2,
                accumulateX + borderWidth,
                accumulateY + segmentGap * 4 + lineHeight * 2,
                paint
        );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获取内间距的值
        // 取上下左右最大值作为padding值，设置为四周一样的padding
        padding = Math.max(
                Math.max(getPaddingLeft(), getPaddingTop()),
                Math.max(getPaddingRight(), getPaddingBottom())
        );
        // Writing the unified padding back makes all four getPadding calls below return the same
        // value.
        setPadding(padding, padding, padding, padding);
        // resolveSize returns this default when the width spec is unspecified, the spec size when
        // it is exact, and the smaller of the two when it is at-most.
        int defaultSize = dpToPx(220);
        // 给defaultSize套上widthMeasureSpec的外衣~
        int mySize = View.resolveSize(defaultSize, widthMeasureSpec);
        // With mySize 660px, padding 0 and a strokeWidth of 9px, radius is (660-0-18)/2=321, so
        // padding+strokeWidth+radius is 330, the centre.
        radius = (mySize - padding * 2 - strokeWidth * 2) / 2;

        float[] leftPoint = getPointOnCircle(radius, startAngle);
        float[] rightPoint = getPointOnCircle(radius, startAngle + sweepAngle);
        float maxY = Math.max(leftPoint[1] + radius + strokeWidth * 2, rightPoint[1] + radius + strokeWidth * 2);
        // Height copies the width to keep the view square, and the height spec is not consulted.
        int height = mySize;
        // 这里给height赋值，确保宽高一样
        setMeasuredDimension(mySize, height);

        // 计算圆心坐标
        centerX = centerY = getMeasuredWidth() / 2f;
        arcBounds.set(getPaddingLeft() + strokeWidth,
                getPaddingTop() + strokeWidth,
                getMeasuredWidth() - getPaddingRight() - strokeWidth,
                getMeasuredWidth() - getPaddingBottom() - strokeWidth
        );
        paint.setTextSize(spToPx(16));
        // The height of "0" at 16sp sizes the gap reserved for labels between the outer arc and
        // the gradient arc.
        paint.getTextBounds("0", 0, 1, textBounds);
        gradientBounds.set(
                getPaddingLeft() + labelInset + textBounds.height() + dpToPx(30),
                getPaddingTop() + labelInset + textBounds.height() + dpToPx(30),
                getMeasuredWidth() - getPaddingRight() - labelInset - textBounds.height() - dpToPx(30),
                getMeasuredWidth() - getPaddingBottom() - labelInset - textBounds.height() - dpToPx(30)
        );
        needleLength = radius - dpToPx(30);
        needleTail = dpToPx(25);
    }

    /**
     * 设置当前速度值，值有变化且在合法范围内时重绘
     *
     * @param velocity 期望的速度值
     */
    public void setVelocity(int velocity) {

        // 值未变化或不在合法范围内时忽略
        if (this.velocity == velocity || velocity < minValue || velocity > maxValue) {
            return;
        }
        this.velocity = velocity;
        // postInvalidate works from any thread and schedules onDraw on the UI thread.
        postInvalidate();
    }


    /**
     * 获取圆周上的点
     *
     * @param radius 半径
     * @param angle  角度
     * @return 坐标点
     */
    public float[] getPointOnCircle(int radius, float angle) {
        // Every branch yields (centerX + r·cos a, centerY + r·sin a) with y growing downward, and
        // the quadrant split only rewrites the angle. Negative angles take the first branch and
        // angles of 270 or more take the last, and both stay correct. For example, 390 gives arc
        // -30, so x is cx+0.866r and y is cy+0.5r, the lower right.
        float[] point = new float[2];
        double arc = Math.toRadians(angle);
        if (angle < 90) {
            //第一象限
            point[0] = (float) (centerX + Math.cos(arc) * radius);
            point[1] = (float) (centerY + Math.sin(arc) * radius);
        } else if (angle == 90) {
            //Y轴正方向上
            point[0] = centerX;
            point[1] = centerY + radius;
        } else if (angle > 90 && angle < 180) {
            //第二象限
            arc = Math.PI * (180 - angle) / 180.0;
            point[0] = (float) (centerX - Math.cos(arc) * radius);
            point[1] = (float) (centerY + Math.sin(arc) * radius);
        } else if (angle == 180) {
            //X轴负方向上
            point[0] = centerX - radius;
            point[1] = centerY;
        } else if (angle > 180 && angle < 270) {
            //第三象限
            arc = Math.PI * (angle - 180) / 180.0;
            point[0] = (float) (centerX - Math.cos(arc) * radius);
            point[1] = (float) (centerY - Math.sin(arc) * radius);
        } else if (angle == 270) {
            //Y轴负方向上
            point[0] = centerX;
            point[1] = centerY - radius;
        } else {
            //第四象限
            arc = Math.PI * (360 - angle) / 180.0;
            point[0] = (float) (centerX + Math.cos(arc) * radius);
            point[1] = (float) (centerY - Math.sin(arc) * radius);
        }
        return point;
    }


    /**
     * 根据渐变色进行渐变效果计算
     *
     * @return 渐变
     */
    private SweepGradient createGradient() {
        /*
         * SweepGradient:梯度扫描渲染器
         * 绘制渐变圆形，该渲染器从中心点开始，按照渐变扫描进行渲染
         * public SweepGradient(float cx, float cy, @ColorInt int[] colors, @Nullable float[] positions)
         */
        SweepGradient sweepGradient = new SweepGradient(centerX, centerY, gradientColors,
                new float[]{0f, 0.3888889f, sweepAngle / 360.0f});
        // SweepGradient starts at 3 o'clock and runs clockwise. Rotating it by startAngle-3=147
        // puts green at 147, yellow at 147+0.389*360=287 and red at 147+240=387, which is 27. Red
        // holds beyond that point, so the arc's start at 151 is already green.
        Matrix matrix = new Matrix();
        matrix.setRotate(startAngle - 3, centerX, centerY);
        sweepGradient.setLocalMatrix(matrix);
        return sweepGradient;
    }
}
