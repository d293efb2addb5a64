/*
 * Fragment helpers: removal only while the host activity is alive, back navigation that pops or
 * finishes, newFragment factories that put the given pairs into the fragment's argument Bundle,
 * and a lazy ViewModel lookup scoped to the parent fragment.
 */
package com.norvonor.runtime.extension.android

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable

fun Fragment.dismiss() {
    val activity = this.activity ?: return
    if (activity.isDestroyed || activity.isFinishing) return
    activity.removeFragment(this)
}

@JvmOverloads
fun Fragment.exitFragment(immediate: Boolean = false) {
    // activity is null while detached; the nullable-receiver overload below then returns without
    // doing anything.
    activity.exitFragment(immediate)
}

/**
 * Pops the back stack if it has entries, otherwise finishes the activity.
 */
@JvmOverloads
fun FragmentActivity?.exitFragment(immediate: Boolean = false) {
    if (this == null) return
    val supportFragmentManager = this.supportFragmentManager
    if (supportFragmentManager.backStackEntryCount > 0) {
        // popBackStackImmediate runs the pop before returning, while popBackStack only enqueues it
        // for the manager's next pass.
        if (immediate) {
            supportFragmentManager.popBackStackImmediate()
        } else {
            supportFragmentManager.popBackStack()
        }
    } else {
        // With an empty back stack, the activity finishes, running any shared element return
        // transition first.
        supportFinishAfterTransition()
    }
}

inline fun <reified F : Fragment> Fragment.newFragment(vararg args: Pair<String, String>): F {
    val bundle = Bundle()
    for (arg in args) {
        bundle.putString(arg.first, arg.second)
    }
    // The fragment must be attached, since context!! throws otherwise; if a key repeats, its last
    // value wins.
    return Fragment.instantiate(context!!, F::class.java.name, bundle) as F
}

inline fun <reified F : Fragment> Context.newFragment(vararg args: Pair<String, String>): F {
    val bundle = Bundle()
    for (arg in args) {
        bundle.putString(arg.first, arg.second)
    }
    return Fragment.instantiate(this, F::class.java.name, bundle) as F
}

fun Fragment.removeFragment(fragment: Fragment) {
    val activity = this.activity ?: return
    if (activity.isDestroyed || activity.isFinishing) return
    activity.removeFragment(fragment)
}

inline fun <reified F : Fragment> Context.newFragment(
    request1: Pair<String, Serializable>,
    request2: Pair<String, Serializable>,
    vararg args: Pair<String, String?>?
): F {
    val bundle = Bundle()
    bundle.putSerializable(request1.first,request1.second)
    bundle.putSerializable(request2.first,request2.second)
    for (param in args) {
        // Null pairs are skipped, and a string argument whose key matches request1 or request2
        // replaces that Serializable.
        param?.let { (first, second) ->
            bundle.putString(first,second)
        }
    }
    return Fragment.instantiate(this, F::class.java.name, bundle) as F
}

inline fun <reified VM:ViewModel> Fragment.parentFragmentViewModels():Lazy<VM> = lazy {
    // This runs on first access, so the parent must exist by then; sibling fragments under one
    // parent get the same ViewModel instance.
    parentFragment?.let { ViewModelProvider(it).get(VM::class.java) } ?: throw IllegalStateException("No parent fragment found")
}
