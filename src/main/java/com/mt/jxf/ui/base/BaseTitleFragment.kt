/*
 * Builds a screen from base_title_fragment, which holds a status bar spacer, a title area and a
 * content container. onCreateView picks the title layout from getTitleBarType, inserts it into the
 * title area, caches its known subviews and places the binding root into container_rl.
 * onViewCreated sizes the spacer, or pads the content when there is no title bar. For
 * TITLE_BAR_MAIN only, it also fills in and wires the back button, the title and the two right
 * actions from the overridable getters, where 0 means "not set". finishView chooses how to leave
 * the screen from getBackActionType.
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
import androidx.annotation.IdRes
import androidx.annotation.IntDef
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.norvonor.runtime.extension.compat.statusBarHeight
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.utils.dp
import com.mt.jxf.R
import com.mt.jxf.ui.utils.UiUtils
import kotlin.jvm.JvmField

open class BaseTitleFragment<P : IPresenter<*>, VB : ViewBinding> : BaseFragment<P, VB>() {

    /**
     * This field is set only when binding is non-null; otherwise the status bar padding in
     * onViewCreated has no target.
     */
    private var contentContainer: FrameLayout? = null

    @get:JvmName("getTitleAreaLayout")
    var titleAreaLayout: LinearLayout? = null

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

    /**
     * TITLE_BAR_NONE hides the whole title area, TITLE_BAR_MAIN inflates base_main_title, and
     * TITLE_BAR_CUSTOM inflates getLayoutRes().
     */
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
     * finishView reads this value; any value other than the two constants makes going back do
     * nothing.
     */
    @BackActionType
    open fun getBackActionType(): Int = BACK_ACTION_FINISH

    /**
     * This is used only with TITLE_BAR_CUSTOM; if it returns 0, no title view is added.
     */
    @LayoutRes
    open fun getLayoutRes(): Int = 0

    /**
     * 子类如果需要为contentView默认增加状态栏PaddingTop则重写该方法并返回true
     */
    open fun isStatusBarPaddingEnabled(): Boolean = false

    /**
     * The default delegates to finishView, so changing getBackActionType changes the back
     * behaviour without overriding this method.
     */
    open fun onBackClick(view: View?) {
        finishView()
    }

    open fun isBackVisible(): Boolean = true

    /**
     * 0 means no icon. The icon is read only when the right action is visible and the bar type is
     * TITLE_BAR_MAIN.
     */
    @DrawableRes
    open fun getRightFunctionIcon(): Int = 0

    open fun onRightSecondClick(view: View?) {
    }

    @StringRes
    open fun getRightFunctionText(): Int = 0

    open fun onRightClick(view: View?) {
    }

    /**
     * This is a color resource id; it is resolved through UiUtils.getColor2 before being applied.
     */
    @ColorRes
    open fun getRightFunctionTextColor(): Int = R.color.color_333333

    /**
     * This decides the visibility and also whether any color, text, icon or click listener is set
     * on the right action.
     */
    open fun isRightFunctionVisible(): Boolean = false

    @DrawableRes
    open fun getRightFunction2Icon(): Int = 0

    @StringRes
    open fun getRightFunction2Text(): Int = 0

    @ColorRes
    open fun getRightFunction2TextColor(): Int = R.color.color_333333

    open fun isRightFunction2Visible(): Boolean = false

    fun getTitleArea(): LinearLayout? {
        return titleAreaLayout
    }

    /**
     * Returns null before onCreateView or when the id is not in the title area. T is taken from
     * the caller, as with findViewById.
     */
    fun <T : View> findTitleAreaViewById(@IdRes id: Int): T? {
        return titleAreaLayout?.findViewById(id)
    }

    /**
     * 0 keeps the icon defined in base_main_title.
     */
    open fun getBackIconRes(): Int = 0

    @DrawableRes
    open fun getTitleAreaBackground(): Int = R.color.jxf_colorPrimary

    @StringRes
    open fun getTitleText(): Int = 0

    @TitleBarType
    open fun getTitleBarType(): Int = TITLE_BAR_MAIN

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base method is called before binding is read below; the view it returns is not used.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because this view is returned and the framework attaches it.
        val containerView = inflater.inflate(
            R.layout.base_title_fragment, container, false
        ) as LinearLayout
        titleAreaLayout = containerView.findViewById(R.id.title_area_layout)
        titleAreaLayout?.setBackgroundResource(getTitleAreaBackground())
        val title = when (getTitleBarType()) {
            // The title is inflated with a null parent, so the root layout attributes of the title
            // layout are ignored and addView supplies default params.
            TITLE_BAR_MAIN -> inflater.inflate(R.layout.base_main_title, null)
            TITLE_BAR_CUSTOM -> {
                if (getLayoutRes() != 0) {
                    inflater.inflate(getLayoutRes(), null)
                } else {
                    null
                }
            }
            TITLE_BAR_NONE -> {
                titleAreaLayout?.visibility = View.GONE
                null
            }
            else -> {
                null
            }
        }
        if (title != null) {
            // Index 1 places the title after the first child of the title area. The area must
            // already have at least one child, or addView throws.
            titleAreaLayout?.addView(title, 1)
        }
        statusBarView = containerView.findViewById(R.id.status_bar_view)
        // These lookups are null for TITLE_BAR_NONE and for custom layouts that lack these ids, so
        // the TITLE_BAR_MAIN setup in onViewCreated skips those views.
        backButton = title?.findViewById(R.id.main_title_left_back_ib)
        titleText = title?.findViewById(R.id.main_title_center_title_tv)
        rightFunctionText = title?.findViewById(R.id.main_title_right_function_tv)
        rightFunction2Text = title?.findViewById(R.id.main_title_right_function2_tv)
        // Without a binding, nothing is shown below the title.
        if (binding != null) {
            contentContainer = containerView.findViewById(R.id.container_rl)
            contentContainer?.addView(binding?.root)
        }
        return containerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The height falls back to 0 when the fragment has no activity.
        val statusBarHeight = activity?.statusBarHeight ?: 0
        if (getTitleBarType() == TITLE_BAR_NONE) {
            if (isStatusBarPaddingEnabled()) {
                // With no title bar, the content itself is pushed below the status bar, but only
                // if the subclass opts in.
                contentContainer?.setPadding(0, statusBarHeight, 0, 0)
            }
        } else {
            val lp = statusBarView?.layoutParams as? LinearLayout.LayoutParams
            // The spacer keeps its layout height when the status bar height is 0 or its params are
            // not LinearLayout params.
            if (lp != null && statusBarHeight > 0) {
                lp.height = statusBarHeight
                statusBarView?.layoutParams = lp
            }
        }
        // All widget setup below applies only to the built-in title. A custom title has to wire
        // its own views, for example through findTitleAreaViewById.
        if (getTitleBarType() == TITLE_BAR_MAIN) {
            /**
             * 返回键
             */
            backButton?.apply {
                visibility = if (isBackVisible()) View.VISIBLE else View.GONE
                // 0 keeps the layout's default back icon.
                if (getBackIconRes() != 0) {
                    setImageResource(getBackIconRes())
                }
                debounceClick {
                    onBackClick(this)
                }
            }
            /**
             * 顶部标题
             */
            titleText?.apply {
                if (getTitleText() != 0) {
                    setText(getTitleText())
                }
            }
            /**
             * 顶部右侧文字操作
             */
            rightFunctionText?.apply {
                visibility = if (isRightFunctionVisible()) View.VISIBLE else View.GONE
                // Hidden actions get no color, text, icon or listener. Example: if
                // isRightFunctionVisible returns false, only the visibility is set to GONE.
                if (isRightFunctionVisible()) {
                    setTextColor(UiUtils.getColor2(getRightFunctionTextColor()))
                    if (getRightFunctionText() != 0) {
                        setText(getRightFunctionText())
                    }
                    if (getRightFunctionIcon() != 0) {
                        setCompoundDrawablesWithIntrinsicBounds(getRightFunctionIcon(), 0, 0, 0)
                        // This sets a 5 dp gap, converted to pixels, between the left icon and the
                        // text.
                        compoundDrawablePadding = 5f.dp
                    }
                    debounceClick {
                        onRightClick(this)
                    }
                }
            }
            /**
             * 顶部右侧第2位文字操作
             */
            rightFunction2Text?.apply {
                visibility = if (isRightFunction2Visible()) View.VISIBLE else View.GONE
                if (isRightFunction2Visible()) {
                    setTextColor(UiUtils.getColor2(getRightFunction2TextColor()))
                    if (getRightFunction2Text() != 0) {
                        setText(getRightFunction2Text())
                    }
                    if (getRightFunction2Icon() != 0) {
                        setCompoundDrawablesWithIntrinsicBounds(getRightFunction2Icon(), 0, 0, 0)
                        compoundDrawablePadding = 5f.dp
                    }
                    debounceClick {
                        onRightSecondClick(this)
                    }
                }
            }
        }
    }

    /**
     * BACK_ACTION_POP pops the parent FragmentManager synchronously; any other unknown value does
     * nothing.
     */
    override fun finishView() {
        when (getBackActionType()) {
            BACK_ACTION_FINISH -> {
                finish()
            }
            BACK_ACTION_POP -> {
                parentFragmentManager.popBackStackImmediate()
            }
            else -> {

            }
        }
    }

}
