/*
 * Base activity whose binding property sets the content view for the constructor's layout on first
 * access. The binding is unbound in onDestroy.
 */
package com.norvonor.runtime.components.bindables

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.norvonor.runtime.base.activity.BaseActivity
import kotlin.LazyThreadSafetyMode

/**
 * DataBinding Activity基础封装
 */
abstract class BindingActivity<T : ViewDataBinding>(@LayoutRes private val contentLayoutId: Int) :
	BaseActivity() {
	/**
	 * ViewBinding
	 */
	@BindingOnly
	val binding: T by lazy(LazyThreadSafetyMode.NONE) {
		val binding = DataBindingUtil.setContentView<T>(this@BindingActivity, contentLayoutId)
		// If setContentView returns no binding, the layout is inflated and bound directly. A
		// layout that still has no binding throws IllegalArgumentException.
		binding ?: run {
			val root =
				layoutInflater.inflate(contentLayoutId, null)
			val dataBinding =
				DataBindingUtil.bind<T>(root) ?: throw IllegalArgumentException(
					"Layout $contentLayoutId is not a data binding layout"
				)
			setContentView(root)
			dataBinding
		}
	}

	/**
	 * ViewBinding使用方法快捷
	 */
	@BindingOnly
	fun binding(block: T.() -> Unit) = binding.also { block(it) }

	override fun onDestroy() {
		super.onDestroy()
		// Reading binding here creates it through the lazy block if it was never accessed before.
		binding.unbind()
	}
}
