/*
 * Base dialog fragment that ties a data-binding layout to lifecycle hooks. onCreate applies an
 * optional theme and injects ARouter parameters. onViewCreated gives the binding its lifecycle
 * owner, configures the window, then calls onInit, onBind and observeViewModel in that order
 * before asking for a captcha listener. onStart can then cap the window height. The captcha
 * listener is shared state: renderCaptchaView uses it, and whether it is set decides if captcha
 * teardown runs when the view is destroyed.
 */
package com.mt.jxf.ui.base

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.bindables.BindingDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mt.jxf.R
import com.mt.jxf.ui.utils.NetEaseCaptchaUtil
import com.mt.jxf.utils.AppUtil
import com.netease.nis.captcha.CaptchaListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 统一Dialog基类（DataBinding + 生命周期安全）
 */
abstract class BaseBindingDialogFragment<DB : ViewDataBinding>(
    @LayoutRes contentLayoutId: Int
) : BindingDialogFragment<DB>(contentLayoutId) {

    /** ========== 统一样式与行为配置（默认值，可在子类覆写） ========== */
    /** 弹窗主题资源 */
    open val dialogTheme: Int? = null
    /** 居中弹窗宽度比例 */
    open val dialogWidthPercent: Float = 0.86f
    /** 是否点击外部可取消 */
    open var cancelableOutside: Boolean = true
    /** 是否可返回键取消 */
    open var cancelableOnBack: Boolean = true
    /** 弹窗最大高度比例（如 0.7f 代表 70%） */
    open val dialogMaxHeightPercent: Float? = null

    /**
     * Null until onViewCreated fills it from generateCaptchaListener, so it stays null unless a
     * subclass overrides that method.
     */
    var mCaptchaListener: CaptchaListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no theme the default style is kept; setStyle only takes effect if called before the
        // dialog is created, hence onCreate.
        dialogTheme?.let { theme ->
            // 使用显式主题资源
            setStyle(STYLE_NO_TITLE, theme)
        }
        // ARouter参数注入
        ARouter.getInstance().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 让Binding感知View的生命周期
        binding.setLifecycleOwner(viewLifecycleOwner)
        // 窗口/尺寸等统一配置
        setupWindow()
        // 子类注入初始化
        onInit()
        onBind()
        observeViewModel()
        // Assigned after the hooks, so on the first view creation a renderCaptchaView call made
        // from onInit, onBind or observeViewModel does nothing.
        mCaptchaListener = generateCaptchaListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Teardown depends only on a listener existing, not on a captcha having been shown.
        if (mCaptchaListener != null) {
            NetEaseCaptchaUtil.destroyCaptcha()
        }
    }

    open fun generateCaptchaListener(): CaptchaListener? = null

    fun renderCaptchaView() {
        mCaptchaListener?.let {
            NetEaseCaptchaUtil.showCaptcha(it, activity)
        }
    }

    /** 子类覆写以初始化UI（适配器、监听器等） */
    open fun onInit() {}

    /** 子类覆写以绑定数据、事件 */
    open fun onBind() {}

    /** 子类覆写以监听ViewModel */
    open fun observeViewModel() {}

    /**
     * 统一窗口配置：背景透明 + 尺寸 + 居中 +可取消点击外部等
     */
    open fun setupWindow() {
        // The dialog is null when showsDialog is false, so every window setting below is then
        // skipped.
        dialog?.setCanceledOnTouchOutside(cancelableOutside)
        dialog?.setCancelable(cancelableOnBack)
        dialog?.window?.apply {
            // 背景透明
            setBackgroundDrawableResource(android.R.color.transparent)
            // Bottom sheets span the full width with content height; centered dialogs take a share
            // of screen width, e.g. 1080 px × 0.86 = 928.8, truncated to 928.
            if (isBottomSheetStyle()) {
                // 底部弹窗
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.BOTTOM)
                // 弹出的动画
                setWindowAnimations(R.style.BottomSheetDialogAnim)
            } else {
                // 居中弹窗
                val width = (resources.displayMetrics.widthPixels * dialogWidthPercent).toInt()
                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
        }
    }

    /**
     * 若需要底部弹窗，子类覆写返回true，并可在BottomSheet下统一宽高/行为
     */
    open fun isBottomSheetStyle(): Boolean = false

    /**
     * Returns early when dialogMaxHeightPercent is null, leaving the layout from setupWindow
     * untouched.
     */
    override fun onStart() {
        super.onStart()
        // 简单的高度限制
        val percent = dialogMaxHeightPercent ?: return
        // Example: 2400 px screen height × 0.7 gives a 1680 px limit.
        val maxHeight = (resources.displayMetrics.heightPixels * percent).toInt()
        // This runs after setupWindow, so it keeps the width chosen there and caps the height only
        // when the content is taller than the limit.
        dialog?.window?.let { window ->
            val width = window.attributes.width
            // MATCH_PARENT and WRAP_CONTENT are negative constants, so either one falls back to
            // the full screen width for measuring.
            val measureWidth = if (width > 0) width else resources.displayMetrics.widthPixels
            // An exact width with unspecified height yields the content's natural height; with no
            // view, contentHeight equals maxHeight, which is not greater, so the window keeps
            // WRAP_CONTENT.
            val contentHeight = view?.let {
                it.measure(
                    View.MeasureSpec.makeMeasureSpec(measureWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                it.measuredHeight
            } ?: maxHeight
            // With a 1680 px limit, 2000 px of content gets a fixed 1680 px height, while 900 px
            // stays WRAP_CONTENT; width is passed back unchanged.
            window.setLayout(width, if (contentHeight > maxHeight) maxHeight else ViewGroup.LayoutParams.WRAP_CONTENT)
            // 对BottomSheetDialog的container再加高度约束（兼容）
            val bottomSheet = dialog?.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            // Found only when the dialog uses the material bottom-sheet container; its height and
            // peek height are then forced to maxHeight whatever the content height.
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                val layoutParams = it.layoutParams
                layoutParams.height = maxHeight
                it.layoutParams = layoutParams
                behavior.peekHeight = maxHeight
            }
        }
    }

    /**
     * 获取ARouter的Postcard
     */
    fun getPostcard(path: String?): Postcard {
        return ARouter.getInstance().build(path)
    }

    /**
     * 安全dismiss，避免IllegalStateException
     */
    fun dismissSafe(allowStateLoss: Boolean = true): Result<Unit> {
        // Exceptions from dismissing are returned in the Result instead of being thrown.
        return runCatching {
            if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
        }
    }

    /**
     * 供子类添加别的child的dialogFragment
     */
    fun addDialogFragmentToContent(dialogFragment: DialogFragment?, tag: String?) {
        // Skips a null fragment as well as one already added, since null?.isAdded is not false.
        if (dialogFragment?.isAdded == false) {
            try {
                childFragmentManager.beginTransaction().add(dialogFragment, tag)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                // Failures are swallowed; the stack trace is printed only in debug builds.
                if (AppUtil.isDebugBuild()) e.printStackTrace()
            }
        }
    }

    fun showOnce(fm: FragmentManager, tag: String = javaClass.simpleName) {
        // The default tag is the subclass's simple name, so any instance of the same subclass
        // already on this manager blocks the show.
        if (fm.findFragmentByTag(tag) == null) {
            show(fm,tag)
        }
    }

    /** 在 Created 阶段收集 */
    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit) {
        // Needs an existing view, as viewLifecycleOwner is read here; repeatOnLifecycle restarts
        // the block each time the state is reached and cancels it when the lifecycle drops below
        // it.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) { block() }
        }
    }

    /** 在 Started 阶段收集 */
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { block() }
        }
    }

    /** 在 Resumed 阶段收集 */
    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) { block() }
        }
    }
}
