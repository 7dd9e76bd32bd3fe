package app.ad.callback

import android.content.Context
import android.net.Uri
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import support.live.Emitter

/**
 * Starts the content SDK once and publishes whether it started.
 */
object DpSdkInitializer {

    @JvmField
    val instance = this

    /** True once the SDK has started; false when it failed. */
    @JvmField
    val initResult = InitResult()

    /** The user id the SDK was last started with, if any. */
    var userId: String? = null
        private set

    @JvmStatic
    fun initSdk(context: Context, userId: String?) {
        if (initResult.value == true) return
        this.userId = userId
        DPSdk.init(
            context.applicationContext ?: context,
            DPSdkConfig.Builder()
                .initListener { success -> initResult.setResult(success) }
                .build()
        )
    }

    /** The search target for a typed word, none for an empty one. The search site's address is not in the code, so the target is the encoded word. */
    @JvmStatic
    fun withUserId(word: String?): String? = if (word.isNullOrBlank()) null else Uri.encode(word.trim())

    class InitResult : Emitter<Boolean>() {
        fun setResult(success: Boolean) = post(success)
    }
}
