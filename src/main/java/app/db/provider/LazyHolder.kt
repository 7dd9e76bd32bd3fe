package app.db.provider

import com.vellafen.api.db.JunkDatabase
import shared.lazy.core.delegate.LazyFactory

class LazyHolder {
    val lazyDatabase = LazyFactory.create {
        // Build the shared database on first use, guarded by the companion lock
        val database = synchronized(JunkDatabase) {
            if (JunkDatabase.instance == null) {
                JunkDatabase.initInstance()
            }
            JunkDatabase.instance!!
        }
        database.junkDao()
    }
}
