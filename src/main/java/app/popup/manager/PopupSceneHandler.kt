/*
 * Base for one popup scene: subclasses build its menu config and may override the condition check,
 * visibility, icon, progress page and scene info.
 */
package app.popup.manager

import android.ngctsxjt.jbfctseasy.R
import androidx.fragment.app.Fragment
import app.data.model.MenuItem
import app.data.model.PopupSceneConfig
import app.base.log.LogFactory
import app.media.model.BindCallback
import app.pages.ui.PagesFragment as PopupScenesPreFragment

abstract class PopupSceneHandler {
    private var config: MenuItem? = null

    // 检测条件，默认返回 false
    open suspend fun checkCondition(param: Any? = null): Boolean {
        // A handler that does not override this never reports its condition as met.
        return false
    }

    open fun shouldShow(scenes: Any?): Boolean {
        // The default ignores the scenes argument and always allows showing.
        return true
    }

    // 可选：获取图标 ID（由各 handler 自定义返回）
    open fun getIconResId(): Int {
        return R.drawable.glf
    }

    // 可选：获取过程页（由各 handler 自定义返回）
    open fun wrapFragment(
        onFinish: BindCallback<Fragment,Boolean>
    ): Fragment {
        return PopupScenesPreFragment.newInstance(onFinish)
    }

    // 缓存 config，首次使用时创建，后续复用
    fun getConfig(): MenuItem {
        // createConfig runs once per instance, on first call; every later call returns the cached
        // item.
        return config ?: createConfig().also { config = it }
    }

    // 可选：获取弹窗场景信息
    open fun getSceneInfo(): PopupSceneConfig? {
        return null
    }

    // the scene shown now, with the conditions its check page runs
    fun getCurrent(): PopupSceneConfig? = getSceneInfo()

    /**
     * Builds a new logger on each call, tagged with the concrete subclass name.
     */
    fun getLogger(): LogFactory.Logger = LogFactory.create(javaClass.simpleName)

    // 子类必须实现：创建配置
    protected abstract fun createConfig(): MenuItem


}
