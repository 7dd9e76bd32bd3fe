package app.main.content.config

import app.config.model.ConfigStore

/**
 * The content SDK's environment: the news options it is started with, read from the config's msgCfg.
 */
object ContentEnv {

    val settings = Settings()

    class NewsOption(
        val useNewsAd: Boolean,
        val firstAd: Int,
        val adInterval: Int,
        val font: Int,
    )

    class Settings {
        fun getNewsOption(): NewsOption {
            val c = ConfigStore.loadConfig()?.msgCfg
            return if (c == null) NewsOption(false, 1, 3, 1)
            else NewsOption(c.isUseNewsAd, c.getNewsFirstAd(), c.getNewsAdInterval(), c.getNewsFont())
        }
    }
}
