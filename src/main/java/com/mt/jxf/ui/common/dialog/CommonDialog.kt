/*
 * A confirm/cancel dialog fragment whose title, message, button labels and visibility are held in
 * public fields that ARouter fills from route arguments. onViewReady reads those fields once and
 * pushes them into the inflated binding, so they must be set before the view is ready. Clicks on
 * either button go to an optional OnClickListener, or dismiss the dialog when none is set.
 * SimpleOnClickListener dismisses on both buttons and can be extended to override just one of
 * them.
 */
package com.mt.jxf.ui.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.databinding.DialogCommonBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter

@Route(path = "/commonDialog/commonDialogDialogFragment")
class CommonDialog :
	BaseDialogFragment<IPresenter<*>, DialogCommonBinding>() {
	@JvmField @Autowired(name = "title")
	var title: String? = null
	@JvmField @Autowired(name = "isTitleShow")
	var isTitleShow = false
	@JvmField @Autowired(name = "content", required = true)
	var content: String? = null
	@JvmField @Autowired(name = "cancelButtonText")
	var cancelButtonText: String? = null
	@JvmField @Autowired(name = "isCancelShow")
	var isCancelShow = false
	@JvmField @Autowired(name = "confirmButtonText")
	var confirmButtonText: String? = null
	/**
	 * This is read at click time, so it may be set even after the view is ready.
	 */
	private var onClickListener: OnClickListener? = null
	override fun onViewReady(savedInstanceState: Bundle?) {
		super.onViewReady(savedInstanceState)
		// isTitleShow defaults to false, so the title stays hidden unless a route argument turns
		// it on.
		binding?.title?.visibility = if (isTitleShow) View.VISIBLE else View.GONE
		binding?.title?.text = title
		binding?.content?.text = content
		binding?.cancel?.visibility = if (isCancelShow) View.VISIBLE else View.GONE
		// A null or empty label keeps the button text that the layout defines.
		if (!TextUtils.isEmpty(cancelButtonText)) {
			binding?.cancel?.text = cancelButtonText
		}
		if (!TextUtils.isEmpty(confirmButtonText)) {
			binding?.done?.text = confirmButtonText
		}
		// Without a listener both buttons simply close the dialog
		binding?.cancel?.debounceClick {
			if (onClickListener == null) {
				dismissAllowingStateLoss()
			} else {
				// With a listener the dialog stays open unless the listener dismisses it, for
				// example through the Dialog passed here.
				onClickListener!!.onCancel(dialog, it)
			}
		}
		binding?.done?.debounceClick {
			if (onClickListener == null) {
				dismissAllowingStateLoss()
			} else {
				onClickListener!!.onConfirm(dialog, it)
			}
		}
	}
	/**
	 * The dialog has no presenter and returns null here.
	 */
	override fun generatePresenter(): IPresenter<*>? {
		return null
	}
	fun setOnClickListener(onClickListener: OnClickListener?) {
		this.onClickListener = onClickListener
	}
	override fun onCreateViewBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
	): DialogCommonBinding {
		// The view is inflated against container for layout params but is not attached to it.
		return DialogCommonBinding.inflate(inflater, container, false)
	}
	open interface OnClickListener {
		fun onConfirm(dialog: Dialog?, v: View?)
		fun onCancel(dialog: Dialog?, v: View?)
	}
	/**
	 * Both callbacks dismiss, so a subclass can override one and keep dismissal for the other.
	 */
	open class SimpleOnClickListener : OnClickListener {
		override fun onConfirm(dialog: Dialog?, v: View?) {
			dialog?.dismiss()
		}
		override fun onCancel(dialog: Dialog?, v: View?) {
			dialog?.dismiss()
		}
	}
}
