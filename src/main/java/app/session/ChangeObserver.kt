/*
 * Starts the owner's session with a decoded argument whenever a non-null value arrives; a non-null
 * value that is not an ApiResponse fails the cast.
 */
package app.session

import androidx.lifecycle.Observer
import app.api.model.ApiResponse
import support.strings.StringDecoder

class ChangeObserver<T>(private val owner: AccountSession) : Observer<T> {
    override fun onChanged(t: T) {
        if ((t as ApiResponse<*>?) != null)
            owner.startSession(StringDecoder.decode(byteArrayOf(), 221))
    }
}
