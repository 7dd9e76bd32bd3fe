/*
 * Checks the typed password against one built from today's date. On a match it stores true under
 * the owner's password key and then asks the owner to show its password dialog. The expected value
 * is a decoded prefix, then the formatted date, then a decoded one-byte suffix.
 */
package app.account.prompt

import android.content.DialogInterface
import android.widget.EditText
import app.util.text.TextDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 密码确认对话框的点击监听器
 *
 * @param inputField 密码输入框
 * @param owner 所属的PasswordPrompt实例
 */
class ConfirmDialogListener(
  private val owner: PasswordPrompt,
  private val inputField: EditText
) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    // Read here because the field is cleared two lines below.
    val enteredPassword = inputField.text.toString()

    dialog.dismiss()
    inputField.setText("") // 清除输入框中的内容

    // 格式化当前日期
    val dateFormat = SimpleDateFormat(TextDecoder.decode(byteArrayOf(), 101), Locale.getDefault())
    val datePart = dateFormat.format(Date())
    // 构造期望的密码：前缀 + 日期 + 后缀（前后缀以异或方式编码）
    val builder = StringBuilder()
    val prefixBytes = byteArrayOf()
    // Runs from the last index, capped at 8, down to 1, so each byte is combined with its
    // still-unchanged predecessor; an empty array starts at -1 and skips the loop.
    var index = minOf(8, prefixBytes.size - 1)
    while (index >= 1) {
      prefixBytes[index] = (prefixBytes[index].toInt() xor prefixBytes[index - 1].toInt()).toByte()
      index--
    }
    if (prefixBytes.isNotEmpty()) prefixBytes[0] = (108 xor prefixBytes[0].toInt()).toByte()
    builder.append(String(prefixBytes, Charsets.UTF_8)).append(datePart)
    val suffixBytes = byteArrayOf(123)
    suffixBytes[0] = (77 xor suffixBytes[0].toInt()).toByte()
    val newPassword = builder.append(String(suffixBytes, Charsets.UTF_8)).toString()
    // 判断输入的密码是否与期望密码相同
    if (enteredPassword == newPassword) {
      owner.kv.encode(owner.passwordKey, true)
      owner.showPasswordDialog()
    }
  }
}
