/*
 * The contract FragmentFacade delegates to: build a fragment by tag and key, or report consent
 * through a callback.
 */
package app.core.common.module.fragment

import androidx.fragment.app.Fragment
import app.media.model.DialogCallback

public interface FragmentGateway {

    public abstract fun createFragment(subtag: Int, key: String): Fragment?

    public abstract fun checkConsent(callback: DialogCallback<Boolean>): Unit
}
