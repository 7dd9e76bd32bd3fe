package app.ad.biz.option

import app.ui.render.Renderer
import app.ui.view.holder.ImageHolder

/** How the ad manager shows an ad: the renderer that draws it. */
class AdOptions(val renderer: Renderer = ImageHolder())
