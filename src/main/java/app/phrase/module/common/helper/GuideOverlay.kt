package app.phrase.module.common.helper

/** The phrase page's guide state: the page only keeps it. */
class GuideOverlay
