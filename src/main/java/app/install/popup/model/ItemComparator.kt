/*
 * Orders installed apps by version code, highest first.
 */
package app.install.popup.model

import app.data.model.InstalledApp

class ItemComparator : Comparator<InstalledApp> {
    override fun compare(a: InstalledApp, b: InstalledApp): Int = compareValues(
        b.versionCode,
        a.versionCode
    )
}
