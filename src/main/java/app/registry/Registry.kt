/*
 * Keeps registered conditions keyed by type in one lazily created shared instance.
 */
package app.registry

import app.condition.TypedCondition

class Registry private constructor() {

    private val handlers by lazy { LinkedHashMap<Int, TypedCondition>() }

    fun register(condition: TypedCondition) {
        // Registering a condition with the same type replaces the earlier entry.
        handlers[condition.type] = condition
    }

    companion object {
        val instance: Registry by lazy { Registry() }
    }
}
