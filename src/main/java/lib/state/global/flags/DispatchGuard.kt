package lib.state.global.flags

/** A global switch that holds back the dispatch of system events while it is on. */
object DispatchGuard {
    @Volatile
    var blocked = false

    fun isBlocked(): Boolean = blocked
}
