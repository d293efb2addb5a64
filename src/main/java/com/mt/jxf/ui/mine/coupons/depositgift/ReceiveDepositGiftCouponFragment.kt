/*
 * Runs the screen where the user claims a deposit-gift coupon by entering an amount, choosing a
 * platform and submitting. ARouter injects couponModel; initViewsAndEvents binds the views, wires
 * the listeners and shows either a tier pager or a single tier's details, then asks the presenter
 * to load platforms. The presenter reports back through showCredit, showPlatforms and
 * showReceiveResult, and the platform dialog reports back through onItemSelected. selectedIndex
 * picks the entry used from the model's per-tier lists (minAmount, giftPercentF, limitMoney,
 * couponCode, gameTypes). The confirm button is enabled only when the amount is at least that
 * tier's minimum and platformCode is non-empty.
 */
package com.mt.jxf.ui.mine.coupons.depositgift

import android.annotation.SuppressLint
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.commonlibrary.utils.DensityUtil
import com.welvarix.commonlibrary.widget.viewpagertransformer.ScaleInTransformer
import com.hwangjr.rxbus.RxBus
import com.mt.jxf.R
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse
import com.mt.jxf.databinding.FragmentReceiveDepositGiftCouponBinding
import com.mt.jxf.event.UsedConcessionaryCouponEvent
import com.mt.jxf.ui.base.BaseTitleFragment
import com.mt.jxf.ui.common.adapter.CommonPlatformTypeListAdapter
import com.mt.jxf.ui.common.dialog.ChoosePlatformDialog
import com.mt.jxf.ui.common.dialog.CouponClaimDialog
import com.mt.jxf.ui.mine.coupons.adapter.CouponPageAdapter
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel
import com.mt.jxf.ui.utils.UiUtils

