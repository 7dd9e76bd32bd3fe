package app.connectivity

/** A holder of a broadcast receiver that [register] puts in place. */
abstract class ReceiverRegistrar {

    abstract fun register()
}
