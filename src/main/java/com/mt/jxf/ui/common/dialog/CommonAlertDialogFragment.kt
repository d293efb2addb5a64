/*
 * Shows a general-purpose alert dialog with an optional icon, a title, a message in plain text or
 * HTML, an optional second message, an optional left button and a right button. Callers build it
 * with newInstance, which copies each argument into the public properties. When the dialog is
 * shown, onCreateView inflates the binding and onViewCreated pushes those properties into the
 * views. onStart then applies the cancel flags to the dialog. Each button runs its callback and
 * then dismisses the dialog.
 */
package com.mt.jxf.ui.common.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.mt.jxf.R
import com.mt.jxf.databinding.DialogCommonAlertBinding
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * @description 通用提示弹窗
 */

class CommonAlertDialogFragment : DialogFragment() {
    var iconRes: Int? = null
    var title: String = ""
    var message: CharSequence = ""
    var secondMessage: String = ""
    var leftButton: String? = null
    var rightButton: String = "确定"
    var onLeftClick: (() -> Unit)? = null
    var onRightClick: (() -> Unit)? = null
    /**
     * A plain Kotlin setter here would be named setCancelable(Boolean) and clash with
     * DialogFragment.setCancelable, so the setter gets a different JVM name; the stored value only
     * reaches the dialog in onStart.
     */
    @set:JvmName("setCancelableValue")
    var cancelable: Boolean = false
    var canceledOnTouchOutside: Boolean = true
    var isCenter: Boolean = true
    var isHtml: Boolean = false

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws
     * a NullPointerException.
     */
    private var _binding: DialogCommonAlertBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * 统一处理左右按钮的点击事件
         */
        private fun handleLeftClick(fragment: CommonAlertDialogFragment, view: View) {
            fragment.onLeftClick?.invoke()
            fragment.dismiss()
        }

        private fun handleRightClick(fragment: CommonAlertDialogFragment, view: View) {
            fragment.onRightClick?.invoke()
            fragment.dismiss()
        }

        /**
         * JvmOverloads gives Java callers overloads for the trailing defaults; a null
         * secondMessage is stored as "" so onViewCreated hides the second row.
         */
        @JvmStatic
        @JvmOverloads
        @SuppressLint("SuspiciousIndentation")
        fun newInstance(
            title: String,
            message: CharSequence,
            iconRes: Int? = null,
            secondMessage: String? = null,
            leftButton: String? = null,
            rightButton: String = "确定",
            onLeftClick: (() -> Unit)? = null,
            onRightClick: (() -> Unit)? = null,
            isCenter: Boolean = true,
            isHtml: Boolean = false,
            cancelable: Boolean = false,
            canceledOnTouchOutside: Boolean = true
        ): CommonAlertDialogFragment {
            val fragment = CommonAlertDialogFragment()
            fragment.iconRes = iconRes
            fragment.title = title
            fragment.message = message
            fragment.secondMessage = secondMessage ?: ""
            fragment.leftButton = leftButton
            fragment.rightButton = rightButton
            fragment.onLeftClick = onLeftClick
            fragment.onRightClick = onRightClick
            fragment.isCenter = isCenter
            fragment.isHtml = isHtml
            fragment.cancelable = cancelable
            fragment.canceledOnTouchOutside = canceledOnTouchOutside
            return fragment
        }
    }

    fun isShowing(): Boolean {
        // True only while the fragment is added and its dialog is visible, so it is false before
        // show() and after dismissal.
        return isAdded && dialog?.isShowing == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the no-title style and theme to
        // apply.
        setStyle(STYLE_NO_TITLE, R.style.TransparentDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogCommonAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Released before super so the fragment does not keep the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, so both cancel flags are applied here rather than in
        // newInstance.
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // 图标显示
        val params = binding.title.layoutParams as? ViewGroup.MarginLayoutParams
        if (iconRes == null) {
            binding.icon.visibility = View.GONE
            // With no icon the title gets a 25dp top margin in place of the icon's space; with an
            // icon it gets only 6dp.
            params?.topMargin = SmartUtil.dp2px(25.0f)
        } else {
            binding.icon.setImageResource(iconRes!!)
            binding.icon.visibility = View.VISIBLE
            params?.topMargin = SmartUtil.dp2px(6.0f)
        }
        binding.title.layoutParams = params
        
        // 标题和消息
        binding.title.text = title
        // message is turned into a String before parsing, so spans already on a CharSequence
        // message are dropped in HTML mode.
        binding.message.text =
            if (isHtml) Html.fromHtml(message.toString(), Html.FROM_HTML_MODE_LEGACY) else message
        if (isCenter) {
            binding.message.gravity = Gravity.CENTER
        } else {
            binding.message.gravity = Gravity.START
        }
            
        // 第二行消息
        if (secondMessage.isNotEmpty()) {
            binding.message2.text = secondMessage
            binding.message2.visibility = View.VISIBLE
        } else {
            binding.message2.visibility = View.GONE
        }
        
        // 左键按钮
        if (!leftButton.isNullOrEmpty()) {
            binding.leftBtnGroup.visibility = View.VISIBLE
            binding.btnLeft.apply {
                visibility = View.VISIBLE
                text = leftButton
                // 使用统一的左键点击处理方法
                setOnClickListener { handleLeftClick(this@CommonAlertDialogFragment, it) }
            }
        } else {
            binding.leftBtnGroup.visibility = View.GONE
        }
        
        // 右键按钮
        binding.btnRight.apply {
            text = rightButton
            // 使用统一的右键点击处理方法
            setOnClickListener { handleRightClick(this@CommonAlertDialogFragment, it) }
        }
    }
}
