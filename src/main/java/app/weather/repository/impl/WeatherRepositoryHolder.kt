package app.weather.repository.impl

import app.weather.provider.RepositoryProvider

/**
 * Holds the repository taken from the lazily created provider instance.
 * */
class WeatherRepositoryHolder private constructor() {
    companion object{
        val instance: WeatherRepositoryHolder? = null
        /**
         * lazy builds one holder on first access, synchronized by default.
         */
        val appComponent = lazy { WeatherRepositoryHolder() }
    }
    /**
     * Resolved once, when the holder is constructed.
     */
    val repository = RepositoryProvider.appComponent.value.repositoryLazy.value
}
