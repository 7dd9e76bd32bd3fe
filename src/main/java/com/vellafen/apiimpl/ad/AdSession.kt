/*
 * Shows one pooled ad inside a host's container and reports each stage to the caller's callback as
 * an AdStatusResult. start reports the load start, takes a ready adapter for the item and, if one
 * exists, calls enter. enter records the host and marks it with this session as token, loads the
 * native ad, puts the rendered view in the container and shows it. transition renders again
 * through enter with the new renderer. close ends the host only while it still holds this
 * session's token, then destroys the adapter and reports CLOSE.
 */
package com.vellafen.apiimpl.ad

import ad.event.log.NativeAdAdapter
import ad.readycache.AdPool
import ad.status.AdItem
import ad.status.AdRequest
import app.ad.nativead.model.AdStatusResult
import app.media.model.DialogCallback
import app.ui.host.api.Host
import app.ui.host.api.Navigator
import app.ui.render.Renderer
import app.ui.view.holder.ImageHolder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/**
 * One shown ad: takes a ready ad of the position from the pool, renders it into the host's
 * container and reports each step (load, show, click, close) to the caller.
 */
class AdSession(
    val request: AdRequest,
    val item: AdItem,
    val callback: DialogCallback<AdStatusResult<AdRequest>>
) : Navigator {

    private var host: Host? = null
    private var adapter: NativeAdAdapter? = null

    fun start(host: Host, parent: Renderer?, options: Renderer?) {
        report(AdStatus.LOAD_START)
        // A null result means the pool has no ready ad for this item, so the session stops after
        // LOAD_FAILED and ERROR and enter is never called.
        val ad = AdPool.getInstance().acquireAd(item)
        if (ad == null) {
            report(AdStatus.LOAD_FAILED)
            report(AdStatus.ERROR, "no ad ready for ${item.name}")
            return
        }
        adapter = ad
        report(AdStatus.LOAD_SUCCESS)
        report(AdStatus.LOAD_END)
        // The renderer is taken from options, then parent, then a new ImageHolder; enter returns
        // false when the host has no parent or no adapter is held.
        if (!enter(host, options ?: parent ?: ImageHolder())) {
            report(AdStatus.ERROR, "no container")
        }
    }

    override fun enter(host: Host, renderer: Renderer): Boolean {
        val container = host.getParent() ?: return false
        val ad = adapter ?: return false
        this.host = host
        // The token lets close check that the host still belongs to this session before closing
        // it.
        host.setToken(this)
        val info = ad.loadNativeAd(container.context, request.adUnit, request.listener) { report(AdStatus.CLICK) }
        // Old views are removed so the container holds only the ad view that follows.
        container.removeAllViews()
        container.addView(renderer.render(container.context, container, info))
        ad.show()
        report(AdStatus.SHOW_SUCCESS)
        return true
    }

    override fun transition(host: Host, o: Renderer, n: Renderer): Boolean = enter(host, n)

    override fun close() {
        // If another session has since set its token, that host is left open; this session drops
        // its reference either way.
        host?.takeIf { it.matchesToken(this) }?.close()
        host = null
        adapter?.destroy()
        adapter = null
        report(AdStatus.CLOSE)
    }

    private fun report(status: AdStatus, message: String = "") {
        callback.accept(AdStatusResult(request, status, message))
    }
}
