package com.tz.scenes.impl.ui.popup.ui

import app.popup.manager.PopupSceneHandler
import app.popup.manager.PopupScenesManager
import kotlinx.coroutines.Job

// The pop-up configs are the scene handlers the pop-up manager holds by id.

fun PopupScenesManager.getConfig(id: Int): PopupSceneHandler? = getHandler(id)

private var configRefresh: Job? = null

var PopupScenesManager.refreshJob: Job?
    get() = configRefresh
    set(value) {
        configRefresh = value
    }

suspend fun PopupScenesManager.refreshConfigs() = checkScenes()
