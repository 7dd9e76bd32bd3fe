package app.bootstrap

import app.audit.lifecycle.AuditStateHolder

/** Whether the audit mode is on: the tabs of mode 1 stay hidden while it is. */
object ActivityCounter {
    fun isActive(): Boolean = AuditStateHolder.instance.value == true
}
