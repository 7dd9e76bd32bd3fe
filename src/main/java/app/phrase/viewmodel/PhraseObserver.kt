/*
 * Renders each emitted PhraseUpdate into three TextViews of a PhraseFragment's binding. onChanged
 * derives three numbers: the phrase range's max, a count from progress limit and hits, and a
 * difficulty from errors. It passes each number to textWithColorSpan, which colors and bolds that
 * number inside its label. It also writes the difficulty back into the fragment's remainingCount.
 */
package app.phrase.viewmodel

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView
import app.phrase.model.PhraseUpdate
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import androidx.lifecycle.Observer

/**
 * The type parameter is unchecked, since onChanged casts every value to PhraseUpdate; a value of
 * another type throws ClassCastException.
 */
class PhraseObserver<T>(val fragment: PhraseFragment) : Observer<T> {

    /**
     * Views update in order span1, span2, span3. The second value is limit minus hits, clamped at
     * zero: limit 10 with hits 3 shows 7, and hits 12 shows 0. Color.parseColor throws
     * IllegalArgumentException on an unparseable color string, which stops the later updates.
     */
    override fun onChanged(t: T) {

        //vocabulary
        (t as PhraseUpdate).phrase.max.let { vocabulary ->
            textWithColorSpan(
                textView = fragment.binding.tvSpan1ContentView,
                text = support.strings.StringDecoder.decode(byteArrayOf(), 225) + "$vocabulary",
                dependentValues = arrayOf(vocabulary.toString()),
                textColor = Color.parseColor(o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 73))
            )
        }

        //completed
        t.progress.let {
            (if (it.limit > it.hits) it.limit - it.hits else 0).let { completed ->
                textWithColorSpan(
                    textView = fragment.binding.tvSpan2ContentView,
                    text = support.strings.StringDecoder.decode(byteArrayOf(), 49) + "$completed",
                    dependentValues = arrayOf(completed.toString()),
                    textColor = Color.parseColor(
                        support.strings.StringDecoder.decode(byteArrayOf(), 112)
                    )
                )
            }


            (5 - it.errors).let { difficulty ->
                fragment.remainingCount = difficulty
                // Difficulty is 5 minus errors, so 2 errors gives 3. At 5 or more errors it is
                // zero or negative; remainingCount still takes that value, and the view gets a
                // fixed, unstyled string.
                if (difficulty <= 0) fragment.binding.tvSpan3ContentView.text =
                    o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 164)

                else

                    "$difficulty".let { value ->
                        textWithColorSpan(
                            textView = fragment.binding.tvSpan3ContentView,
                            text = StringBuilder().let { builder ->
                                oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.o000o00O(byteArrayOf(), 187, builder, value)
                                // The builder goes through both calls in order, and the let
                                // returns the second call's result as the label text.
                                oOOOOo0.o000000.OOOO.oo0oOo0.oo0oOo0.oOOOoo00(byteArrayOf(), 84, builder)
                            },
                            dependentValues = arrayOf(value),
                            textColor = Color.parseColor(
                                support.strings.StringDecoder.decode(byteArrayOf(), 185)
                            )
                        )
                    }
            }
        }
    }

    // Colors and bolds the first occurrence of each value in the text; stops at the first value not found
    private fun textWithColorSpan(
        textView: TextView,
        text: String,
        dependentValues: Array<out String?>,
        textColor: Int
    ) {
        // Spans attach to this copy, so the plain text is still shown when no span is set.
        val spannable = SpannableString(text)
        // A color of 0 skips all styling.
        if (textColor != 0) {
            for (value in dependentValues) {
                // Null entries are skipped without ending the loop.
                if (value != null) {
                    // This is the first match, so in "ab 7" the value "7" gives start 3 and end 4.
                    val start = text.indexOf(value)
                    if (start < 0) {
                        break
                    }
                    // The end is exclusive at start plus length, and EXCLUSIVE_EXCLUSIVE keeps
                    // text inserted at either edge outside the span.
                    spannable.setSpan(
                        ForegroundColorSpan(textColor), start, value.length + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD), start, value.length + start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        // Replaces the previous text even when no span was applied.
        textView.text = spannable
    }
}
