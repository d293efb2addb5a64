/*
 * Binding adapters for lists and odds. Several attach an adapter to a RecyclerView with a divider
 * or spacing, and bindSubmitList hands data to a BindingListAdapter, cut to a limit that
 * bindDisplayLimit stored earlier in a view tag. The odds adapters keep the last odds string in
 * the view's plain tag and compare it with the new one to color a TextView or play a Lottie
 * up/down clip. A timed color reset is posted as a Runnable kept under its own tag id, so a newer
 * change cancels the older reset and a detach listener drops any pending one.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.R
import com.norvonor.runtime.components.bindables.BindingListAdapter
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible
import com.drake.brv.utils.divider

/**
 * RecyclerView 数据绑定扩展
 */
@StabilityInferred(parameters = 1)
object RecyclerViewBinding {

    /**
     * 绑定 RecyclerView 适配器
     */
    @JvmStatic
    @BindingAdapter("adapter")
    fun bindAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // PREVENT_WHEN_EMPTY makes RecyclerView hold back restoring saved scroll state until the
        // adapter has items, so a list filled later by submitList can still return to its earlier
        // position.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        view.adapter = adapter
    }

    /**
     * 绑定 RecyclerView 适配器并添加 divider
     */
    @JvmStatic
    @BindingAdapter("adapterWithDivider")
    fun bindAdapterWithDivider(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        view.adapter = adapter
        // The divider drawable comes from the runtime module's R imported above. The spacing
        // shapes and tag ids below name the sport module's R in full.
        view.divider(R.drawable.divider_horizontal_1dp)
    }

    /**
     * 绑定 RecyclerView 适配器并添加间距
     */
    @JvmStatic
    @BindingAdapter(value = ["adapter", "spacing"], requireAll = true)
    fun bindAdapterWithSpacing(
        view: RecyclerView,
        adapter: RecyclerView.Adapter<*>,
        spacing: Int
    ) {
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        view.adapter = adapter
        // Only 4 and 8 have their own spacing shapes. Any other value, such as 6 or 16, falls back
        // to the 12 spacing shape.
        when (spacing) {
            4 -> view.divider(com.norvonor.sport.R.drawable.shape_spacing_4)
            8 -> view.divider(com.norvonor.sport.R.drawable.shape_spacing_8)
            else -> view.divider(com.norvonor.sport.R.drawable.shape_spacing_12)
        }
    }

    /**
     * 设置 RecyclerView 显示限制数量
     */
    @JvmStatic
    @BindingAdapter("displayLimit")
    fun bindDisplayLimit(view: RecyclerView, limit: Int) {
        // This only stores the limit. It is read the next time bindSubmitList runs, so changing
        // the limit alone does not resubmit the list already shown.
        view.setTag(com.norvonor.sport.R.id.adapter_display_limit, limit)
    }

    /**
     * 绑定点击事件
     */
    @JvmStatic
    @BindingAdapter("onClick")
    fun bindOnClick(view: View, onClickListener: View.OnClickListener?) {
        view.setOnClickListener(onClickListener)
    }

    /**
     * 提交列表数据到 BindingListAdapter
     */
    @JvmStatic
    @BindingAdapter("submitList")
    fun bindSubmitList(view: RecyclerView, itemList: List<*>?) {
        // Nothing happens unless the adapter already attached is a BindingListAdapter. The adapter
        // must therefore be bound before the list, or the data is dropped and not even saved to
        // the tag.
        val adapter = view.adapter
        if (adapter is BindingListAdapter<*, *>) {
            // 保存原始数据列表到 View Tag
            view.setTag(com.norvonor.sport.R.id.adapter_original_data, itemList)

            // 检查是否设置了显示限制
            val limit = (view.getTag(com.norvonor.sport.R.id.adapter_display_limit) as? Int) ?: Int.MAX_VALUE
            // With a limit of 3, a list of 5 items submits its first 3. With no limit tag,
            // Int.MAX_VALUE lets every list through, and a null list is passed on as null.
            val limitedList = if (itemList != null && itemList.size > limit) {
                itemList.take(limit)
            } else {
                itemList
            }

            // The star-projected adapter is cast so it accepts the list. The item type is not
            // checked here, so a list of the wrong type fails only inside the adapter.
            @Suppress("UNCHECKED_CAST")
            (adapter as BindingListAdapter<Any?, *>).submitList(limitedList)
        }
    }

    /**
     * 提交列表数据并触发 BRV 刷新
     */
    @JvmStatic
    @BindingAdapter("submitListAsBrv")
    fun bindSubmitListAsBrv(view: RecyclerView, itemList: List<*>?) {
        val adapter = view.adapter
        // Only BRV's BindingAdapter is handled. With any other adapter the list is ignored.
        if (adapter is com.drake.brv.BindingAdapter) {
            adapter.models = itemList
        }
    }


    /**
     * 绑定盘口赔率并根据变化设置文字颜色
     */
    @JvmStatic
    @BindingAdapter(value = ["checkIfOddsChangedOrNot", "resetColorAfter"], requireAll = false)
    fun bindOddsChange(
        oddsTextView: TextView,
        newOdds: String?,
        resetColorAfter: Long?
    ) {
        // A hidden view gets the secondary color and its odds text, but its tag is not updated.
        // The next visible bind therefore compares against the odds seen before the view was
        // hidden.
        if (oddsTextView.visibility != View.VISIBLE) {
            oddsTextView.setTextColor(oddsTextView.context.getColor(R.color.color_text_secondary))
            oddsTextView.text = newOdds ?: "--"
            return
        }

        // The plain view tag holds the previous odds string, so the first bind on a view has no
        // old value to compare with.
        val oldOdds = oddsTextView.tag as? String
        oddsTextView.tag = newOdds

        // 负盘口不着色
        if (oldOdds == null || newOdds?.contains("-") == true) {
            // The first bind, and any odds containing "-", skip the up/down comparison and show in
            // the secondary color.
            oddsTextView.text = newOdds ?: "-—"
            oddsTextView.setTextColor(oddsTextView.context.getColor(R.color.color_text_secondary))
            return
        }

        // Null or unparsable odds count as 0. For example, going from "1.85" to "abc" reads as
        // 1.85 to 0 and is colored as a drop.
        val newVal = newOdds?.toFloatOrNull() ?: 0f
        val oldVal = oldOdds.toFloatOrNull() ?: 0f

        oddsTextView.text = newOdds ?: "-—"
        when {
            // The rise and fall branches share the same cancel-and-repost pattern. They differ
            // only in the color and the reset function the runnable calls.
            newVal > oldVal -> {
                // 上涨
                oddsTextView.setTextColor(oddsTextView.context.getColor(R.color.jxf_colorAccent))

                // 如果设置了自动恢复时间，则使用 Handler 延时重置颜色
                if (resetColorAfter != null) {
                    val runnable = Runnable {
                        resetOddsUpColor(oddsTextView)
                    }
                    // A reset still pending from an earlier rise or fall is cancelled and
                    // replaced, so only the latest change's delay runs. For example, two rises 1 s
                    // apart with a 3000 ms reset end 3 s after the second rise.
                    val previous = oddsTextView.getTag(R.id.odds_reset_runnable) as? Runnable
                    previous?.let { oddsTextView.removeCallbacks(it) }
                    oddsTextView.setTag(R.id.odds_reset_runnable, runnable)
                    oddsTextView.postDelayed(runnable, resetColorAfter)

                    // Watching for detach means a reset posted to a view that leaves the window is
                    // cancelled rather than left queued on the view.
                    if (previous == null) oddsTextView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {}
                        override fun onViewDetachedFromWindow(v: View) {
                            val pendingRunnable = v.getTag(R.id.odds_reset_runnable) as? Runnable
                            pendingRunnable?.let { v.removeCallbacks(it) }
                            v.setTag(R.id.odds_reset_runnable, null)
                            // The listener unregisters itself after one detach. A new one is
                            // added only when no reset is already pending.
                            v.removeOnAttachStateChangeListener(this)
                        }
                    })
                }
            }
            // Mirrors the rise branch, using the falling color and resetOddsDownColor.
            newVal < oldVal -> {
                // 下跌
                oddsTextView.setTextColor(oddsTextView.context.getColor(R.color.color_49AA51))

                // 如果设置了自动恢复时间，则使用 Handler 延时重置颜色
                if (resetColorAfter != null) {
                    val runnable = Runnable {
                        resetOddsDownColor(oddsTextView)
                    }
                    val previous = oddsTextView.getTag(R.id.odds_reset_runnable) as? Runnable
                    previous?.let { oddsTextView.removeCallbacks(it) }
                    oddsTextView.setTag(R.id.odds_reset_runnable, runnable)
                    oddsTextView.postDelayed(runnable, resetColorAfter)

                    if (previous == null) oddsTextView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {}
                        override fun onViewDetachedFromWindow(v: View) {
                            val pendingRunnable = v.getTag(R.id.odds_reset_runnable) as? Runnable
                            pendingRunnable?.let { v.removeCallbacks(it) }
                            v.setTag(R.id.odds_reset_runnable, null)
                            v.removeOnAttachStateChangeListener(this)
                        }
                    })
                }
            }
            else -> {
                // 不变
                oddsTextView.setTextColor(oddsTextView.context.getColor(R.color.color_999999))
            }
        }
    }

    /**
     * Both reset functions apply the same color and skip views that are no longer attached. This
     * guards the case where a runnable still fires after the view left the window.
     */
    private fun resetOddsDownColor(view: TextView) {
        if (view.isAttachedToWindow) {
            view.setTextColor(view.context.getColor(R.color.color_e1e9ff))
        }
    }

    private fun resetOddsUpColor(view: TextView) {
        if (view.isAttachedToWindow) {
            view.setTextColor(view.context.getColor(R.color.color_e1e9ff))
        }
    }

    /**
     * 绑定赔率动画
     */
    @JvmStatic
    @BindingAdapter(value = ["oddsAnimation", "locked"], requireAll = true)
    fun bindOddsAnimation(
        animationView: LottieAnimationView,
        newOdds: String?,
        locked: Boolean
    ) {
        // 获取上次赔率（存放在 LottieAnimationView tag 中）
        val oldOdds = animationView.tag as? String

        // 更新 tag
        animationView.tag = newOdds

        // 防护性检查：锁定时、oldOdds 为 null 时都不播放动画
        if (oldOdds == null || locked) {
            // Hides the view when there are no earlier odds to compare or when locked is true. The
            // tag is already updated, so after unlocking, the next change compares with the odds
            // seen while locked.
            animationView.invisible()
            animationView.clearAnimation()
            return
        }

        animationView.visible()

        // 解析赔率
        val newVal = newOdds?.toFloatOrNull() ?: 0f
        // Same parsing as bindOddsChange: null or unparsable odds become 0, so a change to
        // unreadable odds plays the falling clip.
        val oldVal = oldOdds.toFloatOrNull() ?: 0f

        when {
            newVal > oldVal -> {
                // 赔率上涨
                animationView.setAnimation(com.norvonor.sport.R.raw.odds_going_up)
                // The clip plays five times in total, after which playRepeatedAnimation hides the
                // view and removes its listeners.
                animationView.playRepeatedAnimation(times = 5)
            }
            newVal < oldVal -> {
                // 赔率下跌
                animationView.setAnimation(com.norvonor.sport.R.raw.odds_going_down)
                animationView.playRepeatedAnimation(times = 5)
            }
            else -> {
                // 不变，停止
                animationView.invisible()
                animationView.clearAnimation()
            }
        }
    }

}
