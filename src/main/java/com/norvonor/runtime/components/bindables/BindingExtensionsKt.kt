/*
 * Extensions that inflate a data binding layout with this ViewGroup as parent, optionally running
 * a setup block on the result before returning it. They also look up binding ids for function and
 * property references through BindingManager. With the default attachToParent false, the group
 * only supplies layout params, and the caller must add binding.root itself.
 */
@file:JvmName("BindingExtensionsKt")

package com.norvonor.runtime.components.bindables

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty

/**
 * ViewBinding使用方法快捷
 */
@BindingOnly
fun <T : ViewDataBinding> ViewGroup.binding(
	@LayoutRes layoutRes: Int,
	attachToParent: Boolean = false
): T = DataBindingUtil.inflate<T>(LayoutInflater.from(context), layoutRes, this, attachToParent)

/**
 * ViewBinding使用方法快捷
 */
@BindingOnly
fun <T : ViewDataBinding> ViewGroup.binding(
	@LayoutRes layoutRes: Int,
	attachToParent: Boolean = false,
	block: T.() -> Unit
) = binding<T>(layoutRes, attachToParent).also(block)


/**
 * 根据方法获取对应的ID标识
 */
fun KFunction<*>.getBindingId(): Int {
	return BindingManager.getBindingIdByFunction(this)
}

/**
 * 根据属性获取对应的ID标识
 */
fun KProperty<*>.getBindingId(): Int {
	return BindingManager.getBindingIdByProperty(this)
}
