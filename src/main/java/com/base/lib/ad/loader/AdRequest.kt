package com.base.lib.ad.loader

/** A full-screen ad to show: its scene (placement) and the name it is reported under. */
data class AdRequest(val scene: String, val name: String)
