/*
 * Takes a String emitted by an RxJava stream and builds share parameters from it, the share type
 * and a fixed entry. If SocialManager reports no agent for type 1, it only shows a toast.
 * Otherwise it merges the parameters into a second map and calls share.
 */
package app.gallery.dialog.handler

import android.widget.Toast
import app.base.di.AppComponentHolder
import app.util.text.codec.bytes.ByteStringDecoder
import com.mc.cpyr.wxsdk.WXManager
import com.vimedia.social.SocialManager
import io.reactivex.rxjava3.functions.Consumer
import support.strings.StringDecoder

class ShareConsumer<T>(
    private val shareType: Int,
    private val wxManager: WXManager
) : Consumer<T> {
    override fun accept(obj: T) {
        // The cast throws ClassCastException if the stream emits anything other than a String.
        val str = obj as String
        val hashMap: MutableMap<String, String> = HashMap()
        hashMap[ByteStringDecoder.decode(byteArrayOf(), 125)] = str
        hashMap[StringDecoder.decode(byteArrayOf(), 44)] = shareType.toString()
        hashMap[StringDecoder.decode(byteArrayOf(), 122)] =
            StringDecoder.decode(byteArrayOf(), 61)
        // Without a social agent only a toast is shown; otherwise the share parameters are handed over.
        if (!SocialManager.getInstance().isSupportSocialAgent(1)) {
            val toast = Toast.makeText(
                AppComponentHolder.baseAppComponent.context(),
                ByteStringDecoder.decode(byteArrayOf(), 249),
                Toast.LENGTH_SHORT
            )
            toast.show()
        } else {
            // shareMap starts with its own two entries, including a second copy of shareType under
            // another key.
            val shareMap: HashMap<String, String> = HashMap()
            shareMap[StringDecoder.decode(byteArrayOf(), 234)] =
                StringDecoder.decode(byteArrayOf(), 129)
            shareMap[StringDecoder.decode(byteArrayOf(), 22)] = shareType.toString()
            // Entries from hashMap are copied in last, so on a key clash the value from hashMap
            // overwrites the seeded one.
            for (key in hashMap.keys) {
                shareMap[key] = hashMap.getValue(key)
            }
            SocialManager.getInstance().share(shareMap)
        }
    }

}
