/*
 * Zero-argument function object used as the lazy initializer for BgMainFragment.items; each call
 * returns a new, empty mutable list of fragments.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

import androidx.fragment.app.Fragment

class BgMainFragmentItemListSupplier: Lambda<List<Fragment>>(0) , Function0<List<Fragment>> {
    companion object {
        val INSTANCE = BgMainFragmentItemListSupplier()
    }

    override fun invoke(): List<Fragment> {
        return ArrayList<Fragment>()
    }
}
