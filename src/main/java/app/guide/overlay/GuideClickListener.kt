package app.guide.overlay

import android.view.View
import app.bootstrap.EventDispatcher
import app.cache.store.KvStore
import app.common.text.LookupStrings

// Records the click time, dismisses the guide and reports the click.
class GuideClickListener(private val owner: GuideBuilderLambda) : View.OnClickListener {
    override fun onClick(v: View?) {
        KvStore.instance.putLong(System.currentTimeMillis())
        owner.outer.owner.guide?.dismiss()
        EventDispatcher.dispatch(LookupStrings.decode(byteArrayOf(), 97))
    }

}
