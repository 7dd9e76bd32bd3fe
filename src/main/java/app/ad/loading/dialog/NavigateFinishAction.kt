package app.ad.loading.dialog

import app.common.text.LookupStrings
import com.alibaba.android.arouter.launcher.ARouter as RouterProvider
import photo.scan.PhotoScanActivity

internal class NavigateFinishAction(
    private val activity: PhotoScanActivity
) : (Int) -> Unit {

    override fun invoke(code: Int) {

        RouterProvider.getInstance().build(LookupStrings.decode(byteArrayOf(), 43)).navigation()

        activity.finish()
    }
}
