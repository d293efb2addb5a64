/*
 * Bottom sheet fragment that inflates its data binding layout in onCreateView and drops it in
 * onDestroyView. This way the binding exists only while the fragment's view does.
 */
package com.norvonor.runtime.components.bindables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 表单弹出窗口基础
 */
abstract class BindingBottomSheetDialogFragment<out T : ViewDataBinding>(
	@LayoutRes private val contentLayoutId: Int
) : BottomSheetDialogFragment() {

	/**
	 * ViewBinding
	 */
	private var _binding: T? = null
	/**
	 * Throws IllegalStateException when read before onCreateView has stored a binding or after
	 * onDestroyView has cleared it.
	 */
	@BindingOnly
	val binding: T
		get() = _binding
			?: throw IllegalStateException("BottomSheetDialogFragment ${this} binding cannot be accessed before onCreateView() or after onDestroyView()")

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
		// attachToParent is false because the root is returned to the framework rather than added
		// to the container here.
		_binding =
			DataBindingUtil.inflate<T?>(inflater, contentLayoutId, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding?.unbind()
		// Clearing the field releases the view hierarchy, and any later reads fail fast with the
		// exception above.
		_binding = null
	}

}
