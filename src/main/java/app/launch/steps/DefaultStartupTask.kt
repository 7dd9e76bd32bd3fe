/*
 * Declares a ViewModel with no state or behaviour beyond its base class.
 */
package app.launch.steps

import androidx.lifecycle.ViewModel

class DefaultStartupTask : ViewModel()
