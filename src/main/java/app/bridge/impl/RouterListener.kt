package app.bridge.impl

/** The listener [RouterApi] takes is the bridge's [Session]. */
typealias RouterListener = Session
