// Stand-in for the vimedia SDK's SocialManager (WeChat sharing): shares through the plain Android share sheet.
package com.vimedia.social

import android.content.Intent
import android.net.Uri
import app.base.di.baseAppComponent
import java.io.File

class SocialManager private constructor() {

    /** The plain share sheet stands for every social agent. */
    fun isSupportSocialAgent(type: Int): Boolean = true

    /**
     * Opens the share sheet with the parameters: a value naming an existing file goes as the picture,
     * the other values as the text.
     */
    fun share(params: HashMap<String, String>) {
        val context = baseAppComponent.getContext()
        val picture = params.values.map { File(it) }.firstOrNull { it.isFile }
        val send = Intent(Intent.ACTION_SEND)
        if (picture != null) {
            send.type = "image/*"
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture))
        } else {
            send.type = "text/plain"
        }
        send.putExtra(Intent.EXTRA_TEXT, params.values.filter { it != picture?.path }.joinToString(" "))
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        private val instance = SocialManager()

        @JvmStatic
        fun getInstance(): SocialManager = instance
    }
}
