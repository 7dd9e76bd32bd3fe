/*
 * Ignores the value returned by an evaluateJavascript call and logs a debug line containing the
 * controller's url.
 */
package app.router.navigate

import android.webkit.ValueCallback
import app.base.log.LogFactory
import o000OO0O.oOOoOOOo.oOo00OoO_2

class JsResultCallback<T>(val controller: ViewModelFactory) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) { LogFactory.debug("${oOo00OoO_2.oOOooOo0(byteArrayOf(), 143)}${controller.url}") }
}
