/*
 * Limits a view's clicks through RxBinding, so the first click runs onClick and further clicks
 * within 500 ms are dropped.
 */
package app.session

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/**
 * 为View扩展点击事件，并自动防抖（500ms）
 * @param onClick 点击事件回调
 */
fun View.onClickDebounced(
    onClick: (View) -> Unit
) {
    this.clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe { onClick(this) }
}
