/*
 * Shows a configurable tip dialog with an optional image, title and message, one or two buttons,
 * and a list or a picture in place of the message. Builder keeps settings in two places. Plain
 * values go into a Bundle that becomes the fragment's arguments. Listeners, list objects and the
 * message padding, margins and background are pushed through the dialog's setters in build(). When
 * the view is ready, onViewReady applies all of it to the bound views in a fixed order, so later
 * blocks can override visibility set by earlier ones, and each button click runs its listener and
 * then dismisses.
 */
package com.mt.jxf.ui.common.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.utils.debounceClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.commonlibrary.utils.DensityUtil
import com.mt.jxf.databinding.DialogCommonTipBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter
import com.mt.jxf.utils.AppUtil

/**
 * 文字提示框
 */
class CommonTipDialog : BaseDialogFragment<IPresenter<*>, DialogCommonTipBinding>() {

    /**
     * 左侧点击事件
     */
    private var leftListener: View.OnClickListener? = null

    /**
     * 右侧点击事件
     */
    private var rightListener: View.OnClickListener? = null

    /**
     * Drawable set behind the message text; 0 leaves the layout's own background. It comes through
     * setMsgBackgroundRes, not through the arguments.
     */
    @DrawableRes
    private var msgBackgroundRes: Int = 0

    /**
     * Message margins in pixels, applied as FrameLayout margins in onViewReady; all four default
     * to 0.
     */
    private var msgMarginStart = 0

    private var msgMarginTop = 0

    private var msgMarginEnd = 0

    private var msgMarginBottom = 0

    /**
     * Message padding in pixels. When start or end is still 0, onViewReady replaces it with 20dp
     * and writes that back here, so the default sticks for later runs. Top and bottom get no
     * default.
     */
    private var msgPaddingStart: Int = 0

    private var msgPaddingTop: Int = 0
    private var msgPaddingEnd: Int = 0
    private var msgPaddingBottom: Int = 0

    /**
     * List settings, used only in list style. They are objects kept on this instance and are not
     * put into the arguments Bundle; Builder.build or the setters below fill them.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    private var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * 0 means keep the RecyclerView's own background, so a color int of 0 can't be told apart from
     * unset.
     */
    private var listBackgroundColor: Int = 0
    /**
     * List padding in pixels, applied as given, with 0 by default.
     */
    private var listPaddingTop: Int = 0
    private var listPaddingLeft: Int = 0
    private var listPaddingRight: Int = 0
    private var listPaddingBottom: Int = 0

    /**
     * No presenter: the dialog only renders its arguments and fields.
     */
    override fun generatePresenter(): IPresenter<*>? {
        return null
    }

