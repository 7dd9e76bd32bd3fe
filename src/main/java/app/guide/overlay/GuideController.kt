/*
 * Holds the guide currently on screen and a lazily created DazibaoGuide for click handlers, and
 * dismisses that guide on release.
 */
package app.guide.overlay

import app.common.text.LookupStrings
import app.config.model.ConfigStore
import app.ui.base.mvvm.BaseViewModel
import com.mc.cpyr.guide.Guide
import com.vellafen.module.dazibao.manager.DazibaoGuide

class GuideController : BaseViewModel() {

  var guide: Guide? = null

  val guideLazy = lazy { DazibaoGuide() }

  fun isGuideEnabled(): Boolean {
    // True only when a config loads and isSdkTypeMatch is false; a null config, msgCfg or field
    // gives false.
    return ConfigStore.loadConfig()?.msgCfg?.isSdkTypeMatch == false
  }

  override fun release() {
    guide?.dismiss()
  }

  companion object {
    init {
      LookupStrings.lookup(byteArrayOf(), 201)
    }
  }
}
