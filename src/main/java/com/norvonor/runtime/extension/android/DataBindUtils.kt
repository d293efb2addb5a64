/*
 * Shorthand wrappers around DataBindingUtil that bind an existing view, inflate a layout or set an
 * activity's content, each returning the typed binding.
 */
package com.norvonor.runtime.extension.android

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

inline fun <reified A : ViewDataBinding> View.bind(): A {
    // The !! turns a null bind result into a NullPointerException.
    return DataBindingUtil.bind(this)!!
}

inline fun <reified A : ViewDataBinding> Context.inflate(@LayoutRes layout: Int): A {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from.
    return DataBindingUtil.inflate(LayoutInflater.from(this), layout, null, false)
}

inline fun <reified A : ViewDataBinding> ViewGroup.inflate(@LayoutRes layout: Int): A {
    // The ViewGroup supplies LayoutParams, but attachToParent is false, so the caller must add
    // binding.root itself.
    return DataBindingUtil.inflate(LayoutInflater.from(this.context), layout, this, false)
}

inline fun <reified A : ViewDataBinding> Activity.setContent(@LayoutRes layout: Int): A {
    return DataBindingUtil.setContentView(this, layout)
}
