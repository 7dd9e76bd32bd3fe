/*
 * A sticker that paints a Drawable at the drawable's intrinsic size, transformed by the sticker's
 * matrix.
 */
package app.ui.feed.list.sticker;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sticker that draws a {@link Drawable}.
 */
public class DrawableSticker extends StickerBase {

  public Drawable drawable;
  public Rect bounds;

  public DrawableSticker(Drawable drawable) {
    this.drawable = drawable;
    // bounds is computed once from the intrinsic size at construction, so assigning a new drawable
    // later keeps the old bounds.
    bounds = new Rect(0, 0, getWidth(), getHeight());
  }

  @Override public void draw(Canvas canvas) {
    // save and restore undo the concat, so the canvas matrix is unchanged for whatever draws next.
    canvas.save();
    canvas.concat(matrix);
    drawable.setBounds(bounds);
    drawable.draw(canvas);
    canvas.restore();
  }

  @Override public int getWidth() {
    return drawable.getIntrinsicWidth();
  }

  @Override public int getHeight() {
    return drawable.getIntrinsicHeight();
  }

  @Override public Drawable getDrawable() {
    return drawable;
  }

}
