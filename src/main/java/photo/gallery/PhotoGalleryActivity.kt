/*
 * Shows a two-tab photo gallery. onCreate inflates the data-binding layout, backs the ViewPager
 * with a pager adapter and draws dividers between the tabs. It then links the TabLayout and
 * ViewPager through TabLayoutMediator, which labels positions 0 and 1 from string resources.
 * initView makes the window draw edge to edge with a light status bar. Tab selections, every
 * resume and the back button send events through EventReporter, and resume and back also call
 * StatsAgent.applyFace.
 */
package photo.gallery

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.toolkit.easy.R
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout

import app.bootstrap.EventDispatcher as EventReporter
import app.anim.util.pxToDp
import app.camera.face.dispatch.FaceConfig as StatsAgent
import app.ui.list2.TabPagerAdapter as GalleryPagerAdapter
import core.gallery.photo.ui.databinding.ActivityPhotoGalleryBinding
import app.framework.ui.core.page.host.FragmentHost as BaseActivity
import app.base.log.LogFactory as Logger
import support.strings.StringDecoder
import core.util.view.helper.ViewHelper
import com.google.android.material.tabs.TabLayoutMediator

import androidx.databinding.DataBindingUtil
import app.util.text.TextDecoder

/**
 * Registers this activity under this path so it can be opened through ARouter.
 */
@Route(path = "/photo/gallery")
class PhotoGalleryActivity : BaseActivity() {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun initView() {
        getWindow().setStatusBarColor(Color.TRANSPARENT)
        val decorView: View = getWindow().getDecorView()
        // Lets the content extend under the status bar
        ViewHelper.invokeWithInt(byteArrayOf(), 173, decorView, View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Display cutout mode exists only from API 28; the changed attributes take effect only
        // once they are set back on the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val lp = getWindow().getAttributes()
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            getWindow().setAttributes(lp)
        }

        //状态栏设置暗色字体
        var decor: View = getWindow().getDecorView()

        // Assigning systemUiVisibility replaces the whole flag set written above, so LAYOUT_STABLE
        // is dropped and only light status bar and layout fullscreen remain; the light status bar
        // flag exists only from API 23.
        decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityPhotoGalleryBinding>(this, R.layout.activity_photo_gallery) as ActivityPhotoGalleryBinding
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager

        viewPager.adapter = GalleryPagerAdapter(this)

        // The cast throws ClassCastException if the TabLayout's first child is not a LinearLayout;
        // SHOW_DIVIDER_MIDDLE puts the divider only between tabs, not at the ends.
        val mLinearLayout = tabLayout.getChildAt(0) as LinearLayout
        mLinearLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        mLinearLayout.dividerDrawable = ContextCompat.getDrawable(this, R.drawable.tab_divider)
        mLinearLayout.dividerPadding = pxToDp(12.0f)

        val TabSelectedListener = TabSelectedListener()
        tabLayout.addOnTabSelectedListener(TabSelectedListener)

        // attach() throws IllegalStateException if the ViewPager has no adapter, so the adapter
        // must be set first; any position other than 0 or 1 gets null text.
        TabLayoutMediator(
            tabLayout,
            viewPager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.setText(
                        when (position) {
                            0 -> getString(R.string.tab_first)
                            1 -> getString(R.string.tab_second)
                            else -> null
                        }
                    )
                }
            }).attach()

        // Both reporting calls run before finish() closes the activity.
        binding.btnBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                EventReporter.log( StringDecoder.decode(byteArrayOf(),217))
                StatsAgent.applyFace(StringDecoder.decode(byteArrayOf(),177))
                finish()
            }

        })

    }

    override fun onResume() {
        // Runs on every resume, so each return to this screen reports again.
        super.onResume()
        EventReporter.log(TextDecoder.decode(byteArrayOf(),158))
        StatsAgent.applyFace(StringDecoder.decode(byteArrayOf(),57))
    }

    /**
     * Logs the position on every selection, printing null for a null tab. It then reports one
     * event for position 0 or 1, while a null tab or any other position reports nothing. Unselect
     * and reselect do nothing.
     */
    class TabSelectedListener : TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab?) {
            Logger.debug( StringDecoder.decode(byteArrayOf(),182)+ tab?.position)
            if (tab != null) {
                if (tab.position==0){
                    EventReporter.log(TextDecoder.decode(byteArrayOf(),92))
                }else if (tab.position==1){
                    EventReporter.log(TextDecoder.decode(byteArrayOf(),182))
                }
            }

        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    }
}
