package com.mc.cpyr.molule_change_background.view.fragment

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

import androidx.fragment.app.Fragment as BgPageItem

class BgMainFragmentItemListSupplier: Lambda<List<BgPageItem>>(0) , Function0<List<BgPageItem>> {
    companion object {
        val INSTANCE = BgMainFragmentItemListSupplier()
    }

    override fun invoke(): List<BgPageItem> {
        return ArrayList<BgPageItem>()
    }
}
