package app.delay

/** What a pop-up hands to the next ad step: the flow it belongs to. */
class EnterPacket {
    var flowKey: String = ""
}
