package com.mc.cpyr.module_lottery.mvvm

import android.view.View
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView

// The lottery's title bar is the common header: its coin layout is the wallet, the coins land on its gold.

val CommonHeaderToolbar.coinLayout: CommonUserWalletView
    get() = getWalletView()

val CommonUserWalletView.coinIcon: View
    get() = binding.goldText
