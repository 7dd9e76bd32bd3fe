package app.popup.flow

import app.base.log.LogFactory
import app.data.model.MenuItem
import app.popup.manager.PopupSceneHandler
import app.popup.manager.PopupScenesManager
import com.tz.gg.appproxy.config.bean.FlowPath

// The pop-up factory's calls, joined to the pop-up manager, its handlers and the flow path.

val PopupScenesManager.Companion.instance: PopupScenesManager get() = getInstance()

val PopupScenesManager.handlers: Map<Int, PopupSceneHandler> get() = getHandlers()

val PopupSceneHandler.config: MenuItem get() = getConfig()

// the scene id a handler's pop-up is opened under
val MenuItem.request: Int get() = selectedIndex

val FlowPath.flowKey: String get() = getFlowKey()

fun LogFactory.logger(): LogFactory.Logger = create()
