/*
 * Hosts a full-screen text input page. On creation it finishes every other tracked activity,
 * schedules a keyboard task, hides both action bars and lets the layout draw behind a transparent
 * status bar. It then fills the edit field from a string extra and puts the cursor at the end.
 * submitInput maps the typed text through DpSdkInitializer.withUserId and opens WebViewActivity
 * only when that gives a non-empty result. bindEvents passes this activity to separate listener
 * objects for the save button, the editor action and the close button.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.graphics.Color
import android.ngctsxjt.jbfctseasy.R
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import app.activity.ActivityTracker
import app.core.common.module.fragment.FragmentTag
import app.ui.base2.ApiViewModel
import app.ui.base2.DefaultApiViewModel
import app.ui.binding.base.BindingActivity
import app.module.news.ui.databinding.HotInputBinding
import app.hot.input.listener.EditorDoneListener
import app.hot.input.listener.InputActivityCloseListener
import app.hot.input.listener.ShowKeyboardTask
import app.hot.input.listener.WidgetSaveClick
import app.ad.callback.DpSdkInitializer
import com.qq.e.base.IBase
import androidx.lifecycle.ViewModelProvider
import o000OO0O.oOOoOOOo.oOo00OoO_2
import pr.web.view.WebViewActivity

class HotInputActivity : BindingActivity<ApiViewModel, HotInputBinding>(), IBase {
    companion object {
        const val FLAG_NONE = 0

        init {
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 19)
        }
    }

    /**
     * Created with the looper of the thread that builds the activity, so the delayed keyboard task
     * runs on that thread.
     */
    val handler = Handler()
    override fun getLayoutId() = R.layout.yan

    override fun startObserving() = Unit

    override fun createViewModel(): ApiViewModel {
        return ViewModelProvider(this).get(DefaultApiViewModel::class.java)
    }

    override fun initData(bundle: Bundle?) {
        // Finish every other tracked activity so this page stays alone.
        ActivityTracker.instance.createdActivities.forEach {
            if (this != it) {
                it.finish()
            }
        }

        // The 500 ms delay makes the task run after the rest of this setup has finished, not
        // during initData.
        handler.postDelayed(ShowKeyboardTask(this), 500L)
        actionBar?.hide()
        supportActionBar?.hide()

        val window: Window = window

        window.setStatusBarColor(Color.TRANSPARENT)
        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets content lay out under the status bar
        // while the reported insets stay fixed.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // layoutInDisplayCutoutMode exists only from API 28. The attributes object must be
        // assigned back to the window for the change to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attrs = window.attributes
            attrs.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attrs
        }

        // A missing intent or extra gives an empty string, so the log and the edit field always
        // receive a non-null value.
        val inputText = intent?.getStringExtra(oOo00OoO_2.oOOooOo0(byteArrayOf(), 228)) ?: ""
        FragmentTag.instance.log(
            support.strings.StringDecoder.decode(byteArrayOf(), 217),
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 223) + inputText
        )
        binding.editText.setText(inputText)
        // Moves the cursor past the last character. For example, "abc" gives position 3, and an
        // empty field gives 0.
        binding.editText.setSelection(binding.editText.text?.length ?: 0)
    }

    fun submitInput(): Boolean {
        val inputText = binding.editText.text.toString()
        val target = DpSdkInitializer.withUserId(inputText)
        // Both a null and an empty mapped value stop navigation, and the caller gets false.
        if (target == null || target.isEmpty()) {
            Toast.makeText(
                this,
                support.strings.StringDecoder.decode(byteArrayOf(), 248),
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        // The raw typed text goes first and the mapped value second.
        WebViewActivity.startActivity(this, inputText, target, 2, null)
        return true
    }


    override fun bindEvents() {
        binding.saveButton.setOnClickListener(WidgetSaveClick(this))

        binding.editText
            .setOnEditorActionListener(
                EditorDoneListener(this)
            )
        binding.closeButton.setOnClickListener(InputActivityCloseListener(this))
    }

}
