/*
 * Shows a full-screen, transparent, top-anchored dialog that loads one ad into binding.adContainer
 * and reports back through a single callback. Factory.create must set args and callback before the
 * fragment is shown. onSaveInstanceState and onCreate carry args across recreation, but a
 * recreated fragment has no callback and closes itself. onViewCreated checks the ad id and cache
 * state, then either asks FeedAdLoader to load the ad, with StatusConsumer and RefreshListener
 * bound to this fragment, or sets result code -2 and dismisses. Every dismissal sends the callback
 * one ERROR result for the ad id and then clears it.
 */
package ad.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.host.app.R
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.media.model.DialogCallback
import ad.request.loader.impl.FeedAdLoader
import app.ui.host.ViewGroupHost
import app.ad.nativead.model.AdStatusResult
import ad.status.AdRequest
import app.ad.ui.databinding.StatusDialogFldBinding
import app.base.log.LogFactory as LogUtil
import app.base.ui.dialog.fragment.BaseDialogFragment
import app.base.ui.dialog.fragment.widget.BaseDialog
import app.runtime.call.support.OutlinedCalls
import app.util.text.TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.strings.StringDecoder
import ad.dialog.DialogStateHandler as RefreshListener

class AdDialogFragment : BaseDialogFragment() {
    /**
     * Only create sets this. Because onDismiss clears it after one result, a second dismissal
     * reports nothing.
     */
    var callback: DialogCallback<AdStatusResult<AdRequest>>? = null

    lateinit var binding: StatusDialogFldBinding

    /**
     * Reading this before create or restoration has set it throws
     * UninitializedPropertyAccessException. createBinding, onViewCreated, onDismiss and
     * onSaveInstanceState all read it.
     */
    lateinit var args: DialogArgs
        private set

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = StatusDialogFldBinding.inflate(inflater, container, false)

