/*
 * Binds a two-type RecyclerView list of TransferAccountModel rows: title rows that name a group,
 * and account rows that show one platform's balance. convert picks the binder from each item's
 * itemType. Account rows show one of four states, chosen from the model's loading, success and
 * failure flags. The adapter-wide showBalance flag, changed through setShowBalance, decides
 * whether successful balances are shown or masked. Taps on the hint button and the refresh view
 * reach the base adapter's child click listener.
 */
package com.mt.jxf.ui.mine.accountbalance

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.norvonor.runtime.extension.android.getColorFromRes
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mt.jxf.R
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel

class CommonAccountRvAdapter(data: MutableList<TransferAccountModel>?) :
    BaseMultiItemQuickAdapter<TransferAccountModel, BaseViewHolder>(data) {

    private var showBalance = true // 标记当前的金额显示模式(隐藏金额,显示金额)
    fun setShowBalance(showBalance: Boolean){
        // A full notifyDataSetChanged is used because the mask applies to every successful account
        // row, not to one position.
        this.showBalance = showBalance
        notifyDataSetChanged()
    }

    init {
        addItemType(TYPE_ACCOUNT, R.layout.platform_account_balance_rv_item)
        addItemType(TYPE_TITLE, R.layout.balance_platform_rv_item_title)
        // Only views registered here fire the child click listener, so a new clickable view in
        // either layout must be added to this list.
        addChildClickViewIds(R.id.ib_platform_hint, R.id.refresh_iv)
    }

    override fun convert(holder: BaseViewHolder, item: TransferAccountModel) {
        when (item.itemType) {
            TYPE_ACCOUNT -> convertAccountItem(holder, item)
            TYPE_TITLE -> {
                //加载标题
                val isHiddenSelf = item.isHide
                holder
                    .setText(R.id.transfer_platform_parent_rv_item_type_tv, item.platKey)
                    .getView<View>(R.id.line_v)
                    .setVisibility(if (isHiddenSelf) View.GONE else View.VISIBLE)
                holder.getView<TextView>(R.id.transfer_platform_parent_rv_item_type_tv)
                    .setVisibility(if (isHiddenSelf) View.GONE else View.VISIBLE)
            }
            else -> {}
        }
    }

    //*账户 类型
    fun convertAccountItem(holder: BaseViewHolder, item: TransferAccountModel) {
        val context = holder.itemView.context
        val isShowSelectedBg = item.isShowSelectedBg
        holder.setText(R.id.tv_platform_name, item.platKey)
            .getView<ImageButton>(R.id.ib_platform_hint).setVisibility(
                if (item.isShowHint) View.VISIBLE else View.GONE
            )
        val tvPlatformBalance = holder.getView<TextView>(R.id.tv_platform_balance)
        val refreshIv = holder.getView<ImageView>(R.id.loading_iv)
        val spaceV = holder.getView<View>(R.id.space)
        // The background is cleared on every bind because only the failed branch sets one. Without
        // this, a recycled holder would carry the failure background onto a row in another state.
        holder.setBackgroundResource(R.id.game_platform_rv_item_root_ll, 0)
        // The states are checked in order: loading, then success, then failure, then an idle
        // prompt. A model with both the success and the failure flag set therefore shows its
        // balance.
        if (item.isGetting) {
            tvPlatformBalance.text = context.getString(R.string.loading)
            tvPlatformBalance.setTextColor(context.getColorFromRes(R.color.jxf_colorAccent))
            tvPlatformBalance.setTextSize(12f)
            refreshIv.setVisibility(View.VISIBLE)
            spaceV.setVisibility(View.VISIBLE)
            //添加自定义获取额度loading动画anim
            holder.getView<ImageView>(R.id.loading_iv).startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.common_game_platform_balance_loading)
            )
        } else {
            if (item.isSuccessfulGotBalance) {
                if (showBalance) tvPlatformBalance.text = item.value else tvPlatformBalance.text = "********"
                tvPlatformBalance.setTextColor(
                    context.getColorFromRes(R.color.color_text_primary)
                )
                tvPlatformBalance.setTextSize(14f)
                refreshIv.setVisibility(View.GONE)
                spaceV.setVisibility(View.GONE)
            } else if (item.isGetFailed) {
                tvPlatformBalance.text = item.failedMessage
                tvPlatformBalance.setTextColor(
                    context.getColorFromRes(R.color.jxf_colorAccent)
                )
                tvPlatformBalance.setTextSize(12f)
                refreshIv.setVisibility(View.GONE)
                spaceV.setVisibility(View.GONE)
                holder.setBackgroundResource(
                    R.id.game_platform_rv_item_root_ll, R.drawable.select_common_text_bg)
            } else {
                tvPlatformBalance.text =context.getString(R.string.balance)
                tvPlatformBalance.setTextColor(
                    context.getColorFromRes(R.color.color_text_primary)
                )
                tvPlatformBalance.setTextSize(12f)
                refreshIv.setVisibility(View.GONE)
                spaceV.setVisibility(View.GONE)
            }
            // Clearing the animation in every branch that is not loading stops a spinner that a
            // recycled holder may still be running from an earlier loading bind.
            holder.getView<ImageView>(R.id.loading_iv).clearAnimation()
        }
    }
    companion object {
        // 账户类型
        const val TYPE_ACCOUNT = 0

        // 标题类型
        const val TYPE_TITLE = 1
    }
}
