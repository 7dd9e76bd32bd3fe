/*
 * Draws a loading spinner made of two opposite arcs, each with an offset shadow. The constructor
 * reads colour, stroke width, shadow offset, running flag and both start angles from styled
 * attributes and sets up a round-capped stroke paint. onSizeChanged builds the arc rectangles and
 * resets the sweep, so it has to run before the first draw. Each onDraw paints shadows and then
 * arcs, turns both start angles by 10 degrees, grows or shrinks the sweep, and calls invalidate to
 * schedule the next frame.
 */
package com.mc.cpyr.module_photo.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import support.strings.StringDecoder;

import app.ui.module.attr.LoadMoreListener;

/**
 * 状态指示View
 */

public class RotateLoading extends View {
    /**
     * One paint is shared by shadows and arcs, so onDraw switches its colour before each group.
     */
    public Paint paint = new Paint();
    public RectF rect, shadowRect;
    public float sweepAngle;
    public int startAngle = 10;
    public int secondStartAngle = 190;
    public boolean growing = true;


    public int color = Color.WHITE;
    public int strokeWidth = dpToPx(6);
    public int shadowOffset = dpToPx(2);
    public boolean running = true;

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // 属性
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, LoadMoreListener.styleableAttrs);
        // Indices are positions in LoadMoreListener.styleableAttrs; each default is the current
        // field value or the matching literal.
        color = typedArray.getColor(1, color);
        // getDimension returns pixels as a float, truncated here to whole pixels.
        strokeWidth = (int) (typedArray.getDimension(4, strokeWidth));
        shadowOffset = (int) (typedArray.getDimension(5, shadowOffset));
        running = typedArray.getBoolean(3, running);
        startAngle = typedArray.getInt(2, 10);
        secondStartAngle = typedArray.getInt(0, 190);

        // The TypedArray must be recycled once every value is read.
        typedArray.recycle();
        // 画笔
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 执行状态
        if (!running) return;

        //ring shadows in both positions
        paint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 141)));
        // Shadows are drawn first so the coloured arcs paint over them.
        canvas.drawArc(shadowRect, startAngle, sweepAngle, false, paint);

        canvas.drawArc(shadowRect, secondStartAngle, sweepAngle, false, paint);

        // Restoring the stored colour means a later setColor takes effect on the next frame.
        paint.setColor(color);

        //ring in 1st position
        canvas.drawArc(rect, startAngle, sweepAngle, false, paint);


        //ring in 2nd position
        canvas.drawArc(rect, secondStartAngle, sweepAngle, false, paint);


        // Both arcs turn 10 degrees per frame and stay 180 degrees apart.
        startAngle += 10;
        secondStartAngle += 10;

        // Angles above 360 wrap back, for example 355 + 10 = 365 becomes 5; exactly 360 is kept.
        if (startAngle > 360)
            startAngle -= 360;
        if (secondStartAngle > 360)
            secondStartAngle -= 360;

        // Growing adds 2.5 per frame, so 10 reaches 160 after 60 frames; shrinking removes 5, so
        // 160 returns to 10 after 30 frames.
        if (growing) {
            if (sweepAngle < 160) {
                sweepAngle += 2.5;

                invalidate();
            }

        } else {
            if (sweepAngle > 10) {
                sweepAngle -= 5;

                invalidate();
            }
        }

        // Exact float equality works because 2.5 and 5 are exact in binary and both divide 150
        // evenly. Reaching either limit flips the direction and still schedules a frame.
        if (sweepAngle == 160 || sweepAngle == 10) {
            growing = !growing;
            invalidate();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change restarts the animation from its smallest sweep.
        sweepAngle = 10;
        // Insetting by twice the stroke keeps the stroke inside the view, for example w = 200 and
        // stroke 12 gives 24 to 176.
        rect = new RectF(strokeWidth * 2, strokeWidth * 2, w - strokeWidth * 2, h - strokeWidth * 2);
        // The shadow rectangle is the same size, shifted right and down by shadowOffset.
        shadowRect = new RectF(strokeWidth * 2 + shadowOffset, strokeWidth * 2 + shadowOffset,
                w - strokeWidth * 2 + shadowOffset, h - strokeWidth * 2 + shadowOffset);
    }

    /**
     * Converts dp to pixels using the display density and truncates the result toward zero.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    public void setWidth(int dp) {
        // The rectangles keep their old inset until the next onSizeChanged.
        strokeWidth = dpToPx(dp);
        paint.setStrokeWidth(strokeWidth);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setShadowOffset(int dp) {
        // Only takes effect when onSizeChanged rebuilds shadowRect.
        this.shadowOffset = dpToPx(dp);
    }
}
