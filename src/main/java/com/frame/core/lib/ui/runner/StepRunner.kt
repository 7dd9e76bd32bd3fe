package com.frame.core.lib.ui.runner

/**
 * Runs a page's steps one after the other. A step answers whether the run goes on:
 * false stops it and runs [onCancel]; after the last step [onFinish] runs.
 */
class StepRunner(val name: String?) {

    var onCancel: Runnable? = null
    var onFinish: Runnable? = null

    private val steps = mutableListOf<suspend () -> Boolean>()

    var current = -1
        private set

    fun add(step: suspend () -> Boolean) {
        steps.add(step)
    }

    suspend fun start() {
        for (index in steps.indices) {
            current = index
            if (!steps[index]()) {
                onCancel?.run()
                return
            }
        }
        onFinish?.run()
    }

    suspend fun run() = start()
}
