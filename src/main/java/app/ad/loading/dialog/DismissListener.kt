/*
 * Handles a button callback for AdLoadingDialog. Any button other than -1 logs an event, dismisses
 * the dialog and finishes its activity. Button -1 logs, clears actionClicked and, only when the
 * bar already reads 99, lets finishIfReady decide whether to close.
 */
package app.ad.loading.dialog

import app.common.text.LookupStrings
import app.bootstrap.EventDispatcher
import o000OO0O.oOOoOOOo.oOo00OoO_2

internal class DismissListener(
    private val fragment: AdLoadingDialog
) : (Int) -> Unit {

    override fun invoke(button: Int) {

        // 除 -1 外的按钮：关闭对话框并结束所在页面
        if (button != -1) {

            EventDispatcher.log(
                LookupStrings.decode(byteArrayOf(), 68)
            )

            // dismissAllowingStateLoss does not throw if the activity state was already saved.
            fragment.dismissAllowingStateLoss()

            fragment.requireActivity().finish()

        } else {

            EventDispatcher.log(
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 212)
            )

            fragment.actionClicked = false

            if (AdLoadingDialog
                    .getBinding(fragment)
                    .progressBar
                    .progress == 99
            ) {

                AdLoadingDialog
                    .finishIfReady(fragment)
            }
        }
    }
}