@Route(path = "/coupons/couponsCenterAreaSub/receiveDepositGiftCouponFragment")
class ReceiveDepositGiftCouponFragment :
    BaseTitleFragment<ReceiveDepositGiftCouponContract.ReceiveDepositGiftCouponPresenter,
    FragmentReceiveDepositGiftCouponBinding>(),
    ReceiveDepositGiftCouponContract.ReceiveDepositGiftCouponView,
    ChoosePlatformDialog.OnItemSelectListener {

    /**
     * Filled by ARouter's Autowired injection from the "model" argument; most methods dereference
     * it with !!, so it must be set before initViewsAndEvents runs.
     */
    @Autowired(name = "model")
    @JvmField
    var couponModel: ConcessionaryCouponModel? = null

    /**
     * These view references are copied from the binding in initViewsAndEvents and stay null before
     * that.
     */
    var giftPercentTv: TextView? = null
    var waterRequirementTv: TextView? = null
    var validityTv: TextView? = null
    var recyclerView: RecyclerView? = null
    var amountInput: EditText? = null
    var giftAmountTv: TextView? = null
    var confirmButton: Button? = null
    var emptyLayout: LinearLayout? = null
    var couponPager: ViewPager? = null
    var withdrawRequirementTv: TextView? = null
    var depositTimeTv: TextView? = null

    /**
     * Code of the platform chosen in the dialog; while null or empty the confirm button stays
     * disabled, and a page change resets it to "".
     */
    private var platformCode: String? = null
    /**
     * Display value of the chosen platform, placed into the success message in showReceiveResult.
     */
    private var platformValue: String? = null
    /**
     * Row last tapped in the platform grid; -1 until the first tap, which makes onItemSelected
     * skip the row marking.
     */
    private var selectedItemPosition = -1
    /**
     * Index into the model's per-tier lists: 0 for a single-tier coupon, the current page position
     * for a mixed coupon.
     */
    private var selectedIndex = 0
    /**
     * Available credit set by showCredit; it feeds the input hint and the fill-all button.
     */
    private var depositAmount = 0F
    private var couponPages: ArrayList<ConcessionaryCouponModel>? = null

    /**
     * Stores the chosen platform, then re-checks the confirm button with the same rule the text
     * watcher uses. After that it marks the tapped grid row as selected with the platform's value
     * and clears any other selected row. Only changed rows are notified.
     */
    override fun onItemSelected(bean: PlatformBean?) {
        bean?.let {
            platformCode = it.code
            platformValue = it.value
            val trimmedEditText = UiUtils.getTrimmedEditText(amountInput)
            // The toFloatOrNull guard keeps the !! and toFloat below from throwing on an empty or
            // partial entry.
            if (trimmedEditText.toFloatOrNull() != null) {
                val receiveAmount = trimmedEditText!!.toFloat()
                // Example: with minAmount[selectedIndex] = 100 and a non-empty code, input "150"
                // enables the button and "50" disables it.
                confirmButton!!.isEnabled = (receiveAmount >= couponModel!!.minAmount[selectedIndex]) &&
                    !TextUtils.isEmpty(platformCode)
            } else {
                confirmButton!!.isEnabled = false
            }
            if (selectedItemPosition != -1) {
                if (mCommonPagingAdapter != null) {
                    val dataList = mCommonPagingAdapter!!.data
                    val size = mCommonPagingAdapter!!.data.size
                    for (i in 0 until size) {
                        // Each adapter item is cast to TransferPlatInfo, so the grid must hold
                        // only that type.
                        val model: TransferPlatInfo = dataList[i] as TransferPlatInfo
                        if (i == selectedItemPosition) {
                            model.platValue = it.value
                            model.isSelected = true
                            mCommonPagingAdapter!!.notifyItemChanged(i)
                        } else if (model.isSelected) {
                            model.isSelected = false
                            mCommonPagingAdapter!!.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    // One page per deposit tier; the selected page drives selectedIndex
    fun initCouponPager() {
        couponPager!!.visibility = View.VISIBLE
        emptyLayout!!.visibility = View.GONE
        // Adds the same model object once per limitDeposit entry, so three entries give three
        // pages that all reference one model.
        couponPages = ArrayList()
        for (index in couponModel!!.limitDeposit.indices) {
            couponPages!!.add(couponModel!!)
        }
        val pagerAdapter = CouponPageAdapter(couponPages)
        couponPager!!.pageMargin = DensityUtil.dp2px(context, 10F)
        // Sets the height on the existing layout params before the adapter is attached.
        couponPager!!.layoutParams.height = DensityUtil.dp2px(context, 183F)
        couponPager!!.setPageTransformer(true, ScaleInTransformer())
        // Keeps up to two pages on each side of the current page alive, so the pages next to it
        // stay built while ScaleInTransformer scales them.
        couponPager!!.offscreenPageLimit = 2
        couponPager!!.adapter = pagerAdapter
        couponPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // A new tier brings a different minimum, gift rate, coupon code and game type. The
            // platform choice is therefore cleared, platforms are reloaded and confirm stays
            // disabled until a platform is picked again.
            override fun onPageSelected(position: Int) {
                selectedIndex = position
                mPresenter!!.loadPlatforms()
                platformCode = ""
                platformValue = ""
                confirmButton!!.isEnabled = false
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Records the credit and shows it in the hint with the current tier's minimum; the hint uses
     * selectedIndex as it is at call time.
     */
    override fun showCredit(amount: Float) {
        depositAmount = amount
        amountInput!!.hint = String.format(
            "可转入%s元，最低转入%s元",
            depositAmount,
            couponModel!!.minAmount[selectedIndex]
        )
    }

    /**
     * The list is passed as a Serializable argument; because this fragment is the listener, the
     * user's pick arrives in onItemSelected.
     */
    override fun showPlatforms(list: java.util.ArrayList<PlatformBean>?) {
        val dialog = ChoosePlatformDialog()
        val bundle = Bundle()
        bundle.putString("title", getString(R.string.select_account))
        bundle.putSerializable("platformList", list)
        dialog.arguments = bundle
        dialog.setOnItemSelectListener(this)
        addDialogFragmentToContent(dialog, null)
    }

    /**
     * Builds the platform grid adapter. A tap stores the row position and asks the presenter to
     * filter platforms by that row's platKey and the current platformCode. The unchecked cast lets
     * the base class hold it as an adapter of Any.
     */
    override fun getCommonPagingAdapter(): BaseQuickAdapter<Any, *> {
        val adapter = CommonPlatformTypeListAdapter(ArrayList())
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            selectedItemPosition = position
            val platInfo: TransferPlatInfo = baseAdapter!!.data[position] as TransferPlatInfo
            mPresenter!!.filterPlatforms(platInfo.platKey, platformCode)
        }
        @Suppress("UNCHECKED_CAST")
        return adapter as BaseQuickAdapter<Any, *>
    }

    /**
     * Mixed coupons use the game type of the selected tier; every other type uses the first entry.
     */
    override fun getPlatformType(): String? {
        return if (couponModel!!.couponType == ConcessionaryCouponModel.RECHARGE_GIFT_MIX) {
            couponModel!!.gameTypes[selectedIndex]
        } else {
            couponModel!!.gameTypes[0]
        }
    }

    override fun getRightFunctionIcon(): Int {
        return R.drawable.coupons_center_explanation
    }

    @SuppressLint("StringFormatInvalid", "SetTextI18n")
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)
        ThemeManager.updateStatusBar(requireActivity())
        binding?.apply {
            giftPercentTv = receiveRechargeGiftConcessionaryCouponGiftPercentTv
            waterRequirementTv = receiveRechargeGiftConcessionaryCouponWaterRequirementsTv
            validityTv = receiveRechargeGiftConcessionaryCouponValidityTv
            withdrawRequirementTv = receiveRechargeGiftConcessionaryCouponWithdrawRequirementsTv
            depositTimeTv = receiveRechargeGiftConcessionaryCouponDepositTimeTv
            recyclerView = receiveRechargeGiftConcessionaryCouponRv
            amountInput = receiveRechargeGiftConcessionaryCouponAmountEt
            giftAmountTv = receiveRechargeGiftConcessionaryCouponGiftAmountTv
            confirmButton = receiveRechargeGiftConcessionaryCouponConfirmReceiveBtn
            emptyLayout = receiveRechargeGiftConcessionaryCouponInfoLayout
            couponPager = receiveRechargeGiftConcessionaryCouponVp
            // Writes depositAmount into the input as a Float string, so 500 becomes "500.0".
            receiveRechargeGiftConcessionaryCouponAllTv.debounceClick {
                UiUtils.setTextAndMoveCursor(amountInput!!, "$depositAmount")
            }
            receiveRechargeGiftConcessionaryCouponConfirmReceiveBtn.debounceClick {
                // The rest runs only when validateEditTextMessage returns false; the minimum is
                // checked again here before anything is sent.
                if (!UiUtils.validateEditTextMessage(amountInput, "请输入金额")) {
                    val receiveAmountStr = UiUtils.getTrimmedEditText(amountInput)!!
                    val receiveAmount = receiveAmountStr.toFloat()
                    val minTransferAmount: Float = couponModel!!.minAmount[selectedIndex]
                    if (receiveAmount < minTransferAmount) {
                        val minTransferMsg = "最低转账金额${minTransferAmount}${getString(R.string.yuan)}"
                        showMessage(minTransferMsg)
                        return@debounceClick
                    }
                    // Sends the trimmed input string rather than the parsed float, together with
                    // the current tier's coupon code.
                    mPresenter!!.receiveGiftCoupon(
                        platformCode,
                        couponModel!!.couponCode[selectedIndex],
                        receiveAmountStr
                    )
                }
            }
            // Runs after every edit to refresh the gift preview and the confirm button state.
            amountInput!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(text: Editable) {
                    val inputStr = text.toString().trim()
                    // Null for an empty field and for a partial entry such as "."
                    if (inputStr.toFloatOrNull() != null) {
                        // Input of exactly "0" returns before any update, so the gift text and
                        // button keep their previous state; "0.0" is not caught by this check.
                        if (TextUtils.equals("0", inputStr)) {
                            return
                        }
                        // Example: if multiplyFloats(1000, giftPercentF) gives 100 and limitMoney
                        // is 50, the gift is 50 and the shown total is 1050.0.
                        val receiveAmount = inputStr.toFloat()
                        // Gift is capped by the tier's limit
                        val giftAmount = Math.min(
                            UiUtils.multiplyFloats(
                                receiveAmount,
                                couponModel!!.giftPercentF[selectedIndex]!!
                            ),
                            couponModel!!.limitMoney[selectedIndex].toFloat()
                        )

                        // The resource string is filled with the total (amount plus gift) first
                        // and the gift second, then parsed as HTML.
                        giftAmountTv!!.text = Html.fromHtml(
                            String.format(
                                getString(R.string.receive_concessionary_coupon_gift_amount),
                                "${receiveAmount + giftAmount}", "${giftAmount}"
                            )
                        )
                        val minTransferAmount = couponModel!!.minAmount[selectedIndex]
                        confirmButton!!.isEnabled =
                            (receiveAmount >= minTransferAmount) && !TextUtils.isEmpty(platformCode)
                    } else {
                        confirmButton!!.isEnabled = false
                    }
                }
            })
        }
        // Mixed coupons show the tier pager; every other type shows fixed details built from the
        // first entry of each list.
        if (couponModel!!.couponType == ConcessionaryCouponModel.RECHARGE_GIFT_MIX) {
            initCouponPager()
        } else {
            emptyLayout?.visibility = View.VISIBLE
            giftPercentTv?.text = couponModel?.giftPercent?.get(selectedIndex)
            waterRequirementTv?.text = String.format(
                getString(R.string.receive_concessionary_coupon_water_requirements),
                couponModel?.betMultiplesDescription?.get(0)
            )
            // A limitDeposit entry that is null or equal to "0" hides the withdraw-requirement and
            // deposit-time rows; any other value shows both.
            if (couponModel?.limitDeposit?.get(0) == null ||
                couponModel?.limitDeposit?.get(0).equals("0")
            ) {
                withdrawRequirementTv?.visibility = View.GONE
                depositTimeTv?.visibility = View.GONE
            } else {
                withdrawRequirementTv!!.text = String.format(
                    getString(R.string.receive_withdraw_requirements),
                    couponModel!!.limitDeposit[0]
                )
                depositTimeTv?.run {
                    text = "存款时间:${couponModel!!.depositTimeStr[0]}"
                }
                withdrawRequirementTv?.visibility = View.VISIBLE
                depositTimeTv?.visibility = View.VISIBLE
            }
            validityTv?.text = "有限期:${couponModel!!.effectiveStartTimeStr}至${couponModel!!.effectiveEndTimeStr}"
        }
        // Two-column grid for the platform rows, using the adapter from getCommonPagingAdapter.
        recyclerView?.layoutManager = GridLayoutManager(context, 2)
        UiUtils.addGridItemDecoration(recyclerView, 2, 20, 20, false)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        recyclerView?.adapter = mCommonPagingAdapter
        // First platform load; its results return through the presenter's view callbacks.
        mPresenter?.loadPlatforms()
    }

    override fun isPagingType(): Boolean {
        return false
    }

    override fun isRightFunctionVisible(): Boolean {
        return false
    }

    override fun getTitleText(): Int {
        // An empty mutualExclusion selects the plain title; any other value selects the mixed
        // title.
        return if (TextUtils.isEmpty(couponModel!!.mutualExclusion)) {
            R.string.recharge_gift_coupon
        } else {
            R.string.recharge_gift_coupon_mix
        }
    }

    override fun generatePresenter(): ReceiveDepositGiftCouponContract.ReceiveDepositGiftCouponPresenter? {
        return ReceiveDepositGiftCouponPresenterImpl()
    }

    override fun showReceiveResult(response: ReceiveResultResponse?, amount: String?) {
        // Posts the used-coupon event on RxBus before the dialog opens, so subscribers see it even
        // if the user never taps a button.
        RxBus.get().post(UsedConcessionaryCouponEvent(couponModel))
        val resultDialog = CouponClaimDialog.Builder()
            .setImageResId(R.mipmap.dialog_common_success)
            .setTitle(getString(R.string.received_successfully))
            .setAmount(getString(R.string.rmb_symbol)+amount)
            .setMessage(
                String.format(
                    getString(R.string.deposit_discount_used_successfully),
                    platformValue
                )
            )
            .setRightButtonText(getString(R.string.confirm))
            .setLeftButtonText(getString(R.string.go_gaming))
            .setRightButtonListener2 {
                // The right button closes this screen and then routes to the main screen with tab
                // index 0.
                finishView()
                // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing main activity forward instead
                // of starting a new one.
                ARouter.getInstance().build("/main/main")
                    .withFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .withInt("start_tab_index", 0)
                    .navigation(requireActivity())
            }
            .setLeftButtonListener2 {
                // The left button only closes this screen.
                finishView()
            }
            .setCanceledOnTouchOutside(false)
            .build()
        // Tapping outside is disabled, so the dialog closes only through one of its two buttons.
        addDialogFragmentToContent(resultDialog, null)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentReceiveDepositGiftCouponBinding? {
        // Inflates without attaching to parent, so the returned view is not yet in the hierarchy.
        return FragmentReceiveDepositGiftCouponBinding.inflate(inflater, parent, false)
    }

}
