/*
 * Turns an incoming deep link into in-app navigation. handleIntent logs the path of the intent's
 * data URI and splits it into segments. Short paths go through PrefixStringMap's prefix lookup to
 * a route. Longer paths pick the DeepLinkAd whose position equals the second segment, then open an
 * ARouter page that carries that position and the third segment. The activity finishes itself when
 * a link is rejected or an ad target is chosen.
 */
package launch.deeplink.entry

import app.cache.PrefixStringMap
import app.util.text.codec.bytes.ByteStringDecoder
import com.alibaba.android.arouter.launcher.ARouter
import app.framework.ui.core.page.host.FragmentHost
import base.ui.kit.common.activity.host.navigation.NavigationHelper
import base.ui.kit.common.activity.session.Session
import app.base.log.LogFactory
import com.tz.gg.kits.deeplink.DeepLinkAd
import support.strings.StringDecoder

class DeepLinkActivity : FragmentHost() {

  companion object {

  }

  // Paths with at least three segments open an ad page, shorter ones go to a matching route.
  override fun handleIntent() {
    val uri = intent.data
    val _p = uri?.path

    // A null URI, a null path and an empty path all end here, so the splitting below only ever
    // sees a non-empty path.
    if (_p == null || _p.isEmpty()) {
      LogFactory.getTracker(StringDecoder.decode(byteArrayOf(), 183)).track(
        StringDecoder.decode(byteArrayOf(), 189))
      finish()
      return
    }

    LogFactory.getTracker(StringDecoder.decode(byteArrayOf(), 183)).trackPath(
      ByteStringDecoder.decode(byteArrayOf(), 198) + _p)

    val segments = _p.split(*arrayOf<String>())

    if (segments.size < 3) {
      // The callback gets the matched route; an empty route is ignored and this branch then leaves
      // the activity open.
      PrefixStringMap.instance.findByPrefix(_p) {
        if (it.isNotEmpty()) {
          Session.getInstance().put(ByteStringDecoder.decode(byteArrayOf(), 202), true)
          val nav = NavigationHelper(
            this@DeepLinkActivity)
          val postcard = nav.router.build(it)
          finish()
          postcard.navigation(nav.getBaseContext())
        }
      }
    } else {
      LogFactory.getTracker(StringDecoder.decode(byteArrayOf(), 183)).trackPath(
        StringDecoder.decode(byteArrayOf(), 13) + segments[1] +
            StringDecoder.decode(byteArrayOf(), 252) + segments[2])
      var ad: DeepLinkAd? = null
      // A linear scan of every DeepLinkAd constant, where the first one whose position equals
      // segments[1] wins.
      for (entry in DeepLinkAd.values()) {
        if (entry.position == segments[1]) {
          ad = entry
          break
        }
      }
      if (ad != null) {
        ARouter.getInstance()
          .build(StringDecoder.decode(byteArrayOf(), 78))
          .withString(StringDecoder.decode(byteArrayOf(), 187), ad.position)
          .withString(StringDecoder.decode(byteArrayOf(), 179), segments[2])
          .navigation()
        finish()
      } else {
        LogFactory.getTracker(StringDecoder.decode(byteArrayOf(), 183)).trackPath(
          ByteStringDecoder.decode(byteArrayOf(), 192) + _p)
        finish()
      }
    }
  }
}
