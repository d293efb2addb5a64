/*
 * Builds a sample screen entirely in code: a lazily created ConstraintLayout holds a header row, a
 * card of views grouped by a Layer, a pair of chained buttons, a RecyclerView of sample users and
 * an edit box. Shared MutableLiveData fields link the parts. Click lambdas write values, and
 * binders registered on tvName, tvCommit and tvContent apply those values to their views. Tapping
 * a list item recolors the text in tvName and starts a Glide bitmap load whose result lands in
 * avatarLiveData. onCreateView must run before onViewCreated, because building rootView is what
 * assigns rv, which onViewCreated then wires to a LinearLayoutManager and the adapter.
 */
package com.norvonor.runtime.extension.dsl.sample

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.R
import com.norvonor.runtime.app
import com.norvonor.runtime.extension.dsl.*
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import timber.log.Timber

/**
 * Fragment whose whole view tree is created once, on first access to rootView. Its on-screen state
 * lives in the LiveData fields below rather than in savedInstanceState.
 */
class DSLSampleFragment : Fragment() {

    /**
     * Text shown by tvName. It is written by onCancelClick, onListItemClick and the ivAvatar
     * click, and read through the binder set up on tvName.
     */
    private val nameLiveData = MutableLiveData<CharSequence>()

    private val nameColorLiveData = MutableLiveData<String>()

    /**
     * Receives the bitmap that Glide hands to target after a list item is tapped. It is written
     * with setValue, so writes must happen on the main thread.
     */
    private val avatarLiveData = MutableLiveData<Bitmap>()

    /**
     * Image address loaded when the tapped user's gender is 1.
     */
    private val diamondUrl =
        "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2571315283,182922750&fm=26&gp=0.jpg"
    /**
     * Image address loaded for any other gender value.
     */
    private val coinUrl =
        "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1589731033455&di=4266c84e59efb61a7f82c71b305954db&imgtype=0&src=http%3A%2F%2Fpic.90sjimg.com%2Fdesign%2F00%2F23%2F31%2F57%2F591be2a6807c3.png"

