/*
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions 0.12, RxJava 3), which Maven Central
 * does not serve. Only the members the app calls: RxPermissions(FragmentActivity) and request(...),
 * which emits true once all the permissions are granted, asking for the missing ones through a
 * headless Fragment's requestPermissions/onRequestPermissionsResult.
 */
package com.tbruyelle.rxpermissions3

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.AsyncSubject

class RxPermissions(activity: FragmentActivity) {

    constructor(fragment: Fragment) : this(fragment.requireActivity())

    private val context: Context = activity.applicationContext
    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    /** Emits once: true when every permission is granted (asking for the missing ones), then completes. */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.defer {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) Observable.just(true) else permissionsFragment().request(missing.toTypedArray())
    }

    private fun permissionsFragment(): PermissionsFragment {
        (fragmentManager.findFragmentByTag(TAG) as? PermissionsFragment)?.let { return it }
        val fragment = PermissionsFragment()
        fragmentManager.beginTransaction().add(fragment, TAG).commitNow()
        return fragment
    }

    /** Headless fragment that asks the system and hands the answer to the waiting subject. */
    class PermissionsFragment : Fragment() {
        private val pending = HashMap<Int, AsyncSubject<Boolean>>()
        private var nextCode = REQUEST_CODE

        fun request(permissions: Array<String>): Observable<Boolean> {
            val subject = AsyncSubject.create<Boolean>()
            val code = nextCode++
            pending[code] = subject
            @Suppress("DEPRECATION")
            requestPermissions(permissions, code)
            return subject
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val subject = pending.remove(requestCode) ?: return
            subject.onNext(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            subject.onComplete()
        }
    }

    companion object {
        private const val TAG = "RxPermissions"
        private const val REQUEST_CODE = 42
    }
}
