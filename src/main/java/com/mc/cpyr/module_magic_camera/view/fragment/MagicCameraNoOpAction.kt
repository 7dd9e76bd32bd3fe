/*
 * A function object that does nothing when invoked and returns Unit.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

object MagicCameraNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
