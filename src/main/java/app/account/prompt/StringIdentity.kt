/*
 * Returns its input unchanged, for any place that takes a String-to-String function.
 */
package app.account.prompt

object StringIdentity : (String) -> String {

  override fun invoke(value: String): String = value
}
