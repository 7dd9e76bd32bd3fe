/*
 * Zero-argument function object used as the lazy initializer for BgMainFragment.titles; each call
 * returns a new, empty mutable list of strings.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

class BgMainFragmentStringListSupplier: Lambda<List<String>>(0), Function0<List<String>> {
    companion object {
        val INSTANCE = BgMainFragmentStringListSupplier()
    }

    override fun invoke(): List<String> {
        return ArrayList<String>()
    }

}
