/*
 * Builds a lazy-loading screen from base_title_fragment, which holds a status bar spacer, a title
 * area and a content container. onCreateView inserts the title layout chosen by getTitleBarType
 * and attaches binding?.root when onCreateViewBinding returns non-null. onViewCreated sizes the
 * spacer to the BarUtils status bar height, or pads the content when there is no title bar. For
 * TITLE_BAR_MAIN only, it also fills in the back button, the title and the right actions from
 * overridable getters, where 0 means "not set". finishView either finishes the host activity or
 * pops the parent back stack.
 */
package com.mt.jxf.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.utils.debounceClick
import com.blankj.utilcode.util.BarUtils
import com.welvarix.commonlibrary.utils.DensityUtil
import com.mt.jxf.R
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.utils.AppUtil
import kotlin.jvm.JvmField

open class BaseTitleLazyFragment<P : IPresenter<*>, VB : ViewBinding> : BaseLazyFragment<P, VB>() {

    /**
     * This field is set only when onCreateViewBinding returns non-null; otherwise the padding in
     * onViewCreated has no target.
     */
    private var contentContainer: FrameLayout? = null
    @JvmField
    var statusBarView: View? = null
    @JvmField
    var backButton: ImageButton? = null
    @JvmField
    var titleText: TextView? = null
    @JvmField
    var rightFunctionText: TextView? = null
    @JvmField
    var rightFunction2Text: TextView? = null

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TITLE_BAR_CUSTOM, TITLE_BAR_MAIN, TITLE_BAR_NONE)
    annotation class TitleBarType

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(BACK_ACTION_FINISH, BACK_ACTION_POP)
    annotation class BackActionType

    companion object {
        const val TITLE_BAR_NONE = -1
        const val TITLE_BAR_MAIN = 0
        const val TITLE_BAR_CUSTOM = 1

        /**
         * 使用finish()回退
         */
        const val BACK_ACTION_FINISH = 1

        /**
         * 使用Fragment栈的popBackStack回退
         */
        const val BACK_ACTION_POP = 2
    }

    /**
     * finishView reads this value; any other value makes going back do nothing.
     */
    @BackActionType
    open fun getBackActionType(): Int {
        return BACK_ACTION_FINISH
    }

    /**
     * This is used only with TITLE_BAR_CUSTOM; if it returns 0, no title view is added.
     */
    @LayoutRes
    open fun getLayoutRes(): Int {
        return 0
    }

    /**
     * The default is true: with TITLE_BAR_NONE, the content gets a top padding equal to the status
     * bar height unless this is overridden.
     */
    open fun isStatusBarPaddingEnabled(): Boolean {
        return true
    }

    open fun isBackVisible(): Boolean {
        return true
    }

    /**
     * This method is not open; subclasses change the back behaviour through getBackActionType or
     * by overriding finishView.
     */
    fun onBackClick(view: View?) {
        finishView()
    }

    @DrawableRes
    open fun getRightFunctionIcon(): Int {
        return 0
    }

    open fun onRightSecondClick(view: View?) {

    }

    @StringRes
    open fun getRightFunctionText(): Int {
        return 0
    }

    open fun onRightClick(view: View?) {}

    @ColorRes
    open fun getRightFunctionTextColor(): Int {
        return R.color.color_333333
    }

    /**
     * This controls the visibility and whether color, text and icon are applied, but not the click
     * listener.
     */
    open fun isRightFunctionVisible(): Boolean {
        return false
    }

    @DrawableRes
    open fun getRightFunction2Icon(): Int {
        return 0
    }

    @StringRes
    open fun getRightFunction2Text(): Int {
        return 0
    }

    @ColorRes
    open fun getRightFunction2TextColor(): Int {
        return R.color.color_333333
    }

    open fun isRightFunction2Visible(): Boolean {
        return false
    }

    /**
     * The title area background defaults to common_bg.
     */
    @DrawableRes
    open fun getTitleAreaBackground(): Int {
        return R.color.common_bg
    }

    @StringRes
    open fun getTitleText(): Int {
        return 0
    }

    /**
     * 0 is TITLE_BAR_MAIN.
     */
    @TitleBarType
    open fun getTitleBarType(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val containerView = inflater.inflate(R.layout.base_title_fragment, container, false) as LinearLayout
        // The !! stops here at once if the layout has no title_area_layout.
        val titleAreaLayout = containerView.findViewById<LinearLayout>(R.id.title_area_layout)!!
        titleAreaLayout.setBackgroundResource(getTitleAreaBackground())
        val title: View? = when (getTitleBarType()) {
            // The title is inflated with a null parent, so addView supplies default layout params.
            TITLE_BAR_MAIN -> inflater.inflate(R.layout.base_main_title, null)
            TITLE_BAR_CUSTOM -> {
                if (getLayoutRes() != 0) {
                    inflater.inflate(getLayoutRes(), null)
                } else {
                    null
                }
            }
            TITLE_BAR_NONE -> {
                titleAreaLayout.visibility = View.GONE
                null
            }
            else -> {
                null
            }
        }
        if (title != null) {
            // Index 1 places the title after the title area's first child; addView throws if the
            // area is empty.
            titleAreaLayout.addView(title, 1)
        }
        // The content container is used only when onCreateViewBinding returns non-null; the view
        // added is binding?.root.
        if (onCreateViewBinding(inflater, container) != null) {
            contentContainer = containerView.findViewById(R.id.container_rl)
            contentContainer?.addView(binding?.root)
        }
        statusBarView = containerView.findViewById(R.id.status_bar_view)
        // These are null for TITLE_BAR_NONE and for custom layouts without these ids, so the setup
        // below skips them.
        backButton = title?.findViewById(R.id.main_title_left_back_ib)
        titleText = title?.findViewById(R.id.main_title_center_title_tv)
        rightFunctionText = title?.findViewById(R.id.main_title_right_function_tv)
        rightFunction2Text = title?.findViewById(R.id.main_title_right_function2_tv)
        return containerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (getTitleBarType() == TITLE_BAR_NONE) {
            if (isStatusBarPaddingEnabled()) {
                // Example: with a status bar height of 72 px, the content starts 72 px down.
                contentContainer?.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            }
        } else {
            // For every type other than NONE, the spacer is resized to the status bar height. The
            // cast requires status_bar_view to exist and to have LinearLayout params.
            val lp = statusBarView?.layoutParams as LinearLayout.LayoutParams
            lp.height = BarUtils.getStatusBarHeight()
            statusBarView?.layoutParams = lp
        }
        // All widget setup below applies only to the built-in title layout.
        if (getTitleBarType() == TITLE_BAR_MAIN) {
            backButton?.apply {
                visibility = if (isBackVisible()) View.VISIBLE else View.GONE
                debounceClick {
                    onBackClick(it)
                }
            }
            titleText?.apply {
                if (getTitleText() != 0) {
                    setText(getTitleText())
                }
                // This registers the right action's click listener without checking
                // isRightFunctionVisible, so the listener is set even when the action is hidden.
                rightFunctionText?.apply {
                    debounceClick {
                        onRightClick(this)
                    }
                }
            }
            rightFunctionText?.apply {
                visibility = if (isRightFunctionVisible()) View.VISIBLE else View.GONE
                // Only a visible action gets its color, text and icon.
                if (isRightFunctionVisible()) {
                    setTextColor(UiUtils.getColor2(getRightFunctionTextColor()))
                    if (getRightFunctionText() != 0) {
                        setText(getRightFunctionText())
                    }
                    if (getRightFunctionIcon() != 0) {
                        setCompoundDrawablesWithIntrinsicBounds(getRightFunctionIcon(), 0, 0, 0)
                        // This is 5 dp converted to pixels with the application context.
                        compoundDrawablePadding = DensityUtil.dp2px(AppUtil.getAppContext(), 5f)
                    }
                }
            }
            rightFunction2Text?.apply {
                visibility = if (isRightFunction2Visible()) View.VISIBLE else View.GONE
                if (isRightFunction2Visible()) {
                    setTextColor(UiUtils.getColor2(getRightFunction2TextColor()))
                    if (getRightFunction2Text() != 0) {
                        setText(getRightFunction2Text())
                    }
                    if (getRightFunction2Icon() != 0) {
                        setCompoundDrawablesWithIntrinsicBounds(getRightFunction2Icon(), 0, 0, 0)
                        compoundDrawablePadding = DensityUtil.dp2px(AppUtil.getAppContext(), 5f)
                    }
                }
            }
            // This listener is set whenever the view exists, whether it is visible or not.
            rightFunction2Text?.apply {
                debounceClick {
                    onRightSecondClick(this)
                }
            }
        }
    }

    /**
     * BACK_ACTION_POP queues an asynchronous popBackStack on the parent FragmentManager, and
     * BACK_ACTION_FINISH delegates to finishHostActivity; other values do nothing.
     */
    override fun finishView() {
        when (getBackActionType()) {
            BACK_ACTION_FINISH -> {
                finishHostActivity()
            }
            BACK_ACTION_POP -> {
                parentFragmentManager.popBackStack()
            }
            else -> {

            }
        }
    }
}
