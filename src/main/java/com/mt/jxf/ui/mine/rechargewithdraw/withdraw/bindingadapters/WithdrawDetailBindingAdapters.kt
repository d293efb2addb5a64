/*
 * Data-binding adapters that drive the withdrawal detail screen from one
 * WithdrawUnconfirmedDetailResponse. Most of them switch a view between VISIBLE and GONE based on
 * the response's flags. The others pick a string resource, load the QR image, or fill the split
 * payment list. Every adapter that takes the response returns early on null, so the view keeps its
 * layout state until a non-null detail is bound. The adapters do not depend on each other and may
 * run in any order.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.bindingadapters

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.extension.android.getString
import com.facebook.drawee.view.SimpleDraweeView
import com.mt.jxf.R
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawUnconfirmedDetailResponse
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.adapter.SplitPaymentAdapter
import kotlin.jvm.JvmStatic

@StabilityInferred(parameters = 1)
object WithdrawDetailBindingAdapters {
    @JvmStatic
    @BindingAdapter("showBankDetail")
    fun showBankDetail(layout: LinearLayout, detail: WithdrawUnconfirmedDetailResponse?) {
        // A null detail means nothing is loaded yet, so the current visibility is kept rather than
        // hidden.
        detail ?: return
        layout.visibility =
            if (detail.isBankCard)
                View.VISIBLE
            else
                View.GONE
    }

    @JvmStatic
    @BindingAdapter("showAlipayDetail")
    fun showAlipayDetail(layout: LinearLayout, detail: WithdrawUnconfirmedDetailResponse?) {
        detail ?: return
        layout.visibility =
            if (detail.isAlipay)
                View.VISIBLE
            else
                View.GONE
    }

    @JvmStatic
    @BindingAdapter("showSplitDetail")
    fun showSplitDetail(layout: LinearLayout, detail: WithdrawUnconfirmedDetailResponse?) {
        detail ?: return
        // The split block depends only on hasPaymentDetail, so it can appear alongside either
        // payment-method block.
        layout.visibility =
            if (detail.hasPaymentDetail)
                View.VISIBLE
            else
                View.GONE
    }

    @JvmStatic
    @BindingAdapter("showWaitButton")
    fun showWaitButton(button: Button, detail: WithdrawUnconfirmedDetailResponse?) {
        detail ?: return
        // The wait button is shown only while the detail is pending review.
        button.visibility =
            if (detail.isPendingReview)
                View.VISIBLE
            else
                View.GONE
    }

    @JvmStatic
    @BindingAdapter("showEnsureReminder")
    fun showEnsureReminder(textView: TextView, detail: WithdrawUnconfirmedDetailResponse?) {
        detail ?: return
        // The reminder is the inverse of the auto-confirmed flag: it is hidden once the order is
        // auto confirmed and shown in every other state, including pending review.
        textView.visibility =
            if (detail.isAutoConfirmed) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    @JvmStatic
    @BindingAdapter("showServiceButton")
    fun showServiceButton(button: Button, detail: WithdrawUnconfirmedDetailResponse?) {
        detail ?: return
        // The service button uses the same condition as showConfirmButton, so the two buttons
        // always appear and disappear together.
        button.visibility =
            if (detail.isNeedConfirm || detail.isAutoConfirmed)
                View.VISIBLE
            else
                View.GONE
    }

    @JvmStatic
    @BindingAdapter("showConfirmButton")
    fun showConfirmButton(button: Button, detail: WithdrawUnconfirmedDetailResponse?) {
        detail ?: return
        button.visibility =
            if (detail.isNeedConfirm || detail.isAutoConfirmed)
                View.VISIBLE
            else
                View.GONE
    }

    @JvmStatic
    @BindingAdapter("qrCodeUrl")
    fun setQrCodeUrl(imageView: SimpleDraweeView, url: String?) {
        // A null or empty URL is ignored, which leaves any earlier image in place instead of
        // clearing it.
        if (!url.isNullOrEmpty()) {
            imageView.setImageURI(url)
        }
    }

    @JvmStatic
    @BindingAdapter("showPaymentInfoSection")
    fun showPaymentInfoSection(layout: LinearLayout, detail: WithdrawUnconfirmedDetailResponse?) {
        detail ?: return
        // The section is shown if either method flag is set; a bank card detail shows both this
        // section and the block from showBankDetail.
        layout.visibility =
            if (detail.isBankCard || detail.isAlipay)
                View.VISIBLE
            else
                View.GONE
    }

    @JvmStatic
    @BindingAdapter("splitPaymentList")
    fun setSplitPaymentList(recyclerView: RecyclerView, paymentList: List<String>?) {
        // A null or empty list leaves the RecyclerView untouched, so rows from an earlier list
        // stay on screen.
        if (!paymentList.isNullOrEmpty()) {
            // A layout manager set in XML is kept; a vertical LinearLayoutManager is added only
            // when none is set.
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            }

            // An existing SplitPaymentAdapter is reused on every rebind so that submitList can
            // diff against the previous list; any other adapter is replaced.
            val adapter = if (recyclerView.adapter is SplitPaymentAdapter) {
                recyclerView.adapter as SplitPaymentAdapter
            } else {
                SplitPaymentAdapter().also { recyclerView.adapter = it }
            }

            adapter.submitList(paymentList)
        }
    }

    @JvmStatic
    @BindingAdapter("withdrawStatusTitle")
    fun withdrawStatusTitle(textView: TextView, detail: WithdrawUnconfirmedDetailResponse?) {
        detail ?: return
        // The auto-confirmed flag is checked first, so a detail with both flags set gets the
        // auto-confirmed title.
        textView.text =
            if (detail.isAutoConfirmed)
                getString(R.string.system_auto_confirmed)
            else if (detail.isNeedConfirm)
                getString(R.string.dear_member_please_confirm_order)
            else
                getString(R.string.dear_member_please_confirm_order)
    }

    @JvmStatic
    @BindingAdapter("withdrawDescription")
    fun setWithdrawDescription(textView: TextView, detail: WithdrawUnconfirmedDetailResponse?) {
        detail ?: return
        // Only the auto-confirmed flag switches between the completed description and the
        // in-progress description.
        textView.text =
            if (detail.isAutoConfirmed)
                getString(R.string.withdrawal_progress_des_complete)
            else
                getString(R.string.withdrawal_progress_des)
    }

    @JvmStatic
    @BindingAdapter("withdrawAmountTitle")
    fun setWithdrawAmountTitle(textView: TextView, detail: WithdrawUnconfirmedDetailResponse?) {
        detail ?: return
        // After auto confirmation, the amount is labelled as arrived rather than expected.
        textView.text =
            if (detail.isAutoConfirmed)
                getString(R.string.arrival_amount)
            else
                getString(R.string.expected_arrival_amount)
    }
}
