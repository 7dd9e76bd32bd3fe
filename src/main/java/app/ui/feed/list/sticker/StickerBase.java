/*
 * Abstract sticker that holds a transform matrix and two flip flags, while subclasses supply the
 * size, the drawable and the drawing. getCenter gives the center in local coordinates. mapCenter
 * passes that center through the matrix into view coordinates. getPoints writes the four local
 * corners, ordered according to the flip state.
 */
package app.ui.feed.list.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The default behaviour for stickers
 */
public abstract class StickerBase {
    public boolean flippedHorizontally;
    public boolean flippedVertically;
    /**
     * Scratch arrays are allocated once per sticker and reused; 9 holds a 3×3 matrix and 8 holds
     * four x,y corner pairs.
     */
    public final float[] matrixValues = new float[9];
    public final float[] boundsPoints = new float[8];
    public final float[] tmpPoint = new float[2];
    public final float[] mappedBounds = new float[8];
    public final float[] cornerPoints = new float[8];
    public final RectF rectBounds = new RectF();
    public final Matrix matrix = new Matrix();


    public abstract void draw(Canvas canvas);

    public abstract Drawable getDrawable();

    public abstract int getWidth();

    public abstract int getHeight();

    /**
     * 将sticker的边界框的中心点坐标映射到一个新的坐标系统中，
     * 并将映射后的坐标点存储在到dst数组中，同时将中心点坐标存储在中心点参数中。
     *
     * @param centerPoint
     * @param dst
     * @param map
     */
    public void mapCenter(PointF centerPoint, float[] dst, float[] map) {
        // map and dst each need at least two floats; centerPoint ends up holding the mapped point
        // rather than the local one. For a 100×60 sticker translated by (10, 20), the local (50,
        // 30) becomes (60, 50).
        getCenter(centerPoint);
        map[0] = centerPoint.x;
        map[1] = centerPoint.y;
        matrix.mapPoints(dst, map);
        centerPoint.set(dst[0], dst[1]);
    }

    public void getCenter(PointF center) {
        // Results are floats, so odd sizes keep the half; a width of 5 gives 2.5.
        center.set(getWidth() * 1.f / 2f, getHeight() * 1.f / 2f);
    }


    /**
     * 该函数根据水平和垂直翻转情况，获取并存储Sticker边界框四个角落的坐标点。
     *
     * @param pointStore
     */
    public void getPoints(float[] pointStore) {
        // Corners are written as four x,y pairs: top-left, top-right, bottom-left, bottom-right,
        // as displayed after flipping. Each flip swaps the matching coordinate, so a horizontal
        // flip of a 100×60 sticker starts at (100, 0).
        if (!flippedHorizontally) {
            if (!flippedVertically) {
                pointStore[0] = 0;
                pointStore[1] = 0;
                pointStore[2] = getWidth();
                pointStore[3] = 0;
                pointStore[4] = 0;
                pointStore[5] = getHeight();
                pointStore[6] = getWidth();
                pointStore[7] = getHeight();
            } else {
                pointStore[0] = 0;
                pointStore[1] = getHeight();
                pointStore[2] = getWidth();
                pointStore[3] = getHeight();
                pointStore[4] = 0;
                pointStore[5] = 0;
                pointStore[6] = getWidth();
                pointStore[7] = 0;
            }
        } else {
            if (!flippedVertically) {
                pointStore[0] = getWidth();
                pointStore[1] = 0;
                pointStore[2] = 0;
                pointStore[3] = 0;
                pointStore[4] = getWidth();
                pointStore[5] = getHeight();
                pointStore[6] = 0;
                pointStore[7] = getHeight();
            } else {
                pointStore[0] = getWidth();
                pointStore[1] = getHeight();
                pointStore[2] = 0;
                pointStore[3] = getHeight();
                pointStore[4] = getWidth();
                pointStore[5] = 0;
                pointStore[6] = 0;
                pointStore[7] = 0;
            }
        }
    }


}
