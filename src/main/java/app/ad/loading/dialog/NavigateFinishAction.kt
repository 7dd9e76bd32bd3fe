package app.ad.loading.dialog

import app.common.text.LookupStrings
import app.router.core.api.launcher.RouterProvider
import photo.scan.PhotoScanActivity

internal class NavigateFinishAction(
    private val activity: PhotoScanActivity
) : (Int) -> Unit {

    override fun invoke(code: Int) {

        RouterProvider.getInstance().build(LookupStrings.decode(byteArrayOf(), 43)).navigation()

        activity.finish()
    }
}
