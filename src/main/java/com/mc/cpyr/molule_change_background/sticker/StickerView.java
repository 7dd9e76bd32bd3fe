/*
 * Lets the user place, select and drag stickers drawn over the view's children, with corner icons
 * whose actions belong to separate handlers. The stickers list is draw order, so later entries
 * cover earlier ones and the hit test walks it backwards. Each draw places the icons on the
 * selected sticker's mapped corners, where the next down looks for them; a down picks an icon or a
 * sticker and snapshots its matrix, moves go to the icon or translate from that snapshot, and an
 * up turns a gesture that stayed within 8 px into a click.
 */
package com.mc.cpyr.molule_change_background.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.feed.list.sticker.DefaultStickerHandler;
import app.ui.feed.list.sticker.DelegatingSticker;
import app.ui.feed.list.sticker.DeleteStickerHandler;
import app.ui.feed.list.sticker.StickerActionHandler;
import app.ui.feed.list.sticker.StickerBase;
import app.ui.feed.list.sticker.StickerOperationHandler;

/**
 * The editor's sticker canvas: holds the stickers, draws them over its children with the
 * current one's frame and corner icons (delete, flip, scale/rotate), drags a sticker and
 * hands icon touches to the icon's handler.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerClicked(StickerBase sticker);
    }

    public final List<StickerBase> stickers = new ArrayList<>();
    /**
     * Each icon's stickerId is used as a corner index into corners, so it must be 0 to 3.
     */
    public final List<DelegatingSticker> icons = new ArrayList<>();
    public StickerBase currentSticker;
    public DelegatingSticker currentIcon;
    /**
     * midPoint, oldDistance and oldRotation hold the selected sticker's centre and the finger's
     * distance and angle from it at the last down.
     */
    public final PointF midPoint = new PointF();
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    public float oldDistance;
    public float oldRotation;
    public boolean showControls = true;
    public boolean roundedCorner;
    public boolean enhanceMode;
    /** Once the picture is saved the stickers no longer move. */
    public boolean locked;
    private float downX;
    private float downY;
    private boolean moved;
    private OnStickerOperationListener onStickerOperationListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * corners holds the selected sticker's four corners in view coordinates as x,y pairs, mapped
     * from its own points in each draw.
     */
    private final float[] corners = new float[8];
    private final float[] points = new float[8];

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
        icons.add(icon(Color.RED, 0, new DeleteStickerHandler()));
        icons.add(icon(Color.BLUE, 2, new DefaultStickerHandler()));
        icons.add(icon(Color.GREEN, 3, new StickerOperationHandler()));
    }

    /** An icon at corner {@code corner} (0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom). */
    private static DelegatingSticker icon(int color, int corner, StickerActionHandler handler) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        drawable.setIntrinsicWidth(60);
        drawable.setIntrinsicHeight(60);
        DelegatingSticker icon = new DelegatingSticker(drawable, corner);
        icon.delegate = handler;
        return icon;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    public StickerBase getCurrentSticker() {
        return currentSticker;
    }

    public StickerBase getHandlingSticker() {
        return currentSticker;
    }

    public void setHandlingSticker(StickerBase sticker) {
        currentSticker = sticker;
    }

    /** Adds the sticker centred and scaled to half the view; needs the view laid out. */
    public void addStickerImmediately(StickerBase sticker, int position) {
        // Worked case: a 1000x800 view and a 200x100 sticker give min(5, 8) / 2 = 2.5; the
        // translate by (400, 350) centres the sticker, and scaling about (500, 400) shows it at
        // 500x250. Before layout the width is 0, so the scale is 0.
        float scale = Math.min(getWidth() * 1f / sticker.getWidth(), getHeight() * 1f / sticker.getHeight()) / 2f;
        // Added to whatever the sticker's matrix already holds, not in place of it.
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        currentSticker = sticker;
        stickers.add(sticker);
        invalidate();
    }

    /** The deferred add, run once the view is laid out. */
    public void refreshSticker(StickerBase sticker, int position) {
        addStickerImmediately(sticker, position);
    }

    public float calculateDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    public float calculateRotation(float x1, float y1, float x2, float y2) {
        // Degrees of the vector from the second point to the first, from -180 to 180; (0,0)
        // against (10,0) gives 180.
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipped before anything draws, so children, stickers and controls all keep the 24 px
        // rounded corners.
        if (roundedCorner) {
            Path clip = new Path();
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), 24f, 24f, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        if (enhanceMode) {
            // The filter turns on bitmap filtering and anti-aliasing for every paint drawn on this
            // canvas after it.
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        }
        super.dispatchDraw(canvas);
        for (StickerBase sticker : stickers) {
            sticker.draw(canvas);
        }
        if (!showControls || currentSticker == null) {
            return;
        }
        currentSticker.getPoints(points);
        currentSticker.matrix.mapPoints(corners, points);
        // Corner order is 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom, so the four
        // lines are top, left, right and bottom.
        canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
        canvas.drawLine(corners[0], corners[1], corners[4], corners[5], borderPaint);
        canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
        canvas.drawLine(corners[4], corners[5], corners[6], corners[7], borderPaint);
        for (DelegatingSticker icon : icons) {
            // Icon positions are only updated here, so findIcon sees them where they were last
            // drawn.
            icon.touchX = corners[icon.stickerId * 2];
            icon.touchY = corners[icon.stickerId * 2 + 1];
            icon.matrix.reset();
            // Offsets by half the icon's size so the icon is centred on its corner.
            icon.matrix.postTranslate(icon.touchX - icon.getWidth() / 2f, icon.touchY - icon.getHeight() / 2f);
            icon.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Returning false lets the touch go to other views.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                // Icons are hit only while controls are shown on a selected sticker, and they take
                // precedence over stickers.
                currentIcon = showControls && currentSticker != null ? findIcon(x, y) : null;
                if (currentIcon == null) {
                    // A down on empty space sets null, clearing the selection.
                    currentSticker = findSticker(x, y);
                }
                if (currentSticker != null) {
                    currentSticker.mapCenter(midPoint, new float[2], new float[2]);
                    oldDistance = calculateDistance(midPoint.x, midPoint.y, x, y);
                    oldRotation = calculateRotation(midPoint.x, midPoint.y, x, y);
                    downMatrix.set(currentSticker.matrix);
                }
                invalidate();
                return currentIcon != null || currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                // Sticky: once the finger passes 8 px from the down point it counts as moved, even
                // if it comes back; 5 px out and back is still a tap.
                moved |= calculateDistance(downX, downY, x, y) > 8f;
                if (currentIcon != null) {
                    currentIcon.onTouchMove(this, event);
                } else if (currentSticker != null) {
                    moveMatrix.set(downMatrix);
                    // The total offset from the down is applied to the snapshot, so repeated moves
                    // do not add up.
                    moveMatrix.postTranslate(x - downX, y - downY);
                    currentSticker.matrix.set(moveMatrix);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (currentIcon != null) {
                    if (moved) {
                        currentIcon.onTouchUp(this, event);
                    } else {
                        currentIcon.onClick(this, event);
                    }
                } else if (!moved && currentSticker != null && onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerClicked(currentSticker);
                }
                // The sticker stays selected after the up; only the icon is released.
                currentIcon = null;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private DelegatingSticker findIcon(float x, float y) {
        for (DelegatingSticker icon : icons) {
            // The first icon in list order within handleSize of its centre wins.
            if (calculateDistance(icon.touchX, icon.touchY, x, y) <= icon.handleSize) {
                return icon;
            }
        }
        return null;
    }

    private StickerBase findSticker(float x, float y) {
        Matrix inverse = new Matrix();
        float[] point = new float[2];
        for (int i = stickers.size() - 1; i >= 0; i--) {
            StickerBase sticker = stickers.get(i);
            // The inverse maps the touch into the sticker's own unscaled space, where the box is
            // 0..width by 0..height. Example: a matrix that scales by 2 then moves by (100, 100)
            // maps a touch at (300, 200) to (100, 50).
            sticker.matrix.invert(inverse);
            inverse.mapPoints(point, new float[] {x, y});
            if (point[0] >= 0 && point[1] >= 0 && point[0] <= sticker.getWidth() && point[1] <= sticker.getHeight()) {
                return sticker;
            }
        }
        return null;
    }
}
