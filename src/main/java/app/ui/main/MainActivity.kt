package app.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.main.app.R
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.lib_common.utils.Source
import com.tz.gg.kits.kl.KHReceiver
import com.tz.gg.kits.newtab.TabsManager
import app.framework.ui.core.page.host.FragmentHost
import core.base.ui.common.lifecycle.observer.ObserverWrapper
import app.bootstrap.EventDispatcher as ContinuationFunction
import app.bootstrap.ActivityCounter
import app.audit.lifecycle.AuditStateHolder
import app.tabs.TabSelector
import app.tabs.TabsView as TabsHost
import app.tabs.TabsObserver
import app.ui.tabs.FragmentTabItem as TabItem
import app.ui.tabs.ThemeDefaults
import app.camera.registry.ViewTypeRegistry
import core.module.home.stats.source.TabPositionListener
import app.sync3.NetworkUpdateScheduler
import app.camera.image.MmkvHolder
import app.databinding.layout.TabPagerBinding
import app.mirorio.route.finish.FinishListener
import app.tabs.menu.items.ConditionalTab
import app.tabs.menu.items.TabItem as DefaultTab
import app.tabs.menu.items.LoginGatedTab
import app.tabs.menu.items.PlainTab
import app.tabs.menu.items.SimpleTab
import app.tabs.menu.items.SubTab
import app.tabs.menu.items.SubTabExtra
import app.base.log.LogFactory as Logger
import app.media.model.Marker
import core.util.view.helper.ViewHelper as ReflectInvoker
import app.util.text.TextDecoder
import support.strings.StringDecoder

/**
 * The router opens this activity when asked for the path "/app/main".
 */
