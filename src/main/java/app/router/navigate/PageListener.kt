/*
 * Lets a host learn when a WebView is attached and when a page finishes; BaseWebViewClient calls
 * onPageFinished.
 */
package app.router.navigate

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

interface PageListener{
    fun onWebViewAttached(context: Context, presenter: LifecycleOwner, webView: WebView)
    fun onPageFinished(view: WebView, url: String)
}
