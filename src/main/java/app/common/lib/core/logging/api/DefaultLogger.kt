package app.common.lib.core.logging.api

import app.base.log.LogFactory

/** The logger on the app's default tag. */
fun defaultLogger(): LogFactory.HomeTracker = LogFactory.create()
