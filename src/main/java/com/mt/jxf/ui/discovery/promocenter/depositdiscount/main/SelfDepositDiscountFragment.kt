/*
 * Runs the self-service deposit discount screen, where the user picks a platform account, then a
 * discount, then types an amount and submits. The presenter drives it through callbacks:
 * showInitResponse supplies the platform list, showDiscounts returns the discounts for the chosen
 * account, and onDiscountUsed reports success. Each choice resets the steps after it: a new
 * platform clears the discount and locks the amount field, and a new discount clears the amount
 * and unlocks it. The amount watcher recomputes the bonus preview and keeps the total in
 * receiveAmountTv's tag, which the success dialog then reads.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.main

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.mt.jxf.R
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse
import com.mt.jxf.data.model.promocenter.depositdiscount.entity.DepositDiscountInitResponse
import com.mt.jxf.databinding.FragmentSelfDepositDiscountBinding
import com.mt.jxf.ui.base.BaseTitleFragment
import com.mt.jxf.ui.common.dialog.CouponClaimDialog
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.dialog.DepositDiscountChoosePlatformDialog
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.dialog.DepositDiscountSelectDialog
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.model.DepositDiscountModel
import com.mt.jxf.ui.mine.coupons.mapper.DepositGiftMapper
import com.mt.jxf.ui.utils.UiUtils
import java.util.ArrayList
import kotlin.math.min

@Route(path = "/promoCenter/selfDepositDiscountFragment")
class SelfDepositDiscountFragment :
    BaseTitleFragment<
            SelfDepositDiscountContract.SelfDepositDiscountPresenter,
        FragmentSelfDepositDiscountBinding>(),
    SelfDepositDiscountContract.SelfDepositDiscountView, DepositDiscountChoosePlatformDialog.OnItemSelectListener, DepositDiscountSelectDialog.OnItemSelectListener {
    /**
     * These views are copied from the binding in initViewsAndEvents and stay null until then, so
     * every !! use below depends on that method having run.
     */
    var platformTv: TextView? = null
    var discountTv: TextView? = null
    var amountEt: EditText? = null
    var receiveAmountTv: TextView? = null
    var useDiscountBtn: Button? = null


    /**
     * Code of the chosen platform, which must be set before discounts can be requested or the
     * button enabled.
     */
    private var accountCode: String? = null
    private var platformName: String? = null
    /**
     * Set only by showInitResponse; it is the source of the platform list.
     */
    private var initResponse: DepositDiscountInitResponse? = null
    /**
     * Reset to null whenever the platform changes, so a discount must be chosen again for the new
     * account.
     */
    private var selectedDiscount: DepositDiscountModel? = null

    override fun getTitleText(): Int = R.string.self_help_deposit_discount
    override fun isPagingType(): Boolean = false


    /**
     * A null selection is ignored and the earlier state is kept.
     */
    override fun onPlatformSelected(transPlatInfo: PlatformBean?) {
        if (transPlatInfo != null) {
            accountCode = transPlatInfo.code
            platformName = transPlatInfo.value
            selectedDiscount = null
            discountTv!!.text = null
            // setText(null) fires the TextWatcher with empty text, which clears the preview text
            // and its tag.
            amountEt!!.setText(null)
            amountEt!!.isEnabled = false
            // This always evaluates to false here, because selectedDiscount was just set to null.
            useDiscountBtn!!.isEnabled =
                !TextUtils.isEmpty(accountCode) && selectedDiscount != null && !TextUtils.isEmpty(
                    UiUtils.getTrimmedEditText(amountEt)
                )
            platformTv!!.text = platformName
        }
    }

    override fun getRightFunctionIcon(): Int = R.drawable.coupons_center_explanation
    override fun isRightFunctionVisible(): Boolean = true

    override fun generatePresenter(): SelfDepositDiscountContract.SelfDepositDiscountPresenter? {

        return SelfDepositDiscountPresenterImpl()
    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        // The right title icon opens the discount record page.
        navigateToPath("/promoCenter/selfDepositDiscountRecord")
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSelfDepositDiscountBinding? {

        return FragmentSelfDepositDiscountBinding.inflate(inflater, container, false)
    }

    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        ThemeManager.updateStatusBar(requireActivity())
        binding?.also {
            platformTv = it.choosePlatformTv
            discountTv = it.chooseDiscountTv
            amountEt = it.transferAmountEt
            receiveAmountTv = it.transferResultTv
            useDiscountBtn = it.useDiscountBtn
            // Discounts depend on the account, so the request is blocked until a platform is
            // chosen; the result comes back through showDiscounts.
            it.chooseDiscountTv.debounceClick {
                if (accountCode.isNullOrEmpty()) {
                    showMessage(R.string.please_select_account_first)
                    return@debounceClick
                }
                mPresenter!!.filterDiscounts(accountCode)
            }
            it.choosePlatformTv.debounceClick {
                showPlatformDialog()
            }
            // The watcher and the selection callbacks enable this button only when
            // selectedDiscount is non-null, which the !! here relies on.
            it.useDiscountBtn.debounceClick {
                mPresenter!!.useDepositDiscount(
                    selectedDiscount!!.discountId,
                    accountCode,
                    selectedDiscount!!.discountTypeId,
                    UiUtils.getTrimmedEditText(amountEt)
                )
            }
            amountEt!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(text: Editable) {
                    val value = text.toString().trim { it <= ' ' }
                    // Null for an empty field and for a partial entry such as "."
                    val amount = value.toFloatOrNull()
                    if (amount != null) {
                        // Only the exact text "0" is cleared; "0.0" or "00" parse to zero and go
                        // on with a zero bonus. Clearing re-enters this watcher with empty text,
                        // which clears the preview, and the return skips the rest of this pass.
                        if (TextUtils.equals("0", value)) {
                            amountEt!!.setText(null)
                            useDiscountBtn!!.isEnabled = false
                            return
                        }
                        // The bonus is the amount times the discount percent, capped at
                        // limitMoney. For example, with amount 200, percent 0.1 and limit 10,
                        // promoVal is 20, the capped bonus is 10 and the total is 210. With no
                        // discount both factors are 0, so the total equals the amount.
                        val promoVal =
                            UiUtils.multiplyFloats(
                                amount,
                                if (selectedDiscount == null) 0f else selectedDiscount!!.discountPercent
                            )
                        val actualPromoValue = min(
                            promoVal,
                            if (selectedDiscount == null) 0f else selectedDiscount!!.limitMoney
                        )
                        val totalResultAmount = amount + actualPromoValue
                        receiveAmountTv!!.text = Html.fromHtml(
                            String.format(
                                getString(R.string.receive_concessionary_coupon_gift_amount),
                                totalResultAmount.toString(),
                                actualPromoValue.toString()
                            )
                        )
                        // The total is stored as a string on the view's tag so onDiscountUsed can
                        // show the same figure the user saw.
                        receiveAmountTv!!.tag = totalResultAmount.toString()
                    } else {
                        // An empty or non-numeric entry clears both the text and the tag, so no
                        // stale total is shown or reused.
                        receiveAmountTv!!.text = null
                        receiveAmountTv!!.tag = null
                    }
                    // The button needs all three: an account, a discount and a numeric amount.
                    // The same rule is repeated in onPlatformSelected and onDiscountSelected.
                    useDiscountBtn!!.isEnabled =
                        !TextUtils.isEmpty(accountCode) && selectedDiscount != null && amount != null
                }
            })
        }
    }

    /**
     * Requires showInitResponse to have run first; until then initResponse is null and nothing is
     * shown.
     */
    fun showPlatformDialog() {
        if (initResponse == null) return
        val chooseDialog = DepositDiscountChoosePlatformDialog()
        val argument = Bundle()
        argument.putString("title", getString(R.string.select_account))
        argument.putSerializable(
            "transferPlatInfos",
            DepositGiftMapper.toTransferPlatInfos(initResponse!!.gamePlatform)
        )
        chooseDialog.arguments = argument
        chooseDialog.setOnItemSelectListener(this)
        addDialogFragmentToContent(chooseDialog, null)
    }

    override fun showDiscounts(models: ArrayList<DepositDiscountModel>?) {
        // The dialog is created through the router path and cast to the select dialog type; its
        // selection comes back in onDiscountSelected.
        val dialog =
            getPostcard("/promoCenter/selfDepositDiscount/depositDiscountSelectDialogFragment").withParcelableArrayList(
                "discountModels",
                models
            ).navigation() as DepositDiscountSelectDialog
        dialog.setOnItemSelectListener(this)
        addDialogFragmentToContent(dialog, "depositDiscountSelect")
    }

    override fun showInitResponse(initResponse: DepositDiscountInitResponse) {
        // Only stores the response. The platform dialog stays unavailable until this call has
        // happened.
        this.initResponse = initResponse
    }

    override fun onDiscountSelected(model: DepositDiscountModel?) {
        // The model is expected to be non-null, because its fields are read straight away with !!.
        selectedDiscount = model
        val discountTypeAndPercent = model!!.discountTypeAndPercent
        discountTv!!.text = discountTypeAndPercent
        // Clearing the amount resets the preview through the watcher, so an amount entered under
        // the previous discount is not carried over.
        amountEt!!.setText(null)
        amountEt!!.isEnabled = true
        // This is false right after the amount is cleared, so the button waits for the watcher to
        // see a numeric entry.
        useDiscountBtn!!.isEnabled =
            !TextUtils.isEmpty(accountCode) && selectedDiscount != null && !TextUtils.isEmpty(
                UiUtils.getTrimmedEditText(amountEt)
            )
    }

    /**
     * The amount shown prefers the tag total that was computed on the device, and falls back to
     * resultAmount only when the tag is missing or not a String.
     */
    override fun onDiscountUsed(response: ReceiveResultResponse?, resultAmount: String?) {
        addDialogFragmentToContent(
            CouponClaimDialog.Builder()
                .setImageResId(R.mipmap.dialog_common_success)
                .setTitle(getString(R.string.received_successfully))
                .setAmount(receiveAmountTv!!.tag as? String ?: resultAmount)
                .setMessage(
                    String.format(
                        getString(R.string.deposit_discount_used_successfully),
                        platformName
                    )
                )
                .setRightButtonText(getString(R.string.i_got_it))
                .setLeftButtonText(getString(R.string.go_gaming))
                .setLeftButtonListener2 {
                    // The left button closes this screen, then brings the main screen to the front
                    // on tab index 0.
                    finishView()
                    ARouter.getInstance().build("/main/main")
                        .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT).withInt(
                            "start_tab_index", 0
                        ).navigation(
                            requireActivity()
                        )
                }.build(),
            null
        )
    }
}
