package app.ads.config

/**
 * [广告配置] AdConfigBase 的抽象子类
 */
abstract class RefreshListener : AdConfigBase() {

}
