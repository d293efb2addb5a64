// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, JitPack only): asks the system
// for permissions through a headless fragment and emits the answer; only requestEachCombined,
// which the betting screens call.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable

/**
 * Builds one Permission for the whole set from a headless fragment's answer. Unlike RxPermissions,
 * which throws IllegalArgumentException when no permission is given, an empty list here is emitted
 * as one granted Permission.
 */
class RxPermissions private constructor(private val fragmentManager: () -> FragmentManager) {

    constructor(activity: FragmentActivity) : this({ activity.supportFragmentManager })

    constructor(fragment: Fragment) : this({ fragment.childFragmentManager })

    /** One Permission for the whole set: granted when all are, rationale when any asks for it. */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> =
        Observable.create { emitter ->
            val fm = fragmentManager()
            val fragment = fm.findFragmentByTag(TAG) as? RequestFragment
                ?: RequestFragment().also { fm.beginTransaction().add(it, TAG).commitNow() }
            fragment.request(arrayOf(*permissions)) { results ->
                emitter.onNext(Permission(results.joinToString(", ") { it.name },
                    results.all { it.granted }, results.any { it.shouldShowRequestPermissionRationale }))
                emitter.onComplete()
            }
        }

    class RequestFragment : Fragment() {
        private var callback: ((List<Permission>) -> Unit)? = null

        fun request(permissions: Array<String>, callback: (List<Permission>) -> Unit) {
            if (permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }) {
                callback(permissions.map { Permission(it, true) })
                return
            }
            this.callback = callback
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            callback?.invoke(permissions.indices.map {
                Permission(permissions[it], grantResults[it] == PackageManager.PERMISSION_GRANTED,
                    shouldShowRequestPermissionRationale(permissions[it]))
            })
            callback = null
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
