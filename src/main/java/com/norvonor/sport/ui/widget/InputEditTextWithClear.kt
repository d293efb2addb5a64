/*
 * Wraps an inflated data-binding layout, holding a text field, a left icon and a clear action, in
 * a FrameLayout that also acts as its own LifecycleOwner. The text, hint and focus flag live in
 * observable fields, and the layout gets this view as its host variable. bindAttributes copies XML
 * attributes into those fields and into direct setters. A callback on content fades the clear
 * action in when text appears, and fades it out and hides it when the text empties. The lifecycle
 * follows the window: CREATED on attach, STARTED and RESUMED while the window is visible, and
 * DESTROYED on detach.
 */
package com.norvonor.sport.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.dp
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ViewInputEdittextWithClearBinding

class InputEditTextWithClear @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attr, defStyleAttr), LifecycleOwner {

    @Suppress("KDocMissingDocumentation")
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    private val typeFaceBold: Typeface? by lazy {
        ResourcesCompat.getFont(context, com.norvonor.runtime.R.font.montserrat_semibold)
    }

    private val typeFaceNormal: Typeface? by lazy {
        ResourcesCompat.getFont(context, com.norvonor.runtime.R.font.montserrat_regular)
    }

    /**
     * 输入框内容
     */
    val content: ObservableField<String> = ObservableField("")

    /**
     * 输入框提示
     */
    val hint: ObservableField<String> = ObservableField("")

    /**
     * 获焦状态
     */
    val loseFocusWhenFocusChanged: ObservableBoolean = ObservableBoolean(true)

    /**
     * ViewBinding
     */
    lateinit var binding: ViewInputEdittextWithClearBinding


    init {
        if (!isInEditMode) {
            this.binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_input_edittext_with_clear,
                null,
                false
            )
            this.binding.host = this
            // Inflated with no parent and added at index 0, so any children declared inside this
            // view in XML are drawn above it.
            this.addView(binding.root, 0)
            val viewBinding = this.binding
            this.content.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    // A null value counts as empty, which happens when bindAttributes passes a
                    // missing content attribute.
                    if (content.get()?.isNotEmpty() == true) {
                        if (viewBinding.etInput.typeface == typeFaceBold) {
                        }
                        // The visibility check keeps each keystroke from restarting the animation.
                        // Later calls on the same ViewPropertyAnimator replace earlier targets for
                        // that property, so the view ends at alpha 1 and translationX -2dp.
                        if (viewBinding.actionClear.isVisible.not()) {
                            viewBinding.actionClear.visible()
                            viewBinding.actionClear.animate().alpha(0.4f).translationX(-2.dp.toFloat()).alpha(1f).start()
                        }
                    } else {
                        if (viewBinding.etInput.typeface == typeFaceNormal) {
                        }
                        if (viewBinding.actionClear.isVisible) {
                            // The net targets are alpha 0 and translationX 4dp, because the 9dp
                            // and 0.5 steps are overridden. The view is set gone only when the
                            // animation ends, so it stays visible while fading.
                            viewBinding.actionClear.animate().alpha(0.7f).translationX(9.dp.toFloat())
                                .alpha(0.5f).translationX(4.dp.toFloat()).alpha(0f)
                                .withEndAction { viewBinding.actionClear.gone() }.start()
                        }
                    }
                }
            })
        }
    }


    /**
     * 失去焦点
     */
    fun loseFocus() {
        // Clears focus from this view hierarchy, then flips the flag to false. bindAttributes sets
        // the flag again on its next pass.
        this.clearFocus()
        this.loseFocusWhenFocusChanged.set(false)
    }

    /**
     * 设置背景
     * @param resId Int
     */
    fun setBackground(@DrawableRes resId: Int) {
        // Targets the inner container, not this FrameLayout. It overloads
        // View.setBackground(Drawable) by parameter type.
        this.binding.llContainer.setBackgroundResource(resId)
    }

    /**
     * 设置inputType
     * @param type Int
     */
    fun setInputType(type: Int) {
        this.binding.etInput.inputType = type
    }

    /**
     * 设置左边的图标
     * @param resId Int
     */
    fun setLeftIcon(@DrawableRes resId: Int) {
        this.binding.ivLeft.setImageResource(resId)
    }


    override val lifecycle: Lifecycle get() = this.lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attachment only reaches CREATED; STARTED and RESUMED come from
        // onWindowVisibilityChanged.
        this.lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Hiding dispatches ON_PAUSE before ON_STOP, and showing dispatches ON_START before
        // ON_RESUME, matching the order in which the registry steps through states.
        when (visibility) {
            GONE, INVISIBLE -> {
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
            VISIBLE -> {
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            else -> {
            }
        }
    }


    companion object {

        /**
         * DataBinding绑定
         * @param view InputEditTextWithClear
         * @param loseFocusWhenFocusChanged Boolean
         * @param content String
         * @param hint String?
         * @param inputType Int?
         * @param leftIcon Int?
         * @param backgroundResId Int?
         */
        @JvmStatic
        @BindingAdapter(
            value = [
                "loseFocusWhenFocusChanged",
                "content",
                "hint",
                "inputType",
                "leftIcon",
                "backgroundResId",
            ],
            requireAll = false,
        )
        /**
         * With requireAll = false, data binding passes false for a missing Boolean and null for
         * missing objects. An absent loseFocusWhenFocusChanged therefore becomes false, and an
         * absent content or hint sets that field to null. The icon and background are left
         * unchanged when their attributes are absent.
         */
        fun bindAttributes(
            view: InputEditTextWithClear,
            loseFocusWhenFocusChanged: Boolean,
            content: String?,
            hint: String?,
            inputType: Int?,
            leftIcon: Int?,
            backgroundResId: Int?,
        ) {
            inputType?.let {
                view.setInputType(it)
            } ?: kotlin.run {
                // Without an inputType attribute, every binding pass sets TYPE_CLASS_TEXT with
                // TYPE_TEXT_FLAG_CAP_WORDS, replacing any earlier setInputType call.
                view.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            }

            leftIcon?.let {
                view.setLeftIcon(it)
            }

            backgroundResId?.let {
                view.setBackground(it)
            }

            view.loseFocusWhenFocusChanged.set(loseFocusWhenFocusChanged)

            // ObservableField notifies only when the value differs, so binding the same text again
            // does not re-run the clear-button animation.
            view.content.set(content)

            view.hint.set(hint)
        }
    }

}
