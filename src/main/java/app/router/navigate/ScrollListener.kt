package app.router.navigate

import android.view.View
import app.navigation.Navigator
import com.tz.gg.pipe.us.DoIProvider2
import com.tz.gg.pipe.web.WebFragment
import support.strings.StringDecoder
import me.jessyan.autosize.utils.ScreenUtils

/**
 * @Description : Once the page is scrolled past two thirds of the screen height,
 * hands the fragment's url to the DoIProvider2 a single time
 *
 */
class ScrollListener(private val fragment: WebFragment) : View.OnScrollChangeListener {
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (!fragment.handledBack.get() && scrollY >= ScreenUtils.getScreenSize(fragment.activity)[1] * 2 / 3) {
            (Navigator.resolve(
                StringDecoder.decode(
                    byteArrayOf(), 239
                )
            ) as DoIProvider2?)?.handle(fragment.url)
            fragment.handledBack.set(true)
        }
    }
}
