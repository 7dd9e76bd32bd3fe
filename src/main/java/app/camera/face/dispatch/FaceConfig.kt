/*
 * Holds shared face-feature state (a LiveData cache of face sample events, selection and sequence
 * counters, and the current FaceType) and turns that type into tracked actions and dispatched
 * events. Set the type before calling record or applyFace, because both read it.
 */
package app.camera.face.dispatch

import app.net.connection.FaceSample
import app.camera.image.MmkvHolder
import app.bootstrap.EventDispatcher
import app.core.common.event.Event
import com.mc.cpyr.lib_camera.FaceType
import app.strings.cipher.StringCipher
import androidx.lifecycle.MutableLiveData
import o000OO0O.oOOoOOOo.oOo00OoO_2

object FaceConfig {
    val cache : MutableLiveData<Event<FaceSample>> = MutableLiveData()
    var selected : Int = -1
    var sequence : Int = 0
    /**
     * The setter is renamed on the JVM so it does not clash with the explicit setType(FaceType)
     * method below.
     */
    @set:JvmName("assignType")
    var type : FaceType = FaceType.BACK_CHILDHOOD

    fun setType(t: FaceType) { type = t }

    /** Records a user action on the current type. */
    fun record(action: String) {
        // Appending type.value keeps the same action separate for each face type.
        MmkvHolder.store.track(action + type.value)
    }

    // Records the current type, then dispatches the event with a parameter chosen by the type's position
    fun setFaceId(uid: String) = applyFace(uid)

    fun applyFace(uid : String) {
        MmkvHolder.store.log(StringCipher.decode(byteArrayOf(),195) +  type.value)
        // Branches on enum position, so reordering FaceType constants changes the pair sent, and
        // any ordinal above 3 dispatches nothing.
        when(type.ordinal) {
            0 -> EventDispatcher.dispatchEvent(uid, mapOf(Pair(oOo00OoO_2.oOOooOo0(byteArrayOf(),169), StringCipher.decode(byteArrayOf(),47))))
            1 -> EventDispatcher.dispatchEvent(uid, mapOf(Pair(StringCipher.decode(byteArrayOf(),66), StringCipher.decode(byteArrayOf(),40))))
            2 -> EventDispatcher.dispatchEvent(uid, mapOf(Pair(StringCipher.decode(byteArrayOf(),86), StringCipher.decode(byteArrayOf(),31))))
            3 -> EventDispatcher.dispatchEvent(uid, mapOf(Pair(StringCipher.decode(byteArrayOf(),58), oOo00OoO_2.oOOooOo0(byteArrayOf(),18))))
        }
    }

}
