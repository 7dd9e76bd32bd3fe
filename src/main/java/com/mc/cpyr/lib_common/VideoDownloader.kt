/*
 * Returns the path of wallpaper.mp4 in a video folder under external app files, or under internal
 * files when external storage is unavailable, creating the folder first.
 */
package com.mc.cpyr.lib_common

import app.base.di.AppComponentHolder
import java.io.File

/** Where a video wallpaper is downloaded to. */
object VideoDownloader {

    @JvmStatic
    fun videoDownload(): String {
        val context = AppComponentHolder.baseAppComponent.context
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "video")
        dir.mkdirs()
        return File(dir, "wallpaper.mp4").path
    }
}
