/*
 * Shows a list fragment as the whole content of this activity. initData reads a string extra,
 * which becomes empty when absent, and logs it. It then builds a ListFragment whose arguments hold
 * a fixed list type plus that extra. onNewIntent stores the incoming intent before calling
 * initData again, so a reused instance rebuilds the fragment from the latest extra.
 */
package com.vellafen.apiimpl.news.ui.hot

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.common.module.fragment.FragmentTag
import app.ui.base2.BaseActivity
import app.file.util.FragmentNavigator
import app.hot.input.listener.ListFragment
import o000OO0O.oOOoOOOo.oOo00OoO_2

class HotNewsActivity : BaseActivity() {
    companion object {
        init {
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 51)
        }
    }

    override fun initViews() {
    }

    override fun bindEvents() {
    }

    override fun startObserving() {
    }

    override fun initData(bundle: Bundle?) {
        val extraText = intent?.getStringExtra(
            support.strings.StringDecoder.decode(byteArrayOf(), 41)
        ) ?: ""
        FragmentTag.instance.log(
            support.strings.StringDecoder.decode(byteArrayOf(), 28),
            support.strings.StringDecoder.decode(byteArrayOf(), 195) + extraText
        )
        val listType = oOo00OoO_2.oOOooOo0(byteArrayOf(), 44)
        val args = Bundle()
        args.putString(support.strings.StringDecoder.decode(byteArrayOf(), 138), listType)
        args.putString(support.strings.StringDecoder.decode(byteArrayOf(), 53), extraText)
        val fragment: Fragment = ListFragment()
        fragment.arguments = args
        // android.R.id.content is the activity's root content frame, so the fragment fills the
        // screen without a layout of its own.
        FragmentNavigator.showFragment(
            this.supportFragmentManager,
            fragment,
            android.R.id.content
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without setIntent, getIntent would still return the first intent and initData would
        // reuse its old extra.
        setIntent(intent)
        initData(null)
    }
}
