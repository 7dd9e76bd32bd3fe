/*
 * Factory function passed to lazy; each call builds a new DefaultAppInfo.
 */
package app.component.config

import app.component.flags.DefaultAppInfo

object AppInfoFactory : Function0<Any> {
    override fun invoke(): Any {
        return DefaultAppInfo()
    }
}
