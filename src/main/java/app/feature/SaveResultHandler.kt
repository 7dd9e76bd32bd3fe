package app.feature

import app.base.save.SaveResult

object SaveResultHandler : (SaveResult) -> Unit {
    override fun invoke(status: SaveResult) {
        // 结果不做处理
    }
}
