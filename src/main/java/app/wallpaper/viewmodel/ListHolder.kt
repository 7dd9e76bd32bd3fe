/*
 * ViewModel exposing one Emitter that carries a list of items of any type.
 */
package app.wallpaper.viewmodel

import app.base.viewmodel.BaseViewModel
import support.live.Emitter

/**
 * 列表数据类
 */
class ListHolder : BaseViewModel() {
    val items = Emitter<List<Any>>()

}
