package app.audit.lifecycle

import androidx.lifecycle.MutableLiveData

/** Whether the app runs in audit (review) mode; the home tabs are rebuilt when it changes. */
object AuditStateHolder {
    val instance = MutableLiveData<Boolean>()
}
