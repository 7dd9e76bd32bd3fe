/*
 * Runs the consent and runtime-permission flow for a FragmentActivity using RxJava-based dialogs
 * and RxPermissions. requestPermissionsForResult shows a welcome dialog and, if it is not
 * accepted, a confirmation dialog. The public requestPermissions pulls one special entry out of
 * the requested list and asks for it first, alone. Then, in the same RxPermissions instance, it
 * requests the rest through the private overload. Outcomes are reported through two
 * DialogCallbacks, dispatched events and PreferenceStore flags, so the public overload must run
 * first to build the filtered array.
 */
package app.session

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.media.model.DialogCallback
import app.ui.text.spans.WelcomeConfirmDialog
import app.ui.text.spans.WelcomeDialog
import app.base.log.LogFactory
import com.core.base.tools.storage.prefs.PreferenceStore
import app.bootstrap.AppBootstrap
import app.bootstrap.EventDispatcher
import com.tbruyelle.rxpermissions3.RxPermissions
import app.common.text.LookupStrings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import o000OO0O.oOOoOOOo.oOo00OoO_2

object PermissionHelper {
    @JvmField
    var requestCount = 0

    init {
        oOo00OoO_2.oOOooOo0(byteArrayOf(), 187)
    }

    /**
     * A custom getter, so each access calls LogFactory.create again rather than reusing one
     * tracker.
     */
    val logger: LogFactory.HomeTracker
        get() = LogFactory.create(oOo00OoO_2.oOOooOo0(byteArrayOf(), 88))

    fun requestPermissionsForResult(
        activity: FragmentActivity,
        callback: DialogCallback<Boolean>
    ) {
        // The dialog result is observed on the main thread, so the callback and the follow-up
        // dialog run on the UI thread.
        WelcomeDialog().apply { arguments = Bundle() }.showForResult(
            activity.supportFragmentManager, LookupStrings.decode(byteArrayOf(), 127)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = { result: Int? ->
                    if (result == DialogInterface.BUTTON_POSITIVE) {
                        // Only BUTTON_POSITIVE counts as acceptance; a null result or any other
                        // button leads to the confirmation dialog, whose result is handled by
                        // PermissionRetryLambda.
                        callback.accept(true)
                    } else {
                        // 显示确认对话框
                        WelcomeConfirmDialog().apply { arguments = Bundle() }.showForResult(
                            activity.supportFragmentManager, oOo00OoO_2.oOOooOo0(byteArrayOf(), 183)
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(onNext = PermissionRetryLambda(callback, activity))
                    }
                },
            )
    }

    /**
     * agreeCallback reports whether the special entry was requested separately;
     * dialogActionCallback receives the final outcome.
     */
    fun requestPermissions(
        activity: FragmentActivity, permissionTypes: Array<String>, agreeCallback: DialogCallback<Boolean>
        , dialogActionCallback: DialogCallback<Boolean>
    ) {
        // 所有权限均已赋予
        logger.track(LookupStrings.decode(byteArrayOf(), 30))
        // An empty request succeeds at once, without calling agreeCallback or creating
        // RxPermissions.
        if (permissionTypes.isEmpty()) {
            dialogActionCallback.accept(true)
            return
        }
        // 已经同意过了
        if (AppBootstrap.isAgreed() && PreferenceStore.getBoolean(oOo00OoO_2.oOOooOo0(byteArrayOf(), 235), false)) {
            dialogActionCallback.accept(true)
            return
        }

        val rxPermissions = RxPermissions(activity)
        // 特殊权限从列表中移除，并标记需先单独申请
        var agreeDialog = false
        val permissions = ArrayList<String>()
        // For ["A", special, "B"], permissions becomes ["A", "B"] and agreeDialog becomes true;
        // order is kept.
        permissionTypes.forEach { permission: String ->
            val perTmp = permission != LookupStrings.decode(byteArrayOf(), 136)
            if (!perTmp) {
                agreeDialog = true
            }
            if (perTmp) {
                permissions.add(permission)
            }
        }
        val arr = permissions.toTypedArray()
        EventDispatcher.dispatchEvent(
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 48),
            mapOf(Pair(oOo00OoO_2.oOOooOo0(byteArrayOf(), 77), LookupStrings.decode(byteArrayOf(), 185)))
        )
        // The remaining request is chained from completion or error, so it starts only after the
        // separate request finishes, whatever its grant result.
        if (agreeDialog) {
            rxPermissions.request(oOo00OoO_2.oOOooOo0(byteArrayOf(), 210))
                .doOnComplete {
                    agreeCallback.accept(true)
                    requestPermissions(
                        rxPermissions, arr, dialogActionCallback
                    )
                }
                .doOnError {
                    agreeCallback.accept(true)
                    requestPermissions(
                        rxPermissions, arr, dialogActionCallback
                    )
                }
                .subscribe()
            // Returning here keeps the fallback below from requesting the remaining permissions a
            // second time.
            return
        }

        // fallback
        agreeCallback.accept(false)
        requestPermissions(rxPermissions, arr, dialogActionCallback)
    }

    private fun requestPermissions(
        rxPermissions: RxPermissions,
        permissionTypes: Array<String>,
        dialogActionCallback: DialogCallback<Boolean>
    ) {
        // This can happen when the list held only the special entry; success is stored and
        // reported without a system prompt.
        if (permissionTypes.isEmpty()) {
            EventDispatcher.dispatchEvent(
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 114),
                mapOf(Pair(LookupStrings.decode(byteArrayOf(), 77), oOo00OoO_2.oOOooOo0(byteArrayOf(), 133)))
            )
            PreferenceStore.putBoolean(LookupStrings.decode(byteArrayOf(), 64), true)
            dialogActionCallback.accept(true)
            return
        }
        // RxPermissions emits one Boolean for the whole array, true only if every permission was
        // granted; onNext forwards that value, and an error is reported as false.
        rxPermissions.request(*permissionTypes)
            .subscribeBy(
                onError = {
                    EventDispatcher.dispatchEvent(
                        oOo00OoO_2.oOOooOo0(byteArrayOf(), 50),
                        mapOf(Pair(LookupStrings.decode(byteArrayOf(), 221), LookupStrings.decode(byteArrayOf(), 21)))
                    )
                    PreferenceStore.putBoolean(oOo00OoO_2.oOOooOo0(byteArrayOf(), 167), false)
                    dialogActionCallback.accept(false)
                },
                onNext = {
                    EventDispatcher.dispatchEvent(
                        oOo00OoO_2.oOOooOo0(byteArrayOf(), 36),
                        mapOf(Pair(LookupStrings.decode(byteArrayOf(), 98), LookupStrings.decode(byteArrayOf(), 74)))
                    )
                    PreferenceStore.putBoolean(oOo00OoO_2.oOOooOo0(byteArrayOf(), 86), true)
                    dialogActionCallback.accept(it)
                }
            )
    }
}
