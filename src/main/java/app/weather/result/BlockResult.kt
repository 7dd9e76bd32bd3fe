package app.weather.result

/** Outcome of one repository call: its data, or the error that stopped it. */
class BlockResult<T>(
    @JvmField val data: T?,
    @JvmField val error: Throwable? = null
) {
    val isSuccess: Boolean
        get() = error == null

    val hasData: Boolean
        get() = data != null
}