    /**
     * Builds the whole UI from the arguments and the instance fields. With no arguments, only the
     * click handlers are attached and the layout shows as inflated.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // The listener runs first and the dialog is dismissed after it, even when the listener is
        // null; dismissAllowingStateLoss lets the dismiss go through after the host has saved its
        // state.
        binding?.leftText?.debounceClick {
            leftListener?.onClick(it)
            dismissAllowingStateLoss()
        }

        binding?.rightText?.debounceClick {
            rightListener?.onClick(it)
            dismissAllowingStateLoss()
        }

        arguments?.also { arg ->

            val msvHeight = arg.getInt(ARG_MSV_HEIGHT, 0)
            if (msvHeight != 0) {
                binding?.scrollView?.maxHeight = msvHeight
            }

            // The top image is hidden unless a nonzero resource id was given.
            val imageResId = arg.getInt(ARG_IMAGE_RES_ID, 0)
            if (imageResId != 0) {
                binding?.image?.setImageResource(imageResId)
            } else {
                binding?.image?.visibility = View.GONE
            }

            // A plain-string title wins over a span, and with neither the title view is hidden.
            // Example: setTitle("A") plus setTitleSpan(s) shows "A".
            val title = arg.getString(ARG_TITLE, null)

            if (title == null) {
                val titleSpan = arg.getCharSequence(ARG_TITLE_SPAN, null)
                if (titleSpan != null) {
                    binding?.title?.text = titleSpan
                } else {
                    binding?.title?.visibility = View.GONE
                }
            } else {
                binding?.title?.text = title
            }

            // The message is chosen the same way: the string first, then the span, and with
            // neither both the scroll view and the message are hidden. A text color of 0 keeps the
            // layout's color.
            val msg = arg.getString(ARG_MSG, null)

            val msgTextColor = arg.getInt(ARG_MSG_TEXT_COLOR, 0)

            if (msg == null) {
                val msvSpan = arg.getCharSequence(ARG_DESC_SPAN, null)
                if (msvSpan != null) {
                    binding?.message?.text = msvSpan

                    // -1 is the unset sentinel, because 0 is a real Gravity value (NO_GRAVITY); a
                    // span message falls back to CENTER.
                    val msgGravity = arg.getInt(ARG_MSG_GRAVITY, -1)
                    if (msgGravity != -1) {
                        binding?.message?.gravity = msgGravity
                    } else {
                        binding?.message?.gravity = Gravity.CENTER
                    }

                    if (msgTextColor != 0) {
                        binding?.message?.setTextColor(msgTextColor)
                    }

                    if (msgBackgroundRes != 0) {
                        binding?.message?.setBackgroundResource(msgBackgroundRes)
                    }

                    // Start and end default to 20dp converted to pixels when left at 0. Example:
                    // setMsgPadding(0, 8, 30, 8) gives start = 20dp in px, top 8, end 30, bottom
                    // 8.
                    val defaultMsgPadding = DensityUtil.dp2px(AppUtil.getAppContext(), 20F)
                    msgPaddingStart = if (msgPaddingStart == 0) defaultMsgPadding else msgPaddingStart
                    msgPaddingEnd = if (msgPaddingEnd == 0) defaultMsgPadding else msgPaddingEnd
                    binding?.message?.setPadding(msgPaddingStart, msgPaddingTop, msgPaddingEnd, msgPaddingBottom)
                    // The cast needs the message's layout params to be FrameLayout.LayoutParams,
                    // so the message's parent in the layout must be a FrameLayout.
                    val lp = binding?.message?.layoutParams as FrameLayout.LayoutParams?
                    lp?.setMargins(msgMarginStart, msgMarginTop, msgMarginEnd, msgMarginBottom)
                } else {
                    binding?.scrollView?.visibility = View.GONE
                    binding?.message?.visibility = View.GONE
                }
            } else {
                // A string with a line break always gets CENTER_VERTICAL and ignores
                // ARG_MSG_GRAVITY. A single line uses that gravity, or CENTER when it is -1.
                if (msg.contains("\n")) {
                    binding?.message?.gravity = Gravity.CENTER_VERTICAL
                } else {
                    val msgGravity = arg.getInt(ARG_MSG_GRAVITY, -1)
                    if (msgGravity != -1) {
                        binding?.message?.gravity = msgGravity
                    } else {
                        binding?.message?.gravity = Gravity.CENTER
                    }
                }

                binding?.message?.text = msg

                if (msgTextColor != 0) {
                    binding?.message?.setTextColor(msgTextColor)
                }

                if (msgBackgroundRes != 0) {
                    binding?.message?.setBackgroundResource(msgBackgroundRes)
                }

                // Same padding defaults and margin rules as in the span branch.
                val defaultMsgPadding = DensityUtil.dp2px(AppUtil.getAppContext(), 20F)
                msgPaddingStart = if (msgPaddingStart == 0) defaultMsgPadding else msgPaddingStart
                msgPaddingEnd = if (msgPaddingEnd == 0) defaultMsgPadding else msgPaddingEnd
                binding?.message?.setPadding(msgPaddingStart, msgPaddingTop, msgPaddingEnd, msgPaddingBottom)
                val lp = binding?.message?.layoutParams as FrameLayout.LayoutParams?
                lp?.setMargins(msgMarginStart, msgMarginTop, msgMarginEnd, msgMarginBottom)
            }

            // 初始化按钮
            val leftBtn = arg.getString(ARG_LEFT_BTN_TEXT, null)
            // A null left text hides the left button, and its text color is read only when text is
            // present.
            if (leftBtn == null) binding?.leftText?.visibility = View.GONE else {
                binding?.leftText?.text = leftBtn
                val leftBtnTextColor = arg.getInt(ARG_LEFT_BTN_TEXT_COLOR, 0)
                if (leftBtnTextColor != 0) {
                    binding?.leftText?.setTextColor(leftBtnTextColor)
                }
            }

            // Only positive ids are applied, and the background is set even when the button is
            // hidden.
            val leftBtnBgResId = arg.getInt(ARG_LEFT_BTN_BG_RES_ID, 0)
            if (leftBtnBgResId > 0) {
                binding?.leftText?.setBackgroundResource(leftBtnBgResId)
            }

            // One-button mode hides the left button and the divider whatever the left text is,
            // leaving the right button as the only action. Builder.setBottomOneButton stores its
            // text as the right text.
            if (arg.getBoolean(ARG_SHOW_BOTTOM_ONE_BTN)) {
                binding?.leftText?.visibility = View.GONE
                binding?.midLine?.visibility = View.GONE
            }

            // The right text is set even when null, which shows an empty label. The right button
            // stays visible unless ARG_RIGHT_BUTTON_GONE is true.
            val rightBtn = arg.getString(ARG_RIGHT_BTN_TEXT, null)
            binding?.rightText?.text = rightBtn

            val rightBtnTextColor = arg.getInt(ARG_RIGHT_BTN_TEXT_COLOR, 0)
            if (rightBtnTextColor != 0) {
                binding?.rightText?.setTextColor(rightBtnTextColor)
            }

            val rightBtnBgResId = arg.getInt(ARG_RIGHT_BTN_BG_RES_ID, 0)
            if (rightBtnBgResId > 0) {
                binding?.rightText?.setBackgroundResource(rightBtnBgResId)
            }

            if (arg.getBoolean(ARG_RIGHT_BUTTON_GONE)) {
                binding?.rightText?.visibility = View.GONE
            }

            // List and picture modes both replace the message area, so asking for both throws
            // here, when the view is built, not in the Builder.
            val listStyle = arg.getBoolean(ARG_LIST_STYLE, false)
            val picStyle = arg.getBoolean(ARG_PIC_STYLE, false)
            if (listStyle && picStyle) {
                throw RuntimeException("u cant set both list style and pic style")
            }
            if (listStyle) {
                binding?.scrollView?.visibility = View.GONE
                binding?.message?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE

                // A null or zero list setting leaves the RecyclerView's default, while the padding
                // is always applied.
                if (layoutManager != null)
                    binding?.recyclerView?.layoutManager = layoutManager
                if (itemDecoration != null)
                    // addItemDecoration adds to the view's decorations rather than replacing them.
                    binding?.recyclerView?.addItemDecoration(itemDecoration!!)
                if (listBackgroundColor != 0)
                    binding?.recyclerView?.setBackgroundColor(listBackgroundColor)
                binding?.recyclerView?.setPadding(listPaddingLeft, listPaddingTop, listPaddingRight, listPaddingBottom)
                if (adapter != null)
                    binding?.recyclerView?.adapter = adapter
            } else {
                // Outside list style the message is set visible here even if the message branch
                // above hid it; the scroll view keeps its earlier state.
                binding?.message?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.GONE
            }
            // Runs after the list block, so its branches set the final message visibility: with
            // pic style off, the message is set visible in every case, list style included.
            if (picStyle) {
                binding?.scrollView?.visibility = View.GONE
                binding?.message?.visibility = View.GONE

                // A non-empty URL wins over a resource id, and with neither the picture view is
                // hidden. A ratio of 0 keeps the view's own aspect ratio; by the Builder's
                // width:height rule, 2.0 means twice as wide as tall.
                val picUrl = arg.getString(ARG_PIC_URL, null) ?: ""
                val picScaleRatio = arg.getFloat(ARG_PIC_SCALE_RATIO, 0F)
                if (!TextUtils.isEmpty(picUrl)) {
                    binding?.drawee?.visibility = View.VISIBLE
                    binding?.drawee?.setImageURI(picUrl)

                    if (picScaleRatio != 0F) {
                        binding?.drawee?.aspectRatio = picScaleRatio
                    }
                } else {
                    val picResourceId = arg.getInt(ARG_PIC_RESOURCE_ID, 0)
                    if (picResourceId != 0) {
                        binding?.drawee?.visibility = View.VISIBLE
                        binding?.drawee?.setImageResource(picResourceId)
                        if (picScaleRatio != 0F) {
                            binding?.drawee?.aspectRatio = picScaleRatio
                        }
                    } else {
                        binding?.drawee?.visibility = View.GONE
                    }
                }
            } else {
                binding?.message?.visibility = View.VISIBLE

                binding?.drawee?.visibility = View.GONE
            }

            // Both cancel flags default to true, so back and outside touches close the dialog
            // unless the Builder turned that off.
            val dialogCancelable = arg.getBoolean(ARG_CANCELABLE, true)
            dialog?.setCancelable(dialogCancelable)

            val dialogCancelOutSide = arg.getBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE, true)
            dialog?.setCanceledOnTouchOutside(dialogCancelOutSide)
        }
    }

    /**
     * 设置左button的点击事件
     */
    fun setLeftButtonListener(listener: View.OnClickListener?) {
        // The click handler reads this field at click time, so a listener set after the view is
        // built still takes effect.
        leftListener = listener
    }

