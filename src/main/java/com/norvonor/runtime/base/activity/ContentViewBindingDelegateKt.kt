/*
 * One-line factory that returns a new ContentViewBindingDelegate for the given layout, for use
 * with `by` on an activity property.
 */
@file:JvmName("ContentViewBindingDelegateKt")

package com.norvonor.runtime.base.activity

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

/**
 * ContentViewBindingDelegate快捷方法
 */
fun <R : Activity, T : ViewDataBinding> contentView(@LayoutRes layoutRes: Int): ContentViewBindingDelegate<R, T> {
    return ContentViewBindingDelegate(layoutRes)
}
