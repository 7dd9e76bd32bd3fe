/*
 * Single-method callback that acts on a given ImageView.
 */
package app.view.listener;

import android.widget.ImageView;

public interface ImageApplier {
    void apply(ImageView view);
}