    /**
     * A single Glide target shared by both loads in onListItemClick. Glide clears the earlier
     * request tied to a target when a new one is started into it, so only the most recent load
     * reaches avatarLiveData.
     */
    private val target = object : CustomTarget<Bitmap>() {

        // Nothing is released or reset here, so avatarLiveData keeps the last bitmap it was given
        // even after Glide clears the load.
        override fun onLoadCleared(placeholder: Drawable?) {

        }

        // Glide calls this on the main thread, which is what allows a direct setValue here.
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            avatarLiveData.value = resource
        }
    }

    /**
     * Bound to tvCancel. The new text reaches tvName through the nameLiveData binder and replaces
     * whatever a list tap put there.
     */
    private val onCancelClick: (it: View) -> Unit = {
        nameLiveData.value = "new title"
    }


    /**
     * Assigned inside the rootView builder when rvTest is created. Being lateinit, it throws if
     * read before rootView has been built.
     */
    private lateinit var rv: RecyclerView

    /**
     * Bound to the long press on rvTest. It looks the user up by adapter position in
     * adapter.myBean; when myBean is null or yields null, nothing is logged.
     */
    private val onItemLongClickListener: (view: View, position: Int, x: Float, y: Float) -> Unit =
        { view, position, x, y ->
            adapter.myBean?.get(position)?.let {
                Timber.v("on item(${it.name}) long click  ")
            }
        }
    /**
     * Handles taps on rvTest items. It rewrites tvName with a two-color version of the user's
     * name, loads an image chosen by gender into target, and then tests whether the tap fell
     * inside the area covered by the item's tvStart and tvEnd children. It returns false on every
     * path.
     */
    private val onListItemClick: (view: View, position: Int, x: Float, y: Float) -> Boolean =
        { view, position, x, y ->
            adapter.myBean?.get(position)?.let {
                // Example for "Linda candy": indexOf(" ") is 5, so indices 0 to 4 ("Linda") get
                // the red span. Indices 5 up to 11 (the space plus "candy"; 11 is lastIndex + 1,
                // the length) get the gender color. Every name in users contains a space, and this
                // split depends on it.
                nameLiveData.value = SpannableStringBuilder(it.name).apply {
                    //设置字体前景色
                    setSpan(
                        ForegroundColorSpan(Color.RED),
                        0, it.name.indexOf(" "),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    // ARGB strings parsed by Color.parseColor: gender 1 picks the first and any
                    // other value picks the second.
                    val color = if (it.gender == 1) "#b300ff00" else "#b3ff00ff"
                    setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(color)
                        ),
                        it.name.indexOf(" "),
                        it.name.lastIndex + 1,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }

                // Both branches load into the same target. Tapping a second item before the first
                // image arrives therefore replaces the pending load instead of delivering two
                // bitmaps.
                if (it.gender == 1) {
                    Glide.with(app)
                        .asBitmap()
                        .load(diamondUrl)
                        .into(target)
                } else {
                    Glide.with(app)
                        .asBitmap()
                        .load(coinUrl)
                        .into(target)
                }
            }

            arrayOf("tvStart", "tvEnd")
                .map {
                    // For each id, a visible child yields the rect returned by
                    // getRelativeRectTo(view). A child that is missing or not visible yields null,
                    // which the elvis operator turns into an empty Rect, so the list always holds
                    // two entries.
                    view.find<View?>(it)?.let { v ->
                        if (v.visibility == visible) {
                            v.getRelativeRectTo(view).apply {
                                contains(x.toInt(), y.toInt())
                            }
                        } else null
                    }
                    ?: Rect()
                }
                .also {
                    // Rect.union ignores empty rects, so missing or hidden children drop out.
                    // Example: tvStart at (10,0,60,40) and tvEnd at (200,0,260,40) union to
                    // (10,0,260,40), so a tap at x=120, y=20 between them also counts as a hit.
                    Rect().apply { it.forEach { union(it) } }
                        .apply {
                            // x and y are truncated with toInt before the test. When both children
                            // are absent the union stays empty, and contains returns false for
                            // every point.
                            if (contains(x.toInt(), y.toInt())) {
                                Timber.v("tag=adsf, FirstFragment.()  on two child clicked")
                            }
                        }
                }

            false
        }
    /**
     * activity is null once the fragment is detached, so a click arriving then does nothing.
     */
    private val onBackClick: (it: View) -> Unit = {
        activity?.finish()
    }
    /**
     * Drives the enabled state of tvCommit. It starts with no value, so the first tvName click
     * stores true (null != true), and later clicks alternate false and true.
     */
    internal val commitLiveData = MutableLiveData<Boolean>()
    /**
     * Starts at false, so the first value tvContent's binder can receive is false. Each ivDiamond
     * click flips it.
     */
    internal val contentLiveData = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Rows handed to the adapter. The second to fourth pass gender = 1 and so load diamondUrl when
     * tapped. The first omits gender and takes whatever default DSLSampleUser declares.
     */
    private val users = listOf(
        DSLSampleUser(
            name = "Taylor Swift",
            age = 10
        ),
        DSLSampleUser(
            name = "Linda candy",
            age = 20,
            gender = 1
        ),
        DSLSampleUser(
            name = "Cindy json",
            age = 30,
            gender = 1
        ),
        DSLSampleUser(
            name = "Evian Mary",
            age = 40,
            gender = 1
        )
    )
    /**
     * Created from users when the fragment is constructed. onListItemClick and
     * onItemLongClickListener read rows back through its myBean by position.
     */
    private var adapter = DSLSampleAdapter(users)

    /**
     * Built on first access, which happens in onCreateView. It yields null when the fragment has
     * no context yet, and every later access returns the same ConstraintLayout instance.
     */
    private val rootView: ConstraintLayout? by lazy {
        context?.let { cxt ->
            ConstraintLayout(cxt).apply {
                // negative sizes such as match_parent / wrap_content are used as they are, not as dp
                layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                    width = match_parent.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                    height = match_parent.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                }
                // Back button at the top start corner: 40 by 40 through getDp, with start and top
                // margins of 20, anchored to the parent's start and top.
                addView(AppCompatImageView(context).apply {
                    id = "ivBack".toLayoutId()
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        width = 40.getDp()
                        height = 40.getDp()
                    }
                    // Each layoutParams step keeps the current params when they already have the
                    // needed type, and otherwise builds a new object of that type from them.
                    // Margins and constraints are therefore applied through a series of such
                    // conversions.
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).also {
                        // MarginLayoutParamsCompat sets the start margin, which follows layout
                        // direction, rather than a fixed left margin.
                        MarginLayoutParamsCompat.setMarginStart(it, 20.getDp())
                    }
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).apply {
                        topMargin = 20.getDp()
                    }
                    setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.ic_back_black)
                    )
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        startToStart = parent_id.toLayoutId()
                        // Clearing startToEnd leaves startToStart as the only start anchor. Every
                        // constraint step in this tree pairs the side it sets with an UNSET on the
                        // alternative for the same side, for the same reason.
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        topToTop = parent_id.toLayoutId()
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                    // onBackClick finishes the host activity.
                    setOnClick(onBackClick)

                })
                // Commit label built with a ContextThemeWrapper. It is centered horizontally on
                // the parent and vertically on ivBack, and its enabled state follows
                // commitLiveData.
                addView(
                    AppCompatTextView(
                        ContextThemeWrapper(
                            context,
                            com.google.android.material.R.style.Widget_AppCompat_TextView
                        )
                    ).apply {
                        id = "tvCommit".toLayoutId()
                        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                            width = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                            height = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                        }
                        text = "commit"
                        gravity = gravity_center
                        // Keeps the current typeface and applies only the bold style value.
                        setTypeface(typeface, bold)
                        layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                            ?: ConstraintLayout.LayoutParams(
                                layoutParams
                            )).apply {
                            // Tying both the top and the bottom to ivBack centers this view
                            // vertically on the back button, whatever their heights.
                            topToTop = "ivBack".toLayoutId()
                            topToBottom = ConstraintLayout.LayoutParams.UNSET
                        }
                        layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                            ?: ConstraintLayout.LayoutParams(
                                layoutParams
                            )).apply {
                            bottomToBottom = "ivBack".toLayoutId()
                            bottomToTop = ConstraintLayout.LayoutParams.UNSET
                        }
                        layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                            ?: ConstraintLayout.LayoutParams(
                                layoutParams
                            )).apply {
                            // Tying both the start and the end to the parent centers the label
                            // horizontally.
                            startToStart = parent_id.toLayoutId()
                            startToEnd = ConstraintLayout.LayoutParams.UNSET
                        }
                        layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                            ?: ConstraintLayout.LayoutParams(
                                layoutParams
                            )).apply {
                            endToEnd = parent_id.toLayoutId()
                            endToStart = ConstraintLayout.LayoutParams.UNSET
                        }
                        setPadding(10.getDp(), 10.getDp(), 10.getDp(), 10.getDp())
                        // A click only flips isSelected. The color list set on the background
                        // below is keyed on state_enable and state_disable, not on selection.
                        setOnClick { isSelected = !isSelected }
                        // Rounded rectangle configured with a left-to-right two-color gradient, a
                        // dashed stroke and a color list keyed on the two state values.
                        background = GradientDrawable().apply {
                            cornerRadius = 10.getDp().toFloat()
                            //            GradientDrawable.RECTANGLE 矩形，默认值
                            //            GradientDrawable.OVAL   椭圆
                            //            GradientDrawable.LINE   线
                            //            GradientDrawable.RING   环形
                            shape = shape_rectangle
                            //            GradientDrawable.LINEAR_GRADIENT 线性渐变， 默认值
                            //            GradientDrawable.RADIAL_GRADIENT 圆形渐变
                            //            GradientDrawable.SWEEP_GRADIENT  扫描线渐变
                            gradientType = gradient_type_linear
                            orientation =
                                gradient_left_right //渐变方向
                            colors = mutableListOf("#ffff00", "#0000ff")
                                .map { Color.parseColor(it) }
                                .toIntArray()

                            //            stroke(width color)：绘制边框；
                            //                width：边框宽度（px）；
                            //                color：边框色；
                            //                dashWidth：横线宽度（px）；
                            //                dashGap：横线空隙宽度（px）；
                            //                    虚线效果：dashWidth横线宽度 dashGap空隙宽度
                            Stroke(width = 5, color = "#000000", dashWidth = 2f, dashGap = 3f).let {
                                // Stroke width, dash length and gap all go through getDp, starting
                                // from the values 5, 2 and 3 given to Stroke.
                                setStroke(
                                    it.width.getDp(),
                                    Color.parseColor(it.color),
                                    it.dashWidth.getDp().toFloat(),
                                    it.dashGap.getDp().toFloat()
                                )
                            }

//            颜色选择器，根据选择器特征在不同的状态下使用不同的颜色。
//                state_checked="true/false"       点击
//                state_enabled="true/false"       是否能点击
//                state_window_focused="true/false" 窗体焦点
//                state_pressed="true/false"		是否按下
//                state_selected="true/false"		选中状态
//                state_focused="true/false"		是否聚焦
                            color = listOf(
                                intArrayOf(state_enable) to "#007EFF",
                                intArrayOf(state_disable) to "#FDB2DA"
                            ).let { e ->
                                ColorStateList(
                                    e.map { it.first }.toTypedArray(),
                                    e.map { Color.parseColor(it.second) }.toIntArray()
                                )
                            }
                        }
                        // The binder pairs commitLiveData with an action, and observe registers
                        // that action for this view. A null or non-Boolean value maps to false,
                        // which disables the label.
                        liveDataBinder(commitLiveData) { _, value ->
                            isEnabled = value as? Boolean ?: false
                        }.let { binder ->
                            observe(
                                this@apply,
                                binder?.liveData
                            ) { binder?.action?.invoke(this@apply, it) }
                        }
                    }
                )

                // Icon from ic_action_right at the end of the header row, vertically centered on
                // ivBack with an end margin of 20. It has no id, so no other view constrains to
                // it.
                addView(AppCompatImageView(context).apply {
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        width = 40.getDp()
                        height = 40.getDp()
                    }
                    setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_action_right
                        )
                    )
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        topToTop = "ivBack".toLayoutId()
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        bottomToBottom = "ivBack".toLayoutId()
                        bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        endToEnd = parent_id.toLayoutId()
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).also {
                        MarginLayoutParamsCompat.setMarginEnd(it, 20.getDp())
                    }
                })
                // One-unit-high, full-width divider placed under tvCommit with a top margin of 10.
                // ivDiamond hangs from its bottom, so moving the divider moves the whole card.
                addView(View(context).apply {
                    id = "vDivider".toLayoutId()
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        // The width and height are set in separate steps. This works because the
                        // fallback params are built only when none exist yet, so the second step
                        // edits the same params object.
                        width = match_parent.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                    }
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        height = 1.let { if (it.getDp() > 0) it.getDp() else it }
                    }
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).apply {
                        topMargin = 10.getDp()
                    }
                    setBackgroundColor(Color.parseColor("#eeeeee"))

                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        topToBottom = "tvCommit".toLayoutId()
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                })
                // Layer helper grouping the six listed ids, drawn with the ic_loading background.
                // Its own constraints run from ivDiamond's start and top to tvTime's bottom and
                // end.
                addView(Layer(context).apply {
                    id = "layer".toLayoutId()
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        width = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                        height = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                    }
                    // The ids come from toLayoutId applied to the same strings used as each view's
                    // id, so renaming a view means editing this list too. Views added later in the
                    // tree are still found, because ConstraintLayout helpers resolve referenced
                    // ids at layout time.
                    referencedIds = "ivDiamond,tvName,tvContent,ivAvatar,tvTime,tvSub".split(",")
                        .map { it.toLayoutId() }
                        .toIntArray()
                    background = AppCompatResources.getDrawable(context, R.drawable.ic_loading)
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        startToStart = "ivDiamond".toLayoutId()
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        topToTop = "ivDiamond".toLayoutId()
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        bottomToBottom = "tvTime".toLayoutId()
                        bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        endToEnd = "tvTime".toLayoutId()
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                    }
                })
                // Start-aligned with ivBack and placed under vDivider. Tapping it toggles
                // contentLiveData, which enables or disables tvContent.
                addView(AppCompatImageView(context).apply {
                    id = "ivDiamond".toLayoutId()
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        width = 40.getDp()
                        height = 40.getDp()
                    }
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).also {
                        MarginLayoutParamsCompat.setMarginStart(it, 20.getDp())
                    }
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).apply {
                        topMargin = 40.getDp()
                    }
                    setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.ic_loading)
                    )
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        startToStart = "ivBack".toLayoutId()
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        topToBottom = "vDivider".toLayoutId()
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).apply {
                        topMargin = 10.getDp()
                    }
                    // contentLiveData.value != true turns false into true and true into false, and
                    // would also turn a null into true.
                    setOnClick { contentLiveData.value = contentLiveData.value != true }
                })
                // Title text placed just after ivDiamond and vertically centered on it. Its text
                // comes from nameLiveData, and a click toggles commitLiveData.
                addView(AppCompatTextView(context).apply {
                    id = "tvName".toLayoutId()
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        width = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                        height = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                    }
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).also {
                        MarginLayoutParamsCompat.setMarginStart(it, 5.getDp())
                    }
                    gravity = gravity_center
                    setPadding(10.getDp(), 10.getDp(), 10.getDp(), 10.getDp())
                    textSize = 20f
                    setTypeface(typeface, bold)
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        topToTop = "ivDiamond".toLayoutId()
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        bottomToBottom = "ivDiamond".toLayoutId()
                        bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        startToEnd = "ivDiamond".toLayoutId()
                        startToStart = ConstraintLayout.LayoutParams.UNSET
                    }


                    // Registered first, so any later nameLiveData value from a list tap, tvCancel
                    // or ivAvatar replaces the text set just below.
                    liveDataBinder(nameLiveData) { _, value ->
                        text = value as? CharSequence
                    }.let { binder ->
                        observe(
                            this@apply,
                            binder?.liveData
                        ) { binder?.action?.invoke(this@apply, it) }
                    }
                    // Applies "init title" once, directly and without LiveData, so the view shows
                    // text before nameLiveData ever holds a value.
                    Binder(
                        data = "init title",
                        action = { _, value -> text = value as? CharSequence }
                    ).run {
                        action?.invoke(
                            this@apply,
                            data
                        )
                    }

                    // Toggles commitLiveData, which tvCommit observes for its enabled state.
                    setOnClick { commitLiveData.value = commitLiveData.value != true }
                })
                // Body text placed below ivDiamond, running from ivDiamond's start to ivAvatar's
                // start. contentLiveData enables or disables it, and its background changes with
                // that state.
                addView(AppCompatTextView(context).apply {
                    id = "tvContent".toLayoutId()
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        // When the kept width is 0 and both start and end constraints are set,
                        // ConstraintLayout treats it as match-constraint. The text then wraps
                        // within the space between ivDiamond's start and ivAvatar.
                        width = 0.let { if (it.getDp() > 0) it.getDp() else it }
                    }
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        height = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                    }
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).apply {
                        topMargin = 5.getDp()
                    }
                    text = "The changes were merged into release with so many bugs"
                    textSize = 23f
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        startToStart = "ivDiamond".toLayoutId()
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        topToBottom = "ivDiamond".toLayoutId()
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        endToStart = "ivAvatar".toLayoutId()
                        endToEnd = ConstraintLayout.LayoutParams.UNSET
                    }

                    // Same binder pattern as on tvCommit: a null or non-Boolean value counts as
                    // false.
                    liveDataBinder(contentLiveData) { _, value ->
                        isEnabled = value as? Boolean ?: false
                    }.let { binder ->
                        observe(
                            this@apply,
                            binder?.liveData
                        ) { binder?.action?.invoke(this@apply, it) }
                    }

                    // StateListDrawable uses the first added entry whose state set matches the
                    // view, so the order of entries decides which one shows. Both entries share
                    // the same shape and radius and differ only in the alpha byte of their color.
                    background = StateListDrawable().apply {
                        listOf(
                            intArrayOf(state_enable) to GradientDrawable().apply {
                                shape = shape_rectangle
                                cornerRadius = 10.getDp().toFloat()
                                setColor(Color.parseColor("#FDB2DA"))
                            },
                            intArrayOf(state_disable) to GradientDrawable().apply {
                                shape = shape_rectangle
                                cornerRadius = 10.getDp().toFloat()
                                setColor(Color.parseColor("#80FDB2DA"))
                            }
                        ).forEach {
                            addState(it.first, it.second)
                        }
                    }
                })
                // 100 by 100 image pinned to the parent's end and to tvContent's top, with its
                // start after tvContent. A click sets nameLiveData back to "init title".
                addView(AppCompatImageView(context).apply {
                    id = "ivAvatar".toLayoutId()
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        width = 100.getDp()
                        height = 100.getDp()
                    }
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).also {
                        MarginLayoutParamsCompat.setMarginEnd(it, 20.getDp())
                    }
                    setImageDrawable(
                        AppCompatResources.getDrawable(context, R.drawable.ic_loading)
                    )
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        endToEnd = parent_id.toLayoutId()
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        startToEnd = "tvContent".toLayoutId()
                        startToStart = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        topToTop = "tvContent".toLayoutId()
                        topToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                    setOnClick { nameLiveData.value = "init title" }
                })
                // Secondary line placed under tvContent and start-aligned with ivDiamond.
                addView(AppCompatTextView(context).apply {
                    id = "tvSub".toLayoutId()
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        width = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                        height = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                    }
                    text = "merge it with mercy"
                    setTextColor(Color.parseColor("#c4747E8B"))
                    textSize = 18f
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        startToStart = "ivDiamond".toLayoutId()
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        topToBottom = "tvContent".toLayoutId()
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                })
                // End-aligned with ivAvatar and placed 20 below it. Both the Layer's bottom and
                // end and the top of rvTest hang off this view.
                addView(AppCompatTextView(context).apply {
                    id = "tvTime".toLayoutId()
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        width = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                        height = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                    }
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).apply {
                        topMargin = 20.getDp()
                    }
                    text = "2020.04.30"

                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        endToEnd = "ivAvatar".toLayoutId()
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        topToBottom = "ivAvatar".toLayoutId()
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                })
                // tvCancel and tvOk point at each other and at the parent's start and end, which
                // makes them a horizontal chain. The packed style keeps the pair next to each
                // other, centered as one unit.
                addView(AppCompatTextView(context).apply {
                    id = "tvCancel".toLayoutId()
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        width = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                        height = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                    }
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).also {
                        MarginLayoutParamsCompat.setMarginEnd(it, 30.getDp())
                    }
                    background = AppCompatResources.getDrawable(
                        context,
                        R.drawable.bg_orange_btn
                    )
                    // Each setPadding call replaces one side and passes the current values for the
                    // other three. The four calls therefore give 30 on the left and right and 10
                    // on the top and bottom, in any order.
                    setPadding(30.getDp(), paddingTop, paddingRight, paddingBottom)
                    setPadding(paddingLeft, 10.getDp(), paddingRight, paddingBottom)
                    setPadding(paddingLeft, paddingTop, 30.getDp(), paddingBottom)
                    setPadding(paddingLeft, paddingTop, paddingRight, 10.getDp())

                    text = "cancel"
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).apply {
                        bottomMargin = 20.getDp()
                    }
                    textSize = 20f
                    setTypeface(typeface, bold)

                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        bottomToBottom = parent_id.toLayoutId()
                        bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        // tvOk is added later in the tree. ConstraintLayout resolves ids when it
                        // lays out, so this forward reference works.
                        endToStart = "tvOk".toLayoutId()
                        endToEnd = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        startToStart = parent_id.toLayoutId()
                        startToEnd = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        // ConstraintLayout takes the chain style from the chain's first element,
                        // which is tvCancel here. The matching value on tvOk keeps the two
                        // consistent.
                        horizontalChainStyle = packed
                    }
                    // onCancelClick writes "new title" into nameLiveData.
                    setOnClick(onCancelClick)
                })
                // Second element of the chain, pinned to the parent's bottom and end. It has no
                // click handler.
                addView(AppCompatTextView(context).apply {
                    id = "tvOk".toLayoutId()
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        width = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                        height = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                    }
                    background = AppCompatResources.getDrawable(
                        context,
                        R.drawable.bg_orange_btn
                    )
                    // Same four single-side padding steps as on tvCancel, split around the margin
                    // change. Padding and margin are separate properties, so the split leaves the
                    // result the same.
                    setPadding(30.getDp(), paddingTop, paddingRight, paddingBottom)
                    setPadding(paddingLeft, 10.getDp(), paddingRight, paddingBottom)
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).apply {
                        bottomMargin = 20.getDp()
                    }
                    setPadding(paddingLeft, paddingTop, 30.getDp(), paddingBottom)
                    setPadding(paddingLeft, paddingTop, paddingRight, 10.getDp())

                    text = "Ok"
                    textSize = 20f
                    setTypeface(typeface, bold)
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        bottomToBottom = parent_id.toLayoutId()
                        bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        endToEnd = parent_id.toLayoutId()
                        endToStart = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        horizontalChainStyle = packed
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        startToEnd = "tvCancel".toLayoutId()
                        startToStart = ConstraintLayout.LayoutParams.UNSET
                    }
                })
                // List that fills the width between tvTime and tvOk. Its layout manager and
                // adapter are attached in onViewCreated, not here.
                addView(RecyclerView(context).apply {
                    id = "rvTest".toLayoutId()
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        width = match_parent.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                        height = wrap_content.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                    }


                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        topToBottom = "tvTime".toLayoutId()
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        bottomToTop = "tvOk".toLayoutId()
                        bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    }
                    // Taps go to onListItemClick and long presses to onItemLongClickListener. Both
                    // read rows through adapter.myBean by position.
                    setOnItemClick(onListItemClick)
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams
                        ?: ViewGroup.MarginLayoutParams(
                            layoutParams
                        )).apply {
                        topMargin = 10.getDp()
                    }
                    setOnItemLongClick(onItemLongClickListener)
                    // Stores the list so onViewCreated can reach it once rootView has been built.
                    rv = this@apply
                })
                // Full-width edit box, 50 high through getDp, placed directly under rvTest.
                addView(AppCompatEditText(context).apply {
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        width = match_parent.let { if (it.getDp() > 0) it.getDp() else it.toInt() }
                    }
                    layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
                        height = 50.getDp()
                    }
                    textSize = 20f
                    setBackgroundColor(Color.parseColor("#00ffff"))
                    layoutParams = (layoutParams as? ConstraintLayout.LayoutParams
                        ?: ConstraintLayout.LayoutParams(
                            layoutParams
                        )).apply {
                        topToBottom = "rvTest".toLayoutId()
                        topToTop = ConstraintLayout.LayoutParams.UNSET
                    }
                    // The watcher block is empty, so typing starts no work.
                    onTextChange = textWatcher { }
                })
            }
        }
    }

    /**
     * Returns the prebuilt tree instead of inflating a layout. A null rootView means the fragment
     * gets no view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The first call here triggers the rootView build, which also assigns rv.
        return rootView;
    }

    /**
     * The Fragment calls this only after onCreateView returned a non-null view, so rv has been
     * assigned by then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // rvTest shows no rows until both the manager and the adapter built from users are
        // attached here.
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
    }

}
