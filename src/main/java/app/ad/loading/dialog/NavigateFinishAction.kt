/*
 * Ignores its code argument, opens an ARouter route decoded via LookupStrings, then finishes the
 * held PhotoScanActivity.
 */
package app.ad.loading.dialog

import app.common.text.LookupStrings
import com.alibaba.android.arouter.launcher.ARouter
import photo.scan.PhotoScanActivity

internal class NavigateFinishAction(
    private val activity: PhotoScanActivity
) : (Int) -> Unit {

    override fun invoke(code: Int) {

        ARouter.getInstance().build(LookupStrings.decode(byteArrayOf(), 43)).navigation()

        activity.finish()
    }
}
