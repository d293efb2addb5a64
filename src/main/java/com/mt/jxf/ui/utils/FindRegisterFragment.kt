/*
 * Finds the fragment that owns this view and climbs parentFragment until a RegisterFragment;
 * findFragment throws when no fragment owns the view, which runCatching turns into null.
 */
package com.mt.jxf.ui.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.mt.jxf.ui.login.RegisterFragment

/** 此视图所在的注册页（RegisterFragment，或其子 Fragment 的上层）；不在注册页中时为 null */
fun View.findRegisterFragment(): RegisterFragment? {
    var fragment: Fragment? = runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull()
    while (fragment != null && fragment !is RegisterFragment) fragment = fragment.parentFragment
    return fragment as? RegisterFragment
}
