package app.weather.provider

/** Hands out the one weather repository, built on first use. */
class RepositoryProvider private constructor() {
    companion object {
        val appComponent = lazy { RepositoryProvider() }
    }

    val repositoryLazy = lazy { WeatherRepository() }
}
