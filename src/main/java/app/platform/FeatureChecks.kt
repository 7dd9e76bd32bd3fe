package app.platform

import app.system.rom.RomDetector

/** Which vendor paths the live wallpaper takes on the current ROM. */
object FeatureChecks {
    /** The vendor ships its own live-wallpaper picker. */
    fun useVendorPicker(): Boolean = RomDetector.isPrimaryRom()

    /** The vendor sends its own state broadcast. */
    fun useVendorAction(): Boolean = RomDetector.isSecondaryRom()
}
