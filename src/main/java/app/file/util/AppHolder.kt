/*
 * A process-wide holder for the Application, which must be assigned before context is read.
 */
package app.file.util

import android.app.Application
import android.content.Context

object AppHolder {
    @JvmField
    val instance = this

    lateinit var application: Application

    val context: Context
        get() = application
}
