/*
 * RemoteViews for layout jmx in this app's package, with no added behavior.
 */
package app.ui.factory.config.widget.views

import android.hotnews.app.R
import android.widget.RemoteViews
import app.file.util.AppHolder

class LayoutRemoteViews : RemoteViews(AppHolder.instance.context.packageName, R.layout.jmx) {

}
