/*
 * Provides a numeric keypad view. It inflates a data-bound layout, fills a four-column grid with
 * one KeyboardItem per entry in keys, and forwards taps to the callbacks stored by
 * setKeyboardItemClickListener and setKeyboardCollapse, which the two binding adapters also call.
 * A number tap sends its label, delete sends "x", a long press on delete sends an empty string,
 * and the collapse control invokes only the collapse callback. expand and collapse animate
 * layoutParams.height between 0 and a height that measureExpandedHeight caches in expandedHeight.
 * Both therefore need the view to already have layout params.
 */
package com.norvonor.sport.ui.pages.bet.keyboard

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.norvonor.runtime.extension.android.BindingListenerWithParams
import com.norvonor.runtime.extension.android.animations.addEndListener
import com.norvonor.runtime.utils.VibrateUtils
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ViewKeyboardBinding
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.utils.binding.BindingListener
import timber.log.Timber

/**
 * 数字键盘，支持展开/收起动画和点击监听
 */
class KeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * 绑定收起键盘点击
         */
        @BindingAdapter(requireAll = false, value = ["onCollapseKeyboardClick"])
        @JvmStatic
        fun setCollapseKeyboardClickListener(view: KeyboardView?, closeKeyBoard: BindingListener) {
            // Each adapter wraps the data-binding listener in a plain lambda. A null view leaves
            // nothing registered.
            view?.setKeyboardCollapse {
                closeKeyBoard.executeAction()
            }
        }
        /**
         * 绑定键盘按键点击
         */
        @BindingAdapter(requireAll = false, value = ["onKeyboardClick"])
        @JvmStatic
        fun setOnKeyboardClickListener(view: KeyboardView?, numberListener: BindingListenerWithParams<String>) {
            view?.setKeyboardItemClickListener {
                numberListener.executeAction(it)
            }
        }
    }

    /**
     * The grid fills row by row in this order, so indices 0 to 15 match the positions used by
     * KeyboardItemDecoration. "x" and "cos" become the delete and collapse keys.
     */
    val keys: List<String> =
        listOf("1", "2", "3","100","4", "5", "6","500","7","8", "9","MAX",".", "0", "x","cos")

    /**
     * This is assigned only outside edit mode. initView and setKeyboardAlpha read it, so they
     * depend on that path having run.
     */
    lateinit var binding:ViewKeyboardBinding

    private var itemClickListener: ((String) -> Unit)? = null
    private var collapseListener: (() -> Unit)? = null
    /**
     * A value of -1 means the view has not been measured yet, and collapse checks for it.
     */
    private var expandedHeight = -1
    private fun initListeners() {

    }

    init {
        if (!isInEditMode) {
            binding = DataBindingUtil.inflate<ViewKeyboardBinding>(
                LayoutInflater.from(context), R.layout.view_keyboard, null, false)
            // The layout is inflated with no parent, so the root takes the default params that
            // addView gives it here.
            removeAllViews()
            addView(binding.root, 0)

            initView()
            initListeners()
        }
    }


    private fun initView() {
        //初始化键盘
        val data = ArrayList<KeyboardItem>()
        for (key in keys) {
            data.add(KeyboardItem(key))
        }
        binding.list.setHasFixedSize(true)
        binding.list.grid(4).dividerSpace(16, DividerOrientation.GRID).setup {
                addType<KeyboardItem>(R.layout.item_keyboard)
                onFastClick(R.id.tv_number,R.id.action_delete,R.id.action_collapsed) { viewId ->
                    when(viewId) {
                        R.id.tv_number ->{
                            val keyboard = getModel<KeyboardItem>()
                            // A key whose label is null sends an empty string.
                            onNumberClick(keyboard.number.get() ?: "")
                        }
                        R.id.action_delete ->{
                            // The delete control reports the same "x" label that the key carries.
                            onNumberClick("x")
                        }

                        R.id.action_collapsed ->{
                            collapseListener?.invoke()
                        }
                    }
                }
                onLongClick(R.id.action_delete){
                    // The empty string lets listeners tell a long press on delete apart from a
                    // single "x" tap.
                    onNumberClick("")
                }
            }.models = data
    }

    /**
     * 数字点击
     */
    fun onNumberClick(number:String){
        // A failure to vibrate is logged and swallowed, so the listener below still receives the
        // key.
        try {
            VibrateUtils.vibrate()
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        // Without a listener, a tap only vibrates.
        itemClickListener?.let { it(number) }
    }

    /**
     * 键盘出现
     */
    fun expand() {
        // The update listener ignores the animator's int values and scales the freshly measured
        // expandedHeight by the fraction. For example, with a height of 600 and a fraction of 0.5,
        // the height becomes 300.
        val valueAnimator = ValueAnimator.ofInt(0, measureExpandedHeight()).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                val params = this@KeyboardView.layoutParams
                params.height = (expandedHeight * it.animatedFraction).toInt()
                this@KeyboardView.layoutParams = params
                this@KeyboardView.invalidate()
            }
            addEndListener{
                // After the animation, the height is released to WRAP_CONTENT so the view can
                // follow later content changes.
                this@KeyboardView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            duration = 250L
        }
        valueAnimator.start()
    }
    /**
     * 键盘收缩
     */
    fun collapse() {
        // Otherwise the cached height from the last measurement is reused, even if the content has
        // changed since then.
        if (expandedHeight==-1){
            measureExpandedHeight();
        }
        val valueAnimator = ValueAnimator.ofInt(expandedHeight, 0).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                val params = this@KeyboardView.layoutParams
                // The height runs from expandedHeight down to 0, and the view stays VISIBLE at
                // zero height.
                params.height = animatedValue
                this@KeyboardView.layoutParams = params
                this@KeyboardView.invalidate()
            }
            duration = 250L
        }
        valueAnimator.start()
    }

    /**
     *  测量展开高度
     */
    private fun measureExpandedHeight(): Int {
        // The width is fixed to the parent's width (or this view's own width when the parent is
        // not a View), while the height is left UNSPECIFIED so that measuredHeight becomes the
        // full content height.
        val parentWidth = (parent as? View)?.width ?: width
        measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        expandedHeight = measuredHeight
        // The height is reset to 0 and the view is made visible, so that the following animation
        // starts from nothing.
        layoutParams.height = 0
        visibility = View.VISIBLE
        return expandedHeight
    }

    //不用动画
    fun setKeyboardAlpha(value:Float){
        val alpha = binding.list.alpha
        // The alpha is written only when it actually changes.
        if (alpha != value){
            binding.list.alpha = value
        }
    }

    fun setKeyboardCollapse(click:(()->Unit)?){
        collapseListener = click
    }
    fun setKeyboardItemClickListener(click:((key:String)->Unit)?){
        itemClickListener = click
    }




}
