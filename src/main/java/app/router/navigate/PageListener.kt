package app.router.navigate

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner as oO00OoOO_2

interface PageListener{
    fun onWebViewAttached(context: Context, presenter: oO00OoOO_2, webView: WebView)
    fun onPageFinished(view: WebView, url: String)
}
