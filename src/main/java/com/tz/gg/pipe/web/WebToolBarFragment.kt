/*
 * Shows a toolbar whose title comes from launch options read from a shared registry, and finishes
 * the hosting activity when the navigation icon is tapped. onCreateBinding inflates a
 * ToolbarBaseBinding, and onActivityCreated casts that same binding back to ToolbarBaseBinding, so
 * the two must stay in step.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.core.arch.kit.common.BaseBindingFragment
import app.platform.sdk.base.data.registry.RouteRegistry as App
import app.ui.binding.ToolbarBaseBinding
import app.router.navigate.RouteLauncher.LaunchOptions
import app.support.text.codec.impl.StringCodec
import app.util.ext.holder.data.read.readOnce
import com.alibaba.android.arouter.facade.annotation.Route

// route "/pipe/sense/webToolbar" left unannotated: arouter-compiler 1.5.2 refuses AndroidX fragments (no jetifier here)
// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/pipe/sense/webToolbar")
class WebToolBarFragment : BaseBindingFragment() {
    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return ToolbarBaseBinding.inflate(
            inflater, container, false
        )
    }

    /**
     * Stays empty when no launch options are found, because onActivityCreated returns before
     * assigning it.
     */
    var title = ""
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Create the shared holder on first use
        if (App.instance == null) {
            App.instance = App(null)
        }
        // If the read yields null, setup stops here, leaving the toolbar untitled and without a
        // navigation listener.
        val options =
            App.instance!!.readOnce<LaunchOptions>(StringCodec.decode(byteArrayOf(), 191)) ?: return
        title = options.title
        val toolbarBinding = getBinding() as ToolbarBaseBinding
        toolbarBinding.toolbar.title = title
        (getBinding() as ToolbarBaseBinding).toolbar.setNavigationOnClickListener {
            // activity is null once the fragment is detached, so a tap then does nothing.
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
