package app.bridge.handler

/**
 * 提供 IntentHandler 的接口。
 */
interface HandlerProvider {
    fun getHandler(): IntentHandler
}
