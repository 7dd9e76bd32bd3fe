/*
 * Starts a validated session on the given AccountSession for each non-null TaggedValue it
 * observes; nulls are ignored.
 */
package app.session

import app.media.model.TaggedValue
import androidx.lifecycle.Observer
import support.strings.StringDecoder

class SessionObserver<T>(
    val session: AccountSession
) : Observer<TaggedValue<*>?> {

    override fun onChanged(value: TaggedValue<*>?) {
        if (value != null) {
            session.startSession(StringDecoder.decode(byteArrayOf(), 40))
        }
    }
}