    /**
     * 设置右button的点击事件
     */
    fun setRightButtonListener(listener: View.OnClickListener?) {
        rightListener = listener
    }

    /**
     * 是否显示
     */
    fun isDialogShowing(): Boolean {
        // False when the dialog has not been created yet or is already gone.
        return dialog?.isShowing ?: false
    }

    /**
     * Inflates without attaching to the parent, leaving that to the caller.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogCommonTipBinding =
        DialogCommonTipBinding.inflate(inflater, parent, false)


    /**
     * The list and message setters only store values, which onViewReady reads, so calls made after
     * the view is built show only when it is built again.
     */
    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        this.layoutManager = layoutManager
    }

    fun setItemDecoration(itemDecoration: RecyclerView.ItemDecoration?) {
        this.itemDecoration = itemDecoration
    }

    fun setAdapter(adapter: BaseQuickAdapter<*, *>?) {
        this.adapter = adapter
    }

    fun setListBackgroundColor(color: Int) {
        this.listBackgroundColor = color
    }

    /**
     * Takes left, top, right, bottom, matching View.setPadding's order, although the fields are
     * assigned in another order.
     */
    fun setListPadding(left: Int, top: Int, right: Int, bottom: Int) {
        this.listPaddingTop = top
        this.listPaddingLeft = left
        this.listPaddingRight = right
        this.listPaddingBottom = bottom
    }

    /**
     * left and right go into the start and end fields, which onViewReady passes to setPadding as
     * left and right.
     */
    fun setMsgPadding(left: Int, top: Int, right: Int, bottom: Int) {
        this.msgPaddingStart = left
        this.msgPaddingTop = top
        this.msgPaddingEnd = right
        this.msgPaddingBottom = bottom
    }

    fun setMsgMargins(left: Int, top: Int, right: Int, bottom: Int) {
        this.msgMarginStart = left
        this.msgMarginTop = top
        this.msgMarginEnd = right
        this.msgMarginBottom = bottom
    }

    fun setMsgBackgroundRes(@DrawableRes resid: Int) {
        this.msgBackgroundRes = resid
    }

    /**
     * Collects settings and creates the dialog in build(). Each chaining setter returns the same
     * Builder, and later calls overwrite earlier ones for the same key or field.
     */
    class Builder {

        private var leftListener: View.OnClickListener? = null
        private var rightListener: View.OnClickListener? = null

        @DrawableRes
        private var msgBackgroundRes: Int = 0

        private var msgMarginStart = 0

        private var msgMarginTop = 0

        private var msgMarginEnd = 0

        private var msgMarginBottom = 0

        private var msgPaddingStart: Int = 0

        private var msgPaddingTop: Int = 0
        private var msgPaddingEnd: Int = 0
        private var msgPaddingBottom: Int = 0

        private var layoutManager: RecyclerView.LayoutManager? = null
        private var itemDecoration: RecyclerView.ItemDecoration? = null
        private var adapter: BaseQuickAdapter<*, *>? = null
        private var listBackgroundColor: Int = 0
        private var listPaddingTop: Int = 0
        private var listPaddingLeft: Int = 0
        private var listPaddingRight: Int = 0
        private var listPaddingBottom: Int = 0
        /**
         * Becomes the dialog's arguments. Every key written here comes from the companion
         * constants that onViewReady reads.
         */
        private val args: Bundle = Bundle()

        /**
         * 标题
         */
        fun setTitle(title: String?): Builder {
            args.putString(ARG_TITLE, title)
            return this
        }

        /**
         * 标题 富文本
         */
        fun setTitleSpan(spanDesc: CharSequence?): Builder {
            args.putCharSequence(ARG_TITLE_SPAN, spanDesc)
            return this
        }

        /**
         * 弹框内容
         */
        fun setMsg(msg: String?): Builder {
            args.putString(ARG_MSG, msg)
            return this
        }

        /**
         * Any Gravity value except -1, which onViewReady treats as unset. It is ignored when a
         * string message contains a line break.
         */
        fun setMsgGravity(gravity: Int): Builder {
            args.putInt(ARG_MSG_GRAVITY, gravity)
            return this
        }

        fun setPicUrl(url: String?): Builder {
            args.putString(ARG_PIC_URL, url)
            return this
        }

        /**
         * 弹框内容 富文本
         */
        fun setDescSpan(spanDesc: CharSequence?): Builder {
            args.putCharSequence(ARG_DESC_SPAN, spanDesc)
            return this
        }

        /**
         * 图片资源
         */
        fun setImageResId(imageResId: Int): Builder {
            args.putInt(ARG_IMAGE_RES_ID, imageResId)
            return this
        }

        /**
         * 弹框左边的文字
         */
        fun setLeftBtnText(text: String?): Builder {
            args.putString(ARG_LEFT_BTN_TEXT, text)
            return this
        }

        fun setLeftBtnBgRes(id: Int): Builder {
            args.putInt(ARG_LEFT_BTN_BG_RES_ID, id)
            return this
        }

        fun setRightBtnBgRes(id: Int): Builder {
            args.putInt(ARG_RIGHT_BTN_BG_RES_ID, id)
            return this
        }

        /**
         * 弹框右边的文字
         */
        fun setRightBtnText(text: String?): Builder {
            args.putString(ARG_RIGHT_BTN_TEXT, text)
            return this
        }

        /**
         * 设置是否隐藏弹框右边的button
         */
        fun setRightButtonGone(gone: Boolean): Builder {
            args.putBoolean(ARG_RIGHT_BUTTON_GONE, gone)
            return this
        }

        /**
         * 弹框底部仅一个button
         */
        fun setBottomOneButton(bottomBtnText: String?): Builder {
            // Turns on one-button mode and writes the text to the right button, so it replaces any
            // right text set earlier, and a later setRightBtnText replaces it.
            args.putBoolean(ARG_SHOW_BOTTOM_ONE_BTN, true)
            args.putString(ARG_RIGHT_BTN_TEXT, bottomBtnText)
            return this
        }

        /**
         * 左边的文字的点击事件
         */
        fun withLeftListener(listener: View.OnClickListener?): Builder {
            this.leftListener = listener
            return this
        }

        /**
         * Plain accessors, without chaining, for callers that need to read or swap the listener
         * before build().
         */
        fun getLeftListener(): View.OnClickListener? {
            return leftListener
        }

        fun setLeftListener(listener: View.OnClickListener?) {
            this.leftListener = listener
        }

        fun setLeftBtnTextColor(textColor: Int): Builder {
            args.putInt(ARG_LEFT_BTN_TEXT_COLOR, textColor)
            return this
        }

        /**
         * 右边的文字的点击事件
         */
        fun withRightListener(listener: View.OnClickListener?): Builder {
            this.rightListener = listener
            return this
        }

        fun getRightListener(): View.OnClickListener? {
            return rightListener
        }

        fun setRightListener(listener: View.OnClickListener?) {
            this.rightListener = listener
        }

        fun setRightBtnTextColor(textColor: Int): Builder {
            args.putInt(ARG_RIGHT_BTN_TEXT_COLOR, textColor)
            return this
        }

        /**
         * 设置弹框的msgView的高度，用于限制它的高度
         */
        fun setMsvHeight(height: Int): Builder {
            // Height in pixels, passed to the scroll view's maxHeight; 0 means no cap.
            args.putInt(ARG_MSV_HEIGHT, height)
            return this
        }

        /**
         * 设置list背景
         */
        fun setListBackgroundColor(color: Int): Builder {
            this.listBackgroundColor = color
            return this
        }

        /**
         * 设置列表padding
         */
        fun setListPadding(left: Int, top: Int, right: Int, bottom: Int): Builder {
            this.listPaddingTop = top
            this.listPaddingLeft = left
            this.listPaddingRight = right
            this.listPaddingBottom = bottom
            return this
        }

        fun setMsgPadding(left: Int, top: Int, right: Int, bottom: Int): Builder {
            this.msgPaddingStart = left
            this.msgPaddingTop = top
            this.msgPaddingEnd = right
            this.msgPaddingBottom = bottom
            return this
        }

        fun setMsgMargins(left: Int, top: Int, right: Int, bottom: Int): Builder {
            this.msgMarginStart = left
            this.msgMarginTop = top
            this.msgMarginEnd = right
            this.msgMarginBottom = bottom
            return this
        }

        fun setMsgBackgroundRes(@DrawableRes resid: Int): Builder {
            this.msgBackgroundRes = resid
            return this
        }

        fun setMsgTextColor(textColor: Int): Builder {
            args.putInt(ARG_MSG_TEXT_COLOR, textColor)
            return this
        }

        /**
         * 设置dialog是否可以被cancel
         */
        fun setCancelable(cancelable: Boolean): Builder {
            args.putBoolean(ARG_CANCELABLE, cancelable)
            return this
        }

        /**
         * Conflicts with setListStyle: setting both makes onViewReady throw.
         */
        fun setPicStyle(): Builder {
            args.putBoolean(ARG_PIC_STYLE, true)
            return this
        }

        fun setPicResourceId(resourceId: Int): Builder {
            args.putInt(ARG_PIC_RESOURCE_ID, resourceId)
            return this
        }

        /**
         * 图片宽高比 width:height
         */
        fun setPicScaleRatio(scaleRatio: Float): Builder {
            args.putFloat(ARG_PIC_SCALE_RATIO, scaleRatio)
            return this
        }

        /**
         * 设置dialog是否可以被点击外部cancel
         */
        fun setCanceledOnTouchOutside(cancelable: Boolean): Builder {
            args.putBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE, cancelable)
            return this
        }

        /**
         * 设置是list模式
         */
        fun setListStyle(): Builder {
            args.putBoolean(ARG_LIST_STYLE, true)
            return this
        }

        /**
         * 设置list的layoutManager和adapter
         */
        fun withLayoutManagerAndAdapter(layoutManager: RecyclerView.LayoutManager?, adapter: BaseQuickAdapter<*, *>?): Builder {
            this.layoutManager = layoutManager
            this.adapter = adapter
            return this
        }

        /**
         * 设置list的divider
         */
        fun withItemDecoration(itemDecoration: RecyclerView.ItemDecoration?): Builder {
            this.itemDecoration = itemDecoration
            return this
        }

        /**
         * 构建dialog
         */
        fun build(): CommonTipDialog {
            // Settings held in the Bundle travel as arguments, and the rest are pushed through the
            // dialog's setters. build() must come after every setter for its values to reach the
            // dialog.
            val dialog = CommonTipDialog()
            dialog.arguments = args
            dialog.setLeftButtonListener(leftListener)
            dialog.setRightButtonListener(rightListener)
            dialog.setMsgBackgroundRes(msgBackgroundRes)
            dialog.setMsgMargins(msgMarginStart, msgMarginTop, msgMarginEnd, msgMarginBottom)
            dialog.setMsgPadding(msgPaddingStart, msgPaddingTop, msgPaddingEnd, msgPaddingBottom)
            dialog.setLayoutManager(layoutManager)
            dialog.setItemDecoration(itemDecoration)
            dialog.setAdapter(adapter)
            dialog.setListBackgroundColor(listBackgroundColor)
            dialog.setListPadding(listPaddingLeft, listPaddingTop, listPaddingRight, listPaddingBottom)
            return dialog
        }

    }

    /**
     * Argument keys shared by the Builder, which writes them, and onViewReady, which reads them.
     */
    companion object {

        /**
         * image res id
         */
        const val ARG_IMAGE_RES_ID = "imageResId"

        /**
         * title，用于替代 title span
         */
        const val ARG_TITLE = "title"

        /**
         * title span
         */
        const val ARG_TITLE_SPAN = "titleSpan"

        /**
         * message，用于替代 msg span
         */
        const val ARG_MSG = "msg"

        /**
         * Read with -1 as the unset default.
         */
        const val ARG_MSG_GRAVITY = "msgGravity"

        /**
         * message 滚动区域的最大高度
         */
        const val ARG_MSV_HEIGHT = "msvHeight"

        /**
         * message 富文本
         */
        const val ARG_DESC_SPAN = "descSpan"

        /**
         * message 文本颜色
         */
        const val ARG_MSG_TEXT_COLOR = "msgTextColor"

        /**
         * Read with getBoolean. This flag and the style and right-button flags default to false,
         * while the two cancel keys default to true.
         */
        const val ARG_SHOW_BOTTOM_ONE_BTN = "showBottomOneBtn"

        const val ARG_CANCELABLE = "Cancelable"

        const val ARG_CANCELED_ON_TOUCH_OUTSIDE = "CanceledOnTouchOutside"

        const val ARG_LEFT_BTN_TEXT = "leftBtnText"

        const val ARG_RIGHT_BTN_TEXT = "rightBtnText"

        const val ARG_RIGHT_BTN_BG_RES_ID = "rightBtnBgResId"

        const val ARG_LEFT_BTN_BG_RES_ID = "leftBtnBgResId"

        /**
         * 右侧 text 文本颜色
         */
        const val ARG_RIGHT_BTN_TEXT_COLOR = "rightBtnTextColor"

        /**
         * 左侧 text 文本颜色
         */
        const val ARG_LEFT_BTN_TEXT_COLOR = "leftBtnTextColor"

        /**
         * Mode flags. Setting both makes onViewReady throw.
         */
        const val ARG_LIST_STYLE = "listStyle"

        const val ARG_PIC_STYLE = "picStyle"

        /**
         * Picture sources and ratio, used only in pic style. The URL is tried before the resource
         * id, and a ratio of 0 means none.
         */
        const val ARG_PIC_URL = "picUrl"

        const val ARG_PIC_RESOURCE_ID = "picResourceId"

        const val ARG_PIC_SCALE_RATIO = "picScaleRatio"

        /**
         * 隐藏右边的button
         */
        const val ARG_RIGHT_BUTTON_GONE = "rightButtonGone"
    }
}
