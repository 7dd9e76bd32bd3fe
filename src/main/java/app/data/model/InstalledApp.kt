/*
 * Immutable record of one installed package: identity, version, label, install time, optional icon
 * and category.
 */
package app.data.model

import android.graphics.drawable.Drawable

data class InstalledApp(
    val packageName: String,
    val versionName: String,
    val label: String,
    val installTime: Long,
    val icon: Drawable?,
    val versionCode: Long,
    val category: String
)
