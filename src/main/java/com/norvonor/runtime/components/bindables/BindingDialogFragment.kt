/*
 * Dialog fragment that inflates its data binding layout when its view is created. It unbinds and
 * forgets that binding when the view is destroyed.
 */
package com.norvonor.runtime.components.bindables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

/**
 * DialogFragment 基础封装
 */
abstract class BindingDialogFragment<T : ViewDataBinding>(@LayoutRes private val contentLayoutId: Int) :
	DialogFragment() {

	/**
	 * ViewBinding
	 */
	private var _binding: T? = null
	/**
	 * Non-null view of the backing field; access is valid only between onCreateView and
	 * onDestroyView.
	 */
	@BindingOnly
	val binding: T
		get() = _binding
			?: throw IllegalStateException("DialogFragment ${this} binding cannot be accessed before onCreateView() or after onDestroyView()")

	/**
	 * ViewBinding使用方法快捷
	 */
	@BindingOnly
	fun binding(
		block: T.() -> Unit
	) = binding.also(block)

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// The layout is inflated detached from the container; the root it returns becomes the
		// dialog's content view.
		_binding =
			DataBindingUtil.inflate<T?>(inflater, contentLayoutId, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding?.unbind()
		// Nulling after unbind keeps the fragment from holding the old view tree past
		// onDestroyView.
		_binding = null
	}
}
