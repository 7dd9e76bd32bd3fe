/*
 * Declares SeekBarFragment as a subclass of BaseViewModel with no members of its own.
 */
package app.ui.progress

import app.ui.base.mvvm.BaseViewModel

class SeekBarFragment: BaseViewModel() {

}
