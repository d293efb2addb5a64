/*
 * Sets up a confirm-style dialog that can show a title, an amount, an optional image, a text
 * message, a list or a picture, and up to two bottom buttons. Callers configure it through the
 * nested Builder. Plain values such as texts, colors, flags, gravity and the picture source go
 * into the fragment's arguments Bundle. Listeners, drawable ids, margins, paddings and
 * RecyclerView objects are kept in Builder fields, and build() copies them onto the dialog's own
 * fields. onViewReady reads both sources once the binding exists and sets each view's content and
 * visibility, so the setters must run before the view is created to have any effect. A button
 * click runs the stored listener and then dismisses the dialog.
 */
package com.mt.jxf.ui.common.dialog

import android.graphics.Color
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
import com.mt.jxf.databinding.DialogCouponClaimBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter
import com.mt.jxf.utils.AppUtil

/**
 * Only the arguments Bundle is restored when the framework recreates this fragment. After such a
 * recreation, every value held in the fields below is back at its default: null listeners and
 * objects, and zero ids, margins, paddings and color.
 */
class CouponClaimDialog : BaseDialogFragment<IPresenter<*>, DialogCouponClaimBinding>() {

    /**
     * Read by handleLeftClick at click time. When it is null, the click only dismisses the dialog.
     */
    private var leftButtonListener: View.OnClickListener? = null
    private var rightButtonListener: View.OnClickListener? = null

    /**
     * Set as the message view's background in both text branches. 0 keeps the layout's own
     * background.
     */
    @DrawableRes
    private var backgroundResId: Int=0

    /**
     * 0 hides the image view in onViewReady. Any other value is shown through setImageResource,
     * independent of the title and amount.
     */
    @DrawableRes
    private var imageResId: Int=0
    /**
     * Applied as margins by casting the message view's layout params to FrameLayout.LayoutParams,
     * so the message must sit in a FrameLayout parent.
     */
    private var marginStart: Int = 0
    private var marginTop: Int = 0
    private var marginEnd: Int = 0
    private var marginBottom: Int = 0

    /**
     * A zero start or end is replaced with the 20dp pixel value in onViewReady, and that value is
     * written back into these fields. Top and bottom are used as given, including 0.
     */
    private var textPaddingStart: Int = 0
    private var textPaddingTop: Int = 0
    private var textPaddingEnd: Int = 0
    private var textPaddingBottom: Int = 0
    /**
     * Used only in list style. Each one is attached only when non-null, so a null leaves the
     * RecyclerView as the layout configured it.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    private var adapter: BaseQuickAdapter<*, *>? = null
    /**
     * Background of the RecyclerView in list style. 0 means unset, so a fully transparent color
     * cannot be chosen through this field.
     */
    private var backgroundColor: Int = 0

    /**
     * List-style padding is applied unconditionally, so sides that were never set become 0 and
     * replace the layout's padding.
     */
    private var recyclerPaddingTop: Int = 0

    private var paddingLeft = 0
    private var paddingRight = 0
    private var paddingBottom = 0
    fun setItemDecoration(itemDecoration: RecyclerView.ItemDecoration?) {
        this.itemDecoration = itemDecoration
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        this.layoutManager = layoutManager
    }

    fun setAdapter(adapter: BaseQuickAdapter<*, *>?) {
        this.adapter = adapter
    }

    fun setTextPadding(
        paddingStart: Int,
        paddingTop: Int,
        paddingEnd: Int,
        paddingBottom: Int
    ) {
        textPaddingStart = paddingStart
        textPaddingTop = paddingTop
        textPaddingEnd = paddingEnd
        textPaddingBottom = paddingBottom
    }

    /**
     * Parameters are in left, top, right, bottom order, matching View.setPadding. Builder.build
     * passes its start and end values in the left and right slots.
     */
    fun setRecyclerPadding(
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        this.recyclerPaddingTop =paddingTop
        this.paddingLeft =paddingLeft
        this.paddingRight =paddingRight
        this.paddingBottom =paddingBottom
    }

