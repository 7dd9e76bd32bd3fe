/*
 * Invoking an instance calls getOwnIp on the held repository.
 */
package app.weather.repository.impl

class OwnIpCoroutine constructor(
        private val repository: WeatherRepositoryHolder
){
    suspend operator fun invoke() = repository.repository.getOwnIp()
}
