/*
 * Save-result callback that accepts every result and ignores all of them.
 */
package app.feature

import app.base.common.core.model.result.SaveResult

object SaveResultHandler : (SaveResult) -> Unit {
    override fun invoke(status: SaveResult) {
        // 结果不做处理
    }
}
