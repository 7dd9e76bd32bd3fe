package ad.event.log

import android.view.View
import android.view.ViewGroup
import app.media.model.BindCallback
import com.vimedia.ad.nat.NativeData

/** Hands the rendered container and its clickable views to the SDK's native data. */
class NativeDataBinder(private val data: NativeData) : BindCallback<ViewGroup, List<View>> {
    override fun onResult(a: ViewGroup, b: List<View>) = data.registerView(a, b)
}
