package app.component.activity

import android.app.Activity
import android.os.Bundle
import app.lifecycle2.RefreshListener

/** An empty screen that brings the app's task to the front (debug builds). */
class HostActivity : Activity(), RefreshListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
