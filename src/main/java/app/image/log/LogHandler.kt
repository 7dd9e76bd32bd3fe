/*
 * Sink receiving a log level, tag, message and optional throwable.
 */
package app.image.log

interface LogHandler {
    fun log(i: Int, str: String, str2: String, th: Throwable?)
}