        // The loading view starts visible only when forceReload is true; otherwise it is removed
        // from layout.
        if (args.forceReload) {
            binding.loadingView.visibility = View.VISIBLE
        } else {
            binding.loadingView.visibility = View.GONE
        }

        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restored with its page, it reads its arguments back; its callback is lost, so it closes
        savedInstanceState?.getBundle("args")?.let {
            // A missing adId falls back to the empty string, which onViewCreated treats as not
            // requestable and then dismisses. Missing booleans read as false.
            args = DialogArgs(it.getString("adId", ""), it.getBoolean("preloaded"), it.getBoolean("showProgress"), it.getBoolean("forceReload"))
            // dismissOnError is not a constructor parameter, so it is restored separately after
            // the object is built.
            args.dismissOnError = it.getBoolean("dismissOnError")
        }
        if (callback == null) dismissAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones onCreate reads. The fragment stores args itself because
        // create sets them as fields, not as fragment arguments.
        outState.putBundle("args", Bundle().apply {
            putString("adId", args.adId)
            putBoolean("preloaded", args.preloaded)
            putBoolean("showProgress", args.showProgress)
            putBoolean("forceReload", args.forceReload)
            putBoolean("dismissOnError", args.dismissOnError)
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseDialog(context, R.style.AdDialogTheme).apply {
            // A dim amount of 0 leaves whatever is behind the dialog undarkened.
            window?.setDimAmount(0f)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The status is ERROR however the dialog was closed, and dismissOnError only changes which
        // message is sent.
        callback?.also {
            it.accept(
                    AdStatusResult(
                            value = AdRequest(args.adId),
                            status = AdStatus.ERROR,
                            message = if (args.dismissOnError) StringDecoder.decode(byteArrayOf(), 37) else StringDecoder.decode(byteArrayOf(), 6),
                    )
            )
        }

        // release the reference.
        callback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The window is null when no dialog exists, and then none of these settings apply.
        dialog?.window?.apply {
            // 5638: immersive sticky, full-screen and hide-navigation system UI flags
            OutlinedCalls.invokeOnView(byteArrayOf(), 173, decorView, 5638)
            // Cutout mode exists only from API 28 onward, so older devices keep the default layout
            // around the cutout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply {
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }
        }

        // canRequest is cleared in two cases. If adId is empty, it is cleared. If preloaded is
        // false and the loader has no cached ad, it is cleared too: adId "x" with preloaded false
        // and a cache miss gives false. Preloaded true skips the cache check entirely.
        var canRequest = true
        val adId = args.adId
        val preloaded = args.preloaded
        val logTag = StringDecoder.decode(byteArrayOf(), 236)
        val builder = StringBuilder()
        OutlinedCalls.appendToBuilder(byteArrayOf(), 64, builder, adId)
        LogUtil.logError(logTag, builder.append(StringDecoder.decode(byteArrayOf(), 104)).append(preloaded).toString())
        if (adId.isEmpty()) {
            LogUtil.logError(TextDecoder.decode(byteArrayOf(), 179), TextDecoder.decode(byteArrayOf(), 38))
            canRequest = false
        } else if (!preloaded) {
            if (!FeedAdLoader.getInstance().isAdCached(adId)) {
                canRequest = false
                LogUtil.logError(TextDecoder.decode(byteArrayOf(), 195), TextDecoder.decode(byteArrayOf(), 84))
                FeedAdLoader.getInstance().isAdReady(adId)
            }
        }

        if (canRequest) {
            // StatusConsumer receives the request objects and attaches a parent holder to each.
            // RefreshListener is also bound to this fragment.
            FeedAdLoader.getInstance()
                    .requestAd(
                            adUnit = adId,
                            host = ViewGroupHost(binding.adContainer),
                            appComponent = this@AdDialogFragment,
                            requestCallback = StatusConsumer(this),
                            callback = RefreshListener(this)
                    )
        } else {
            // The result code -2 is set before dismissing, and onDismiss still sends the ERROR
            // result to the callback afterward.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onPrepareDialog() {

    }

    /**
     * This matches the style passed to BaseDialog in onCreateDialog.
     */
    override fun getTheme() = R.style.AdDialogTheme

    override fun getBackgroundDrawable(): Drawable {
        return resources.getDrawable(android.R.color.transparent, null)
    }

    /**
     * Together with MATCH_PARENT width and height, this anchors the dialog at the top and lets it
     * fill the window.
     */
    override fun getDialogPosition(): Int {
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }

    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Arguments of the dialog. */
    class DialogArgs constructor(
        val adId: String,
        val preloaded: Boolean,
        val showProgress: Boolean,
        val forceReload: Boolean
    ) {
        /**
         * dismissOnError is left out of equals, hashCode and toString, so two args that differ
         * only in this flag compare equal.
         */
        var dismissOnError = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DialogArgs) return false
            if (adId != other.adId) return false
            if (preloaded != other.preloaded) return false
            if (showProgress != other.showProgress) return false
            if (forceReload != other.forceReload) return false
            return true
        }

        override fun hashCode(): Int {
            var result = adId.hashCode()
            // Each boolean adds 1 or 0 after multiplying by 31. With preloaded true and the other
            // two flags false, the result is 29791 * adId.hashCode() + 961.
            result = 31 * result + (if (preloaded) 1 else 0)
            result = 31 * result + (if (showProgress) 1 else 0)
            result = 31 * result + (if (forceReload) 1 else 0)
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                    .append(TextDecoder.decode(byteArrayOf(), 122)).append(adId)
                    .append(StringDecoder.decode(byteArrayOf(), 99))
                    .append(preloaded)
                    .append(StringDecoder.decode(byteArrayOf(), 20)).append(showProgress)
                    .append(StringDecoder.decode(byteArrayOf(), 179)).append(forceReload)
            return OutlinedCalls.finishBuilder(byteArrayOf(-52), 229, builder)
        }

    }

    companion object Factory {
        init {
            StringDecoder.decode(byteArrayOf(), 150)
        }

        /**
         * The fields are set right after construction. This must happen before the fragment
         * reaches onCreate, or onCreate dismisses it at once.
         */
        fun create(args: DialogArgs, consumer: DialogCallback<AdStatusResult<AdRequest>>) = AdDialogFragment().apply {
            this.args = args
            this.callback = consumer
        }
    }

}
