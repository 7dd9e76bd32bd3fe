/*
 * Sorts the device into one of five Rom values by its manufacturer name; each is-check compares
 * that result with one value and reads Build again on every call.
 */
package app.system.rom

import android.os.Build
import java.util.Locale

/** Tells the phone maker's system (ROM) the app runs on, from the device's manufacturer. */
object RomDetector {

    enum class Rom { MIUI, EMUI, COLOROS, FUNTOUCH, OTHER }

    /**
     * A null manufacturer becomes empty and falls to OTHER, and Locale.ROOT keeps the lowercasing
     * free of the device language. Example: HONOR becomes honor, so EMUI.
     */
    @JvmStatic
    fun currentRom(): Rom = when (Build.MANUFACTURER.orEmpty().lowercase(Locale.ROOT)) {
        "xiaomi" -> Rom.MIUI
        "huawei", "honor" -> Rom.EMUI
        "oppo" -> Rom.COLOROS
        "vivo" -> Rom.FUNTOUCH
        else -> Rom.OTHER
    }

    @JvmStatic
    fun isPrimaryRom(): Boolean = currentRom() == Rom.MIUI

    @JvmStatic
    fun isSecondaryRom(): Boolean = currentRom() == Rom.EMUI

    @JvmStatic
    fun isTertiaryRom(): Boolean = currentRom() == Rom.COLOROS

    @JvmStatic
    fun isQuaternaryRom(): Boolean = currentRom() == Rom.FUNTOUCH
}
