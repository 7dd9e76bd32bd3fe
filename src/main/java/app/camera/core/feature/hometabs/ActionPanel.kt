package app.camera.core.feature.hometabs

import app.ui.action.ActionClickListener

/** The picture page's action panel: its buttons are wired with [ActionClickListener]. */
class ActionPanel : BaseActionPanel(), ActionClickListener.ActionHost