@Route(path = "/app/main")
class MainActivity : FragmentHost(), TabsHost, Marker {
  /**
   * Assigned in initContentView, so every access through tabLayout, viewPager or selectTabByTitle
   * must come after that call.
   */
  private lateinit var binding: TabPagerBinding
  /**
   * Built on first use, which is in initView; the activity is passed as both arguments, and its
   * tabLayout and viewPager are reached later through tabHost.
   */
  private val tabsManager by lazy { TabsManager(this, this) }
  /**
   * Each of the four matched actions selects one tab by its title through selectTabByTitle; an
   * action that matches no branch does nothing.
   */
  private val tabReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
      when (intent?.action) {
        StringDecoder.decode(byteArrayOf(), 64) -> selectTabByTitle(StringDecoder.decode(byteArrayOf(), 91))
        StringDecoder.decode(byteArrayOf(), 177) -> selectTabByTitle(StringDecoder.decode(byteArrayOf(), 124))
        TextDecoder.decode(byteArrayOf(), 248) -> selectTabByTitle(StringDecoder.decode(byteArrayOf(), 95))
        TextDecoder.decode(byteArrayOf(), 206) -> selectTabByTitle(TextDecoder.decode(byteArrayOf(), 113))
      }
    }
  }

  /**
   * Walks indexes 0 until tabCount, skips nulls and takes the first tab whose text equals the
   * title. For tabs "A", "B", "C" and title "B", index 1 is selected. If nothing matches, nothing
   * changes, while a null title matches a tab whose text is null.
   */
  private fun selectTabByTitle(title: String?) {
    val tab = (0 until binding.tabLayout.tabCount)
        .mapNotNull { binding.tabLayout.getTabAt(it) }
        .find { title == it.text }

    tab?.select()
  }

  /**
   * A null registry value or an empty item list is logged and yields null. Otherwise items with
   * mode 1 are dropped while ActivityCounter.isActive() is true. Each remaining item is mapped to
   * the registered view type for its type, and items with no registered type are dropped. The
   * label is set on that shared object, from the item name or else its key. For example, items of
   * mode 1 and mode 0 while active leave only the mode 0 one.
   */
  override val tabs: List<TabItem>?
    get() {
      val registry = ViewTypeRegistry.getInstance().registry.value
      if (registry == null) {
        Logger.logError(TextDecoder.decode(byteArrayOf(), 211), TextDecoder.decode(byteArrayOf(), 127))
      } else if (registry.items.isNullOrEmpty()) {
        Logger.logError(TextDecoder.decode(byteArrayOf(), 207), StringDecoder.decode(byteArrayOf(), 205))
      }else{
        return registry.items
            ?.filter { !(it.getMode() == 1 && ActivityCounter.isActive()) }
            ?.mapNotNull { item ->
              ViewTypeRegistry.getInstance().viewTypes.value?.get(item.type)
                  ?.also { it.label = item.name ?: it.getKey() }
            }

      }
      // Reached only from the two logging branches.
      return null
    }

  override val tabLayout: TabLayout
    get() = binding.tabLayout

  override val viewPager: ViewPager
    get() = binding.viewPager

  override fun setTabAt(position: Int, tab: TabItem?) {
    // The source is recorded before the null check, so a null tab still sets it.
    TabPositionListener.setSource(Source.TAB)
    if (tab == null) return

    val registeredTabs = ViewTypeRegistry.getInstance().viewTypes.value
    // Does nothing when viewTypes has no value or no entry for the tab's type.
    registeredTabs?.get(tab.getType())?.registerTab()
  }

  override fun refresh() {

  }

  override fun initContentView(savedInstanceState: Bundle?) {
    // Must run before initView, which reads binding throughout.
    binding = DataBindingUtil.setContentView(this, R.layout.tab_pager)
  }

  override fun initView() {
    // The seven view types are registered before the tab manager is set up, so that later lookups
    // by type in tabs and setTabAt can find them.
    ViewTypeRegistry.getInstance().register(PlainTab())
    ViewTypeRegistry.getInstance().register(SimpleTab())
    ViewTypeRegistry.getInstance().register(ConditionalTab())
    ViewTypeRegistry.getInstance().register(LoginGatedTab())
    ViewTypeRegistry.getInstance().register(DefaultTab())
    ViewTypeRegistry.getInstance().register(SubTab())
    ViewTypeRegistry.getInstance().register(SubTabExtra())
    MmkvHolder.getStore().track(TextDecoder.decode(byteArrayOf(), 118))
    ContinuationFunction.log(StringDecoder.decode(byteArrayOf(), 7))
    window.apply {
      // Zero is a fully transparent status bar colour.
      statusBarColor = 0
      // Layout behind the system bars, applied to the decor view
      ReflectInvoker.invokeWithInt(byteArrayOf(), 173, decorView,
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

      // Handle display cutout on Android P+
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // The changed parameters are assigned back through the attributes setter, which applies
        // them to the window.
        attributes = attributes.apply {
          layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
      }
    }
    // Light status bar while keeping the fullscreen layout
    ReflectInvoker.invokeWithInt(byteArrayOf(), 49, window.decorView,
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

    // Set as shared defaults before the tabs are refreshed below.
    ThemeDefaults.defaultColor = R.color.tab_text
    ThemeDefaults.defaultTextSize = 12f

    tabsManager.apply {
      // The listener is attached before the pager is linked, so it is in place when refreshTabs
      // fills the tabs.
      tabHost.tabLayout.addOnTabSelectedListener(tabSelectedListener)
      tabHost.tabLayout.setupWithViewPager(tabHost.viewPager)
      refreshTabs()
    }

    // The host acts as lifecycle owner, so the manager gets the Boolean state changes only while
    // the host lifecycle allows delivery.
    AuditStateHolder.instance.observe(
        tabsManager.host,
        ObserverWrapper(TabsObserver<Boolean>(tabsManager))
    )

    // The manager also follows the host lifecycle directly.
    tabsManager.host.lifecycle.addObserver(tabsManager)

    KHReceiver(FinishListener(this)).observeLifecycle(this)

    // Registered here and paired with the unregister call in onDestroy; without that pair the
    // receiver would outlive the activity.
    LocalBroadcastManager.getInstance(this).registerReceiver(tabReceiver, IntentFilter().apply {
      addAction(TextDecoder.decode(byteArrayOf(), 165))
      addAction(StringDecoder.decode(byteArrayOf(), 155))
      addAction(StringDecoder.decode(byteArrayOf(), 51))
      addAction(StringDecoder.decode(byteArrayOf(), 2))
      addAction(StringDecoder.decode(byteArrayOf(), 55))
    })

    // A ViewPager keeps this many pages alive on each side of the current one.
    binding.viewPager.offscreenPageLimit = 5

    NetworkUpdateScheduler.scheduleUpdate(2L)

    // Starts on the first tab; if the layout has no tabs, the safe call skips this.
    tabsManager.tabHost.tabLayout.getTabAt(0)?.select()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Removes the receiver registered in initView, so no broadcast reaches the destroyed activity.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(tabReceiver)
  }

  companion object {
    init {
      StringDecoder.decode(byteArrayOf(), 134)
      TextDecoder.decode(byteArrayOf(), 19)
      StringDecoder.decode(byteArrayOf(), 24)
      TextDecoder.decode(byteArrayOf(), 42)
      StringDecoder.decode(byteArrayOf(), 16)
      TextDecoder.decode(byteArrayOf(), 114)
      TextDecoder.decode(byteArrayOf(), 180)
    }
  }
}
