/*
 * Reports through one boolean argument whether something has changed.
 */
package app.router.core.callback

/**
 * 路由回调接口
 */
interface RouteCallback {
    fun onChanged(hasChanges: Boolean)
}