    fun setBackgroundResId(@DrawableRes resid: Int) {
        backgroundResId = resid
    }

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
    }

    fun setImageResId(@DrawableRes imageResId:Int) {
        this.imageResId = imageResId
    }

    /**
     * Reads the settings in a fixed order: header (title, amount, image), message text, bottom
     * buttons, list style, picture style, then the cancel flags. Later sections overwrite
     * visibility set by earlier ones, so this order decides what ends up shown. With no arguments
     * at all, only the click handlers are wired and the views keep their XML state.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        if (arguments != null) {
            // 0 means unset. The scroll view keeps its own maximum height unless a non-zero height
            // was given.
            val maxHeight = arguments!!.getInt(MAX_HEIGHT_KEY, 0)

            if (maxHeight != 0) {
                binding?.scrollView?.setMaxHeight(maxHeight)
            }
            // A plain title wins over a spanned one. The spanned title is read only when no string
            // title was stored, and the title view is hidden when neither exists.
            val title = arguments!!.getString(TITLE_KEY, null)
            if (title == null) {
                val titleSpan = arguments!!.getCharSequence(TITLE_SPAN_KEY, null)
                    if (titleSpan != null) {
                        binding?.title?.text = titleSpan
                        binding?.title?.visibility = View.VISIBLE
                    } else {
                        binding?.title?.visibility = View.GONE
                    }
            } else {
                binding?.title?.visibility = View.VISIBLE
                binding?.title?.text = title
            }
            // A missing or null amount hides the view. An empty string still shows it.
            val amount = arguments!!.getString(AMOUNT_KEY, null)
            if (amount == null) {
                binding?.amount?.visibility = View.GONE
            } else {
                binding?.amount?.visibility = View.VISIBLE
                binding?.amount?.text = amount
            }
            if (imageResId == 0) {
                binding?.image?.visibility = View.GONE
            } else {
                binding?.image?.visibility = View.VISIBLE
                binding?.image?.setImageResource(imageResId)
            }

            // A plain msg takes priority over descSpan, which is read only when msg is null. With
            // neither, the scroll view and message are hidden here.
            val msg = arguments!!.getString(MSG_KEY, null)
            // 0 means no custom text color
            val msgTextColor = arguments?.getInt(MSG_TEXT_COLOR_KEY, 0) ?: Color.parseColor("#e1e9ff")
            if (msg == null) {
                val descSpan = arguments!!.getCharSequence(DESC_SPAN_KEY, null)
                if (descSpan != null) {
                    binding?.message?.text = descSpan

                    // -1 marks the gravity as unset, since Gravity constants are non-negative. For
                    // example, setMessageGravity(Gravity.START) is applied as is, while making no
                    // call gives Gravity.CENTER.
                    var msgGravity = arguments!!.getInt(MSG_GRAVITY_KEY, -1)
                    if (msgGravity != -1) {
                        binding?.message?.gravity = msgGravity
                    } else {
                        binding?.message?.gravity = Gravity.CENTER
                    }
                    if (msgTextColor != 0)
                        binding?.message?.setTextColor(msgTextColor)
                    // The background, padding and margins below are applied only on the two text
                    // paths, not in list or picture style.
                    if (backgroundResId != 0) {
                        binding?.message?.setBackgroundResource(backgroundResId)
                    }
                    // horizontal text padding falls back to 20dp when not set
                    val defaultMargin = DensityUtil.dp2px(
                        AppUtil.getAppContext(),
                        20f
                    )
                    // Example: setTextPadding(0, 8, 12, 8) keeps 12 at the end and 8 at top and
                    // bottom, and the start becomes the pixel value dp2px returns for 20.
                    if (textPaddingStart == 0) textPaddingStart = defaultMargin
                    if (textPaddingEnd == 0) textPaddingEnd = defaultMargin
                    binding?.message?.setPadding(

                        textPaddingStart, textPaddingTop, textPaddingEnd, textPaddingBottom
                    )
                    (binding?.message?.layoutParams as FrameLayout.LayoutParams?)?.setMargins(
                        marginStart,
                        marginTop,
                        marginEnd,
                        marginBottom
                    )
                } else {
                    // In non-list mode, the list-style else branch further down sets the message
                    // visible again after this.
                    binding?.scrollView?.visibility = View.GONE
                    binding?.message?.visibility = View.GONE
                }
            } else {
                // multi-line messages are only centered vertically
                if (msg.contains("\n")) {
                    // A newline overrides any stored gravity. For example, "a\nb" uses
                    // CENTER_VERTICAL even after setMessageGravity, while "ab" uses the stored
                    // gravity or CENTER.
                    binding?.message?.gravity = Gravity.CENTER_VERTICAL
                } else {
                    var msgGravity = arguments!!.getInt(MSG_GRAVITY_KEY, -1)
                    if (msgGravity != -1) {
                        binding?.message?.gravity = msgGravity
                    } else {
                        binding?.message?.gravity = Gravity.CENTER
                    }
                }
                binding?.message?.text = msg
                if (msgTextColor != 0)
                    binding?.message?.setTextColor(msgTextColor)
                if (backgroundResId != 0) {
                    binding?.message?.setBackgroundResource(backgroundResId)
                }
                val defaultMargin = DensityUtil.dp2px(
                    AppUtil.getAppContext(),
                    20f
                )
                if (textPaddingStart == 0) textPaddingStart = defaultMargin
                if (textPaddingEnd == 0) textPaddingEnd = defaultMargin
                binding?.message?.setPadding(
                    textPaddingStart, textPaddingTop, textPaddingEnd, textPaddingBottom
                )
                (binding?.message?.layoutParams as FrameLayout.LayoutParams?)?.setMargins(
                    marginStart,
                    marginTop,
                    marginEnd,
                    marginBottom
                )
            }

            // The left button is hidden when no text was given. Its text color is applied only
            // when non-zero, and its background only when the id is positive, even while the
            // button is hidden.
            val leftBtnText = arguments!!.getString(LEFT_BTN_TEXT_KEY, null)
            if (leftBtnText == null) {
                binding?.leftText?.visibility = View.GONE
            } else {
                binding?.leftText?.text = leftBtnText
                val leftBtnColor = arguments!!.getInt(LEFT_BTN_TEXT_COLOR_KEY, 0)
                if (leftBtnColor != 0) {
                    binding?.leftText?.setTextColor(leftBtnColor)
                }
            }
            val leftBgResId = arguments!!.getInt(LEFT_BTN_BG_RES_ID_KEY, 0)
            if (leftBgResId > 0) {
                binding?.leftText?.setBackgroundResource(leftBgResId)
            }

            // Single-button mode, set by Builder.setSingleBottomButton, hides the left button and
            // the divider whatever left text was set, leaving only the right button.
            if (arguments!!.getBoolean(SHOW_BOTTOM_ONE_BTN_KEY)) {
                binding?.leftText?.visibility = View.GONE
                binding?.midLine?.visibility = View.GONE
            }
            val rightBtnText = arguments!!.getString(RIGHT_BTN_TEXT_KEY, null)
            // The right button always receives the stored text, which is null when none was set.
            // It stays visible unless RIGHT_BUTTON_GONE_KEY is true.
            binding?.rightText?.text = rightBtnText
            val rightBtnColor = arguments!!.getInt(RIGHT_BTN_TEXT_COLOR_KEY, 0)
            if (rightBtnColor != 0) {
                binding?.rightText?.setTextColor(rightBtnColor)
            }
            val rightBgResId = arguments!!.getInt(RIGHT_BTN_BG_RES_ID_KEY, 0)
            if (rightBgResId > 0) {
                binding?.rightText?.setBackgroundResource(rightBgResId)
            }
            if (arguments!!.getBoolean(RIGHT_BUTTON_GONE_KEY, false)) {
                binding?.rightText?.visibility = View.GONE
            }
            // List style and picture style each replace the text message, with the RecyclerView or
            // the picture. Setting both throws a RuntimeException while the view is being set up,
            // so the combination is a precondition the caller must avoid.
            val listStyle = arguments!!.getBoolean(LIST_STYLE_KEY, false)
            val picStyle = arguments!!.getBoolean(PIC_STYLE_KEY, false)

            if (listStyle && picStyle) {
                throw RuntimeException("u cant set both list style and pic style")
            }
            if (listStyle) {
                binding?.scrollView?.visibility = View.GONE
                binding?.message?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
                // The layout manager and adapter are attached only when non-null. With no adapter,
                // the RecyclerView is visible but shows no items.
                if (layoutManager != null)
                binding?.recyclerView?.setLayoutManager(layoutManager)
                if (itemDecoration != null)
                    binding?.recyclerView?.addItemDecoration(itemDecoration ?: return)

                if (backgroundColor != 0) {
                    binding?.recyclerView?.setBackgroundColor(backgroundColor)
                }

                // Example: setRecyclerPadding(16, 8, 16, 0) reaches setPadding(16, 8, 16, 0). The
                // values are treated as pixels, with no dp conversion.
                binding?.recyclerView?.setPadding(paddingLeft,recyclerPaddingTop,paddingRight,paddingBottom)
                if (adapter != null)
                    binding?.recyclerView?.setAdapter(adapter)
            } else {
                // Outside list style, this forces the message visible and the list gone, which
                // overrides the GONE set in the text section when no text was given.
                binding?.message?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.GONE
            }

            val canceledOnTouchOutside =
                arguments!!.getBoolean(CANCELED_ON_TOUCH_OUTSIDE_KEY, false)
            // Picture style runs after the list block, so it hides the message again even though
            // the else branch above has just shown it.
            if (picStyle) {
                binding?.scrollView?.visibility = View.GONE
                binding?.message?.visibility = View.GONE
                // A non-empty URL is preferred. A null URL becomes an empty string and falls
                // through to the resource id, and with neither source the picture view is hidden.
                val picUrl = arguments!!.getString(PIC_URL_KEY, null) ?: ""
                val picRatio = arguments!!.getFloat(PIC_SCALE_RATIO_KEY, 0f)
                if (!TextUtils.isEmpty(picUrl)) {
                    binding?.drawee?.visibility = View.VISIBLE
                    binding?.drawee?.setImageURI(picUrl)
                    // 0 means no ratio was set, so the view keeps its own aspect ratio. A value
                    // such as 1.5f is applied as is.
                    if (picRatio != 0f) {
                        binding?.drawee?.aspectRatio = picRatio
                    }
                } else {
                    val picResourceId = arguments!!.getInt(PIC_RESOURCE_ID_KEY, 0)
                    if (picResourceId != 0) {
                        binding?.drawee?.visibility = View.VISIBLE
                        binding?.drawee?.setImageResource(picResourceId)
                        if (picRatio != 0f) {
                            binding?.drawee?.aspectRatio = picRatio
                        }
                    } else {
                        binding?.drawee?.visibility = View.GONE
                    }
                }
            } else {
                // Without picture style, the message is made visible and the picture hidden, so
                // this block has the last word on message visibility.
                binding?.message?.visibility = View.VISIBLE
                binding?.drawee?.visibility = View.GONE
            }

            // Both flags default to false. Unless the Builder enabled them, neither a back press
            // nor a touch outside cancels the dialog, and the buttons remain the way to close it
            // from the UI.
            val cancelable = arguments!!.getBoolean(CANCELABLE_KEY, false)
            dialog?.setCancelable(cancelable)
            dialog?.setCanceledOnTouchOutside(canceledOnTouchOutside)
        }

        // These handlers are wired even without arguments. They read the listener fields at click
        // time, so a listener set after the view was created is still used.
        binding?.leftText?.debounceClick { handleLeftClick(this@CouponClaimDialog, it) }
        binding?.rightText?.debounceClick { handleRightClick(this@CouponClaimDialog, it) }
    }

    /**
     * No presenter is created for this dialog.
     */
    override fun generatePresenter(): IPresenter<*>? {
        return null
    }


    fun setLeftButtonListener(listener: View.OnClickListener?) {
        leftButtonListener = listener
    }

    fun setRightButtonListener(listener: View.OnClickListener?) {
        rightButtonListener = listener
    }

    /**
     * Returns false while no Dialog exists, for example before the fragment creates it or after it
     * is destroyed.
     */
    fun isDialogShowing(): Boolean {
        return dialog?.isShowing == true
    }


    /**
     * The listener runs before the dismissal, so it still sees the dialog open.
     * dismissAllowingStateLoss lets the click close the dialog even after the host has saved its
     * state.
     */
    private fun handleRightClick(dialog: CouponClaimDialog, view: View) {
        dialog.rightButtonListener?.onClick(view)
        dialog.dismissAllowingStateLoss()
    }

    private fun handleLeftClick(dialog: CouponClaimDialog, view: View) {
        dialog.leftButtonListener?.onClick(view)
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Inflated without attaching to the parent. The fragment framework attaches the returned root
     * itself.
     */
    override fun onCreateViewBinding(inflater: LayoutInflater,parent: ViewGroup?): DialogCouponClaimBinding {
        return DialogCouponClaimBinding.inflate(inflater,parent,false)
    }

    /**
     * Stored only. onViewReady uses these in both text branches as the message view's FrameLayout
     * margins.
     */
    fun setMargins(marginStart: Int, marginTop: Int, marginEnd: Int, marginBottom: Int) {
        this.marginStart = marginStart
        this.marginTop = marginTop
        this.marginEnd = marginEnd
        this.marginBottom = marginBottom
    }

    /**
     * Keeps settings in two places. Values put in arguments are read by key in onViewReady, and
     * the remaining fields are handed to the dialog's setters in build(). Every setter returns the
     * Builder for chaining, except setLeftListener and setRightListener, which set the same fields
     * as the ...2 variants but return Unit.
     */
    class Builder {
        /**
         * Holds the text, color, flag and picture values that onViewReady reads by key. build()
         * assigns it as the dialog's arguments.
         */
        private val arguments: Bundle = Bundle()
        private var leftListener: View.OnClickListener? = null
        private var rightListener: View.OnClickListener? = null

        @DrawableRes
        private var backgroundResId: Int=0
        private var marginStart: Int = 0
        private var marginTop: Int = 0
        private var marginEnd: Int = 0
        private var marginBottom: Int = 0

        @DrawableRes
        private var imageResId: Int =0
        private var textPaddingStart: Int = 0
        private var textPaddingTop: Int = 0
        private var textPaddingEnd: Int = 0
        private var textPaddingBottom: Int = 0
        private var layoutManager: RecyclerView.LayoutManager? = null
        private var itemDecoration: RecyclerView.ItemDecoration? = null
        private var adapter: BaseQuickAdapter<*, *>? = null
        private var backgroundColor: Int = 0


        /**
         * build() passes start and end to the dialog in its left and right slots.
         */
        private var recyclerPaddingTop: Int = 0
        private var recyclerPaddingStart:Int =0
        private var recyclerPaddingEnd:Int=0
        private var recyclerPaddingBottom: Int = 0



        fun setBackgroundResId(@DrawableRes resid: Int): Builder {
            backgroundResId = resid
            return this
        }

        /**
         * A non-empty URL takes priority over setPicResourceId. It is read only when setPicStyle
         * was also called.
         */
        fun setPicUrl(url: String?): Builder {
            arguments.putString(PIC_URL_KEY, url)
            return this
        }

        /**
         * Used only when no non-empty picture URL is set. 0 means no picture.
         */
        fun setPicResourceId(resourceId: Int): Builder {
            arguments.putInt(PIC_RESOURCE_ID_KEY, resourceId)
            return this
        }

        fun setRightButtonText(text: String?): Builder {
            arguments.putString(RIGHT_BTN_TEXT_KEY, text)
            return this
        }

        fun setBackgroundColor(color: Int): Builder {
            backgroundColor = color
            return this
        }

        fun setTitle(title: String?): Builder {
            arguments.putString(TITLE_KEY, title)
            return this
        }

        /**
         * Applied only when the id is positive.
         */
        fun setRightButtonBackgroundResId(id: Int): Builder {
            arguments.putInt(RIGHT_BTN_BG_RES_ID_KEY, id)
            return this
        }

        fun setRightButtonTextColor(textColor: Int): Builder {
            arguments.putInt(RIGHT_BTN_TEXT_COLOR_KEY, textColor)
            return this
        }

        /**
         * The dialog treats 0 as unset and keeps the scroll view's own limit.
         */
        fun setMaxHeight(height: Int): Builder {
            arguments.putInt(MAX_HEIGHT_KEY, height)
            return this
        }

        /**
         * 0 hides the image view.
         */
        fun setImageResId(@DrawableRes imageResId:Int): Builder {
            this.imageResId =imageResId
            return this
        }

        fun setPicScaleRatio(scaleRatio: Float): Builder {
            arguments.putFloat(PIC_SCALE_RATIO_KEY, scaleRatio)
            return this
        }

        fun setLeftButtonBackgroundResId(id: Int): Builder {
            arguments.putInt(LEFT_BTN_BG_RES_ID_KEY, id)
            return this
        }

        fun setMargins(marginStart: Int, marginTop: Int, marginEnd: Int, marginBottom: Int): Builder {
            this.marginStart = marginStart
            this.marginTop = marginTop
            this.marginEnd = marginEnd
            this.marginBottom = marginBottom
            return this
        }


        /**
         * Sets the same field as setLeftListener, but can be chained.
         */
        fun setLeftButtonListener2(listener: View.OnClickListener?): Builder {
            leftListener = listener
            return this
        }

        fun getLeftButtonListener(): View.OnClickListener? {
            return leftListener
        }

        fun setLeftButtonTextColor(textColor: Int): Builder {
            arguments.putInt(LEFT_BTN_TEXT_COLOR_KEY, textColor)
            return this
        }

        fun setTextPadding(
            paddingStart: Int,
            paddingTop: Int,
            paddingEnd: Int,
            paddingBottom: Int
        ): Builder {
            textPaddingStart = paddingStart
            textPaddingTop = paddingTop
            textPaddingEnd = paddingEnd
            textPaddingBottom = paddingBottom
            return this
        }

        /**
         * Sets the same field as setRightListener, but can be chained.
         */
        fun setRightButtonListener2(listener: View.OnClickListener?): Builder {
            rightListener = listener
            return this
        }

        fun getRightButtonListener(): View.OnClickListener? {
            return rightListener
        }


        /**
         * Shown only when no plain title was set through setTitle.
         */
        fun setTitleSpan(spanDesc: CharSequence?): Builder {
            arguments.putCharSequence(TITLE_SPAN_KEY, spanDesc)
            return this
        }

        /**
         * Puts the text on the right button and turns on single-button mode, so the left button
         * and divider are hidden even if setLeftButtonText was called.
         */
        fun setSingleBottomButton(bottomBtnText: String?): Builder {
            arguments.putBoolean(SHOW_BOTTOM_ONE_BTN_KEY,true)
            arguments.putString(RIGHT_BTN_TEXT_KEY,bottomBtnText)
            return this
        }


        /**
         * Despite the parameter name, this controls only cancelling on an outside touch.
         * Back-press cancelling is set by setCancelable.
         */
        fun setCanceledOnTouchOutside(cancelable: Boolean): Builder {
            arguments.putBoolean(CANCELED_ON_TOUCH_OUTSIDE_KEY, cancelable)
            return this
        }

        /**
         * 0 keeps the layout's message color.
         */
        fun setMessageTextColor(textColor: Int): Builder {
            arguments.putInt(MSG_TEXT_COLOR_KEY, textColor)
            return this
        }

        fun setLeftListener(listener: View.OnClickListener?) {
            this.leftListener = listener
        }

        fun setRightListener(listener: View.OnClickListener?) {
            this.rightListener = listener
        }

        /**
         * These values are pixels and replace the RecyclerView's padding on all four sides in list
         * style.
         */
        fun setRecyclerPadding(
            paddingLeft: Int,
            paddingTop: Int,
            paddingRight: Int,
            paddingBottom: Int
        ): Builder {
            recyclerPaddingTop =paddingTop
            recyclerPaddingStart =paddingLeft
            recyclerPaddingEnd =paddingRight
            recyclerPaddingBottom =paddingBottom
            return this
        }

        fun setLeftButtonText(text: String?): Builder {
            arguments.putString(LEFT_BTN_TEXT_KEY, text)
            return this
        }


        /**
         * Hides the right button whatever text was set for it.
         */
        fun setRightButtonGone(gone: Boolean): Builder {
            arguments.putBoolean(RIGHT_BUTTON_GONE_KEY, gone)
            return this
        }

        /**
         * Cannot be combined with setPicStyle, because the dialog throws when both are set.
         */
        fun setListStyle(): Builder {
            arguments.putBoolean(LIST_STYLE_KEY, true)
            return this
        }

        /**
         * Ignored for a plain message that contains a newline.
         */
        fun setMessageGravity(gravity: Int): Builder {
            arguments.putInt(MSG_GRAVITY_KEY, gravity)
            return this
        }

        /**
         * Takes priority over setDescSpan when both are given.
         */
        fun setMessage(msg: String?): Builder {
            arguments.putString(MSG_KEY, msg)
            return this
        }


        fun setPicStyle(): Builder {
            arguments.putBoolean(PIC_STYLE_KEY, true)
            return this
        }

           fun setItemDecoration(itemDecoration: RecyclerView.ItemDecoration?):Builder {
               this.itemDecoration=itemDecoration
               return this
           }

       /**
        * Applied only together with setListStyle. Null values leave the RecyclerView's layout
        * configuration untouched.
        */
       fun setLayoutAndAdapter(layoutManager: RecyclerView.LayoutManager?, adapter: BaseQuickAdapter<*, *>?):Builder {
           this.layoutManager=layoutManager
           this.adapter=adapter
           return this
       }

        /**
         * Shown only when setMessage was not given a non-null string.
         */
        fun setDescSpan(spanDesc: CharSequence?): Builder {
            arguments.putCharSequence(DESC_SPAN_KEY, spanDesc)
            return this
        }

        fun setAmount(amount: String?): Builder {
            arguments.putString(AMOUNT_KEY, amount)
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            arguments.putBoolean(CANCELABLE_KEY, cancelable)
            return this
        }

        /**
         * Creates a new dialog, gives it the Bundle and passes every field-held value through the
         * dialog's setters. Nothing is shown until the caller shows the returned fragment.
         */
        fun build(): CouponClaimDialog {
            val dialog = CouponClaimDialog()
            dialog.arguments = arguments
            dialog.setLeftButtonListener(leftListener)
            dialog.setRightButtonListener(rightListener)
            dialog.setBackgroundResId(backgroundResId)
            dialog.setImageResId(imageResId)
            dialog.setMargins(marginStart, marginTop, marginEnd, marginBottom)
            dialog.setTextPadding(
                textPaddingStart,
                textPaddingTop,
                textPaddingEnd,
                textPaddingBottom
            )
            dialog.setLayoutManager(layoutManager)
            dialog.setItemDecoration(itemDecoration)
            dialog.setAdapter(adapter)

            dialog.setBackgroundColor(backgroundColor)
            // The argument order here is start, top, end, bottom, which fills the dialog's left,
            // top, right, bottom parameters.
            dialog.setRecyclerPadding(
                recyclerPaddingStart,
                recyclerPaddingTop,
                recyclerPaddingEnd,
                recyclerPaddingBottom
            )
            return dialog
        }
    }

    /**
     * The Builder writes these keys and onViewReady reads them. Each key must keep the same value
     * type on both sides and stay distinct from the others.
     */
    companion object {
        const val TITLE_KEY = "title"
        const val AMOUNT_KEY = "0"
        const val TITLE_SPAN_KEY = "titleSpan"
        const val MSG_KEY = "msg"
        const val MSG_GRAVITY_KEY = "msgGravity"
        const val MAX_HEIGHT_KEY = "msvHeight"
        const val DESC_SPAN_KEY = "descSpan"
        const val MSG_TEXT_COLOR_KEY = "msgTextColor"
        const val SHOW_BOTTOM_ONE_BTN_KEY = "showBottomOneBtn"
        const val CANCELABLE_KEY = "Cancelable"
        const val CANCELED_ON_TOUCH_OUTSIDE_KEY = "CanceledOnTouchOutside"
        const val LEFT_BTN_TEXT_KEY = "leftBtnText"
        const val RIGHT_BTN_TEXT_KEY = "rightBtnText"
        const val RIGHT_BTN_BG_RES_ID_KEY = "rightBtnBgResId"
        const val LEFT_BTN_BG_RES_ID_KEY = "leftBtnBgResId"
        const val RIGHT_BTN_TEXT_COLOR_KEY = "rightBtnTextColor"
        const val LEFT_BTN_TEXT_COLOR_KEY = "leftBtnTextColor"
        const val LIST_STYLE_KEY = "listStyle"
        const val PIC_STYLE_KEY = "picStyle"
        const val PIC_URL_KEY = "picUrl"
        const val PIC_RESOURCE_ID_KEY = "picResourceId"
        const val PIC_SCALE_RATIO_KEY = "picScaleRatio"
        const val RIGHT_BUTTON_GONE_KEY = "rightButtonGone"
    }

}
