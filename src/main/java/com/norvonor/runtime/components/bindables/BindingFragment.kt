/*
 * Base fragment that creates its data binding in onCreateView and releases it in onDestroyView, so
 * it follows the view lifecycle rather than the fragment's.
 */
package com.norvonor.runtime.components.bindables

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norvonor.runtime.base.fragment.BaseFragment

/**
 * DataBinding Fragment基础封装
 */
abstract class BindingFragment<T : ViewDataBinding>(@LayoutRes private val contentLayoutId: Int) :
	BaseFragment() {

	/**
	 * ViewBinding
	 */
	private var _binding: T? = null
	/**
	 * Reading this while no view exists, such as before onCreateView or after onDestroyView,
	 * throws IllegalStateException.
	 */
	@BindingOnly
	val binding: T
		get() = _binding
			?: throw IllegalStateException("Fragment ${this} binding cannot be accessed before onCreateView() or after onDestroyView()")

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
		// The layout is inflated without attaching it to the container; the fragment framework
		// adds the returned root view.
		_binding =
			DataBindingUtil.inflate<T?>(inflater, contentLayoutId, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding?.unbind()
		// Once cleared, a later onCreateView inflates a fresh binding for the new view.
		_binding = null
	}

}
