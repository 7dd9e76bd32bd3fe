// Stand-in for CameraX's device camera (androidx.camera.core.CameraX, the 1.0.0-alpha calls the app makes).
package androidx.camera.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Binds use cases to a lifecycle: they start when bound and stop when unbound or when the owner is destroyed. */
object CameraX {

    enum class LensFacing { FRONT, BACK }

    private val bound = LinkedHashMap<UseCase, LifecycleOwner>()

    @JvmStatic
    fun bindToLifecycle(owner: LifecycleOwner, vararg useCases: UseCase) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        for (useCase in useCases) {
            if (bound.put(useCase, owner) == null) useCase.onAttach()
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) unbind(*useCases)
        })
    }

    @JvmStatic
    fun unbind(vararg useCases: UseCase) {
        for (useCase in useCases) {
            if (bound.remove(useCase) != null) useCase.onDetach()
        }
    }

    @JvmStatic
    fun unbindAll() = unbind(*bound.keys.toTypedArray())

    @JvmStatic
    fun isBound(useCase: UseCase): Boolean = bound.containsKey(useCase)

    /** The id of the device camera facing [lensFacing]: "0" for the back one, "1" for the front one. */
    @JvmStatic
    fun getCameraWithLensFacing(lensFacing: LensFacing): String =
        if (lensFacing == LensFacing.BACK) "0" else "1"
}

/** A job of the camera (preview, analysis) with the lens and the resolution it asks for. */
abstract class UseCase(val lensFacing: CameraX.LensFacing, val targetResolution: android.util.Size) {
    internal abstract fun onAttach()
    internal abstract fun onDetach()
}
