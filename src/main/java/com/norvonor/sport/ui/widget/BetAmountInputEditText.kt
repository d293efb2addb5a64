/*
 * A FrameLayout that inflates a data-bound bet amount layout, serves as its own LifecycleOwner,
 * and restyles the input and its clear button whenever the observable content changes. Window
 * attach moves the lifecycle to CREATED, window visibility drives START/RESUME and PAUSE/STOP, and
 * detach moves it to DESTROYED and unregisters the content callback. The binding adapter in the
 * companion pushes layout attribute values into the observable fields, which fires that callback.
 * On its first call it also stops and hides the shimmer placeholder that init started.
 */
package com.norvonor.sport.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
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
import com.norvonor.sport.databinding.ViewBetAmountInputEdittextBinding
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class BetAmountInputEditText @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr), LifecycleOwner {

    /**
     * Loaded lazily and kept, so the callback can compare the EditText's current typeface against
     * it and only reassign the font when content switches between empty and non-empty.
     */
    private val typeFaceBold by lazy {
        ResourcesCompat.getFont(context, com.norvonor.runtime.R.font.pingfang_medium)
    }

    private val typeFaceNormal by lazy {
        ResourcesCompat.getFont(context, com.norvonor.runtime.R.font.pingfang_regular)
    }

    /**
     * Written by the binding adapter and observed by the callback registered in init; a null or
     * empty value counts as empty.
     */
    val content = ObservableField("")
    val hint = ObservableField("")
    /**
     * Read inside the content callback to choose the text size, 20f when true and 18f otherwise,
     * for non-empty content.
     */
    var singleBet = true
    val loseFocusWhenFocusChanged = ObservableBoolean(true)
    /**
     * Clears focus first, then flips loseFocusWhenFocusChanged to false.
     */
    fun loseFocus() {
        clearFocus()
        loseFocusWhenFocusChanged.set(false)
    }

    /**
     * Assigned only outside edit mode, so in a layout preview any access, including from the
     * binding adapter, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewBetAmountInputEdittextBinding
    /**
     * Exposed through lifecycle; its state follows window attach, visibility and detach rather
     * than any Activity.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Kept as a field so onDetachedFromWindow can unregister the same instance that init added.
     */
    var contentOnPropertyChangedCallback: Observable.OnPropertyChangedCallback? = null
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attach only reaches CREATED; STARTED and RESUMED come later from
        // onWindowVisibilityChanged.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        // init is the only place that registers this callback, so once it is removed here, later
        // content changes no longer restyle the input.
        contentOnPropertyChangedCallback?.let {
            content.removeOnPropertyChangedCallback(it)
        }
        contentOnPropertyChangedCallback = null
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any other visibility value leaves the lifecycle state unchanged.
        when (visibility) {
            View.VISIBLE -> {
                // START is sent before RESUME, and PAUSE before STOP, so the registry moves
                // through each state one step at a time.
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }

            View.INVISIBLE, View.GONE -> {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    override val lifecycle: Lifecycle
        get() {
            return lifecycleRegistry
        }

    init {
        // In the layout editor nothing is inflated and no callback is registered.
        if (!isInEditMode) {

            // Inflated with no parent and not attached, then added at index 0 so it sits beneath
            // any children declared in XML.
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_bet_amount_input_edittext,
                null,
                false
            )
            binding.setHost(this)
            addView(
                binding.root, 0
            )
            // The shimmer keeps running until the first bindBetAmountInput call stops and hides
            // it.
            binding.shimmerFrameLayout.startShimmer()
            // The callback keeps the binding that was inflated here
            val viewBinding = binding
            contentOnPropertyChangedCallback =
                object : Observable.OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        if (content.get()?.isNotEmpty() == true) {
                            // The guard applies the bold font and size only on the empty to
                            // non-empty switch, so typing "1" then "12" changes the style only on
                            // "1".
                            if (viewBinding.etBetAmount.typeface != typeFaceBold) {
                                viewBinding.etBetAmount.typeface = typeFaceBold
                                viewBinding.etBetAmount.textSize = if (singleBet) 20f else 18f
                            }
                            // The clear button is shown and slid 2dp to the left only when it is
                            // not already visible.
                            if (viewBinding.actionClearBetAmount.visibility != View.VISIBLE) {
                                viewBinding.actionClearBetAmount.visible()

                                viewBinding.actionClearBetAmount.animate()
                                    .alpha(.4f)
                                    .translationX(-2.dp.toFloat())
                                    .alpha(1f)
                                    .start()
                            }
                        } else {
                            if (viewBinding.etBetAmount.typeface != typeFaceNormal) {
                                viewBinding.etBetAmount.typeface = typeFaceNormal
                                viewBinding.etBetAmount.textSize = 14f
                            }
                            // The hide animation runs only from the visible state, and the button
                            // is set to gone in the end action after the fade.
                            if (viewBinding.actionClearBetAmount.visibility == View.VISIBLE) {
                                viewBinding.actionClearBetAmount.animate()
                                    .alpha(0.7f)
                                    .translationX(9.dp.toFloat())
                                    .alpha(0.5f)
                                    .translationX(4.dp.toFloat())
                                    .alpha(0f)
                                    .withEndAction {
                                        viewBinding.actionClearBetAmount.gone()
                                    }
                                    .start()


                            }
                        }

                    }
                }

            content.addOnPropertyChangedCallback(
                contentOnPropertyChangedCallback!!
            )
        }
    }

    companion object {
        /**
         * requireAll = false lets a layout set any subset of the four attributes.
         */
        @JvmStatic
        @BindingAdapter(
            value = ["loseFocusWhenFocusChanged", "content", "hint", "singleBet"],
            requireAll = false
        )
        fun bindBetAmountInput(
            view: BetAmountInputEditText,
            loseFocusWhenFocusChanged: Boolean,
            content: String,
            hint: String,
            singleBet: Boolean
        ) {
            view.loseFocusWhenFocusChanged.set(loseFocusWhenFocusChanged)
            view.content.set(content)
            view.singleBet = singleBet
            // isShimmerStarted is false after the first stop, so the shimmer is stopped and hidden
            // only once.
            if (view.binding.shimmerFrameLayout.isShimmerStarted) {
                view.binding.shimmerFrameLayout.stopShimmer()
                view.binding.shimmerFrameLayout.gone()
            }
        }
    }
}
