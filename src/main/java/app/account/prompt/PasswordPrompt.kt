/*
 * Counts each run and, from the eighth run on, shows a prompt on the activity. The boolean stored
 * in default MMKV under passwordKey picks the branch. When it is false, a password EditText dialog
 * is built once and shown again whenever it is hidden. When it is true, a ProgressDialogFragment
 * is shown for result.
 */
package app.account.prompt

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.util.text.codec.bytes.ByteStringDecoder
import com.tencent.mmkv.MMKV
import o000OO0O.oOOoOOOo.oOo00OoO_2
import io.reactivex.rxjava3.kotlin.subscribeBy as o0Oo0oo

/**
 * 每次执行时计数，达到阈值后根据 MMKV 中的标记弹出输入框对话框或对话框片段。
 */
class PasswordPrompt(
    private val activity: FragmentActivity,
) : Runnable {

    val passwordKey = ByteStringDecoder.decode(byteArrayOf(), 74)

    private val tickThreshold = 8

    /**
     * Never reset, so once it reaches tickThreshold every later run gets past the count check.
     */
    private var tickCount = 0

    private var dialog: AlertDialog? = null
    val kv: MMKV = MMKV.defaultMMKV()

    fun showPasswordDialog() {
        val supportFragmentManager = activity.supportFragmentManager
        ProgressDialogFragment()
            .showForResult(supportFragmentManager, oOo00OoO_2.oOOooOo0(byteArrayOf(), 80))
            .o0Oo0oo { }

    }

    override fun run() {
        tickCount += 1
        if (tickCount < tickThreshold) {
            return
        }
        // Stops before building or showing any dialog on a destroyed activity.
        if (activity.isDestroyed) {
            return
        }
        if (!kv.decodeBool(passwordKey)) {
            if (dialog == null) {
                val textField = EditText(activity)

                textField.hint = oOo00OoO_2.oOOooOo0(byteArrayOf(), 10)
                // Masks input as a password, and the length filter caps it at 20 characters.
                textField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                textField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))

                val newDialog = AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog)

                    .setTitle(ByteStringDecoder.decode(byteArrayOf(), 23))
                    .setView(textField)
                    .setPositiveButton(oOo00OoO_2.oOOooOo0(byteArrayOf(), 251), ConfirmDialogListener(this,textField))
                    .create()

                dialog = newDialog

                newDialog.show()
            } else if (!dialog!!.isShowing) {
                dialog?.show()
            }
        } else {
            showPasswordDialog()
        }
    }
}
