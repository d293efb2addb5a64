/*
 * Handles a tap on a deposit amount chip. It writes the chosen amount into DepositFragment, marks
 * that entry as the only selected one, and recomputes the credited amount shown in
 * depositActualAmountTv. Recommended amounts use the fragment's mBonusRate, and other entries use
 * their own ratio. An exclusive-channel fee is subtracted when its checkbox is ticked. Every path
 * ends with notifyDataSetChanged so the new selection flags are redrawn.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.main

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mt.jxf.data.model.capital.entity.GiftAmount
import com.mt.jxf.ui.utils.NumberUtil

import java.math.RoundingMode

import kotlin.math.floor

class DepositDiscountClickListener(private val list: List<GiftAmount>, private val fragment: DepositFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = list[position]
        fragment.currentSelectAmount = item.amount
        fragment.setEditTextProgrammatically(item.amount)
        val amount = NumberUtil.parseIntSafe(item.amount)
        val count = list.size
        // Clears every other entry and sets only the tapped one, so at most one chip is selected
        // at a time.
        for (index in 0 until count) {
            list[index].isSelect = position == index
        }
        //查看是参与那种优惠
        if (item.isRecommendAmount) {
            fragment.discountBonusRate = ""
            fragment.openId = 1
            //只有推荐金额的赠送
            if (fragment.mBonusRate!! > 0) {
                if (fragment.binding!!.depositExclusiveCb.isChecked) {
                    fragment.actualAmount =
                        (amount * (1 - fragment.mExclusiveFeeRate!! + fragment.mBonusRate!! / 100)).let { floor(it).toInt() }
                    fragment.binding!!.depositActualAmountTv.text = "${fragment.actualAmount}  (赠送${fragment.mBonusRate}%)"
                } else {
                    fragment.actualAmount = (amount * (1 + fragment.mBonusRate!! / 100)).let { floor(it).toInt() }
                    fragment.binding!!.depositActualAmountTv.text = "${fragment.actualAmount}  (赠送${fragment.mBonusRate}%)"
                }
            } else {
                //没有赠送金额
                if (fragment.binding!!.depositExclusiveCb.isChecked) {
                    fragment.actualAmount = (amount * (1 - fragment.mExclusiveFeeRate!!)).let { floor(it).toInt() }
                    fragment.binding!!.depositActualAmountTv.text = "${fragment.actualAmount}"
                } else {
                    fragment.actualAmount = amount
                    fragment.binding!!.depositActualAmountTv.text = "${amount}"
                }
            }
        } else {
            fragment.openId = 2
            // Turns the ratio fraction into a percent with one decimal place, rounded half up. For
            // example, 0.125 becomes 12.5 and 0.1234 becomes 12.3.
            val bigDecimal1 = item.ratio.toBigDecimal(). times("100".toBigDecimal()). setScale (1, RoundingMode.HALF_UP) // 保留1位小数
            fragment.discountBonusRate = bigDecimal1.toPlainString()
            val bonusRate = (item.ratio).toFloat()
            if (bonusRate > 0) {
                //写入参与赠送
                if (fragment.mCurrentPosition == 1 && fragment.binding!!.depositExclusiveCb.isChecked) {
                    fragment.actualAmount = (amount * (1 - fragment.mExclusiveFeeRate!! + bonusRate)).let { floor(it).toInt() }
                    fragment.binding!!.depositActualAmountTv.text = "${fragment.actualAmount}(赠送${fragment.discountBonusRate}%)"
                    // Refreshes the adapter before the early return, so the selection change is
                    // still drawn.
                    adapter.notifyDataSetChanged()
                    return
                }
                fragment.actualAmount = (amount * (1 + bonusRate)).let { floor(it).toInt() }
                fragment.binding!!.depositActualAmountTv.text = "${fragment.actualAmount}(赠送${fragment.discountBonusRate}%)"
            } else {
                //不参与
                if (fragment.mCurrentPosition == 1 && fragment.binding!!.depositExclusiveCb.isChecked) {
                    fragment.actualAmount = (amount * (1 - fragment.mExclusiveFeeRate!!)).let { floor(it).toInt() }
                    fragment.binding!!.depositActualAmountTv.text = "${fragment.actualAmount}"
                    adapter.notifyDataSetChanged()
                    return
                }
                fragment.actualAmount = amount
                fragment.binding!!.depositActualAmountTv.text = "${amount}"
            }
        }
        // Redraws the list so the isSelect changes made above become visible.
        adapter.notifyDataSetChanged()
    }
}
