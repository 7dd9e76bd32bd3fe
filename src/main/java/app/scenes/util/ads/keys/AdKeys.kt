package app.scenes.util.ads.keys

import app.screen.power.KeyMapper

/** The ad unit a pop-up step's ad name stands for. */
fun mapAdKey(name: String): String = KeyMapper.map(name)
