package app.container.tab

import app.base.log.LogFactory

/** Log lines of the tab container on the default tag. */
internal fun LogFactory.logIt(message: String) = log(message)

internal fun LogFactory.logDebug(message: String) = debug(message)
