/*
 * Shows the VIP center as a pager of level pages, with benefit rows, progress bars and claim
 * buttons for the level on screen. The presenter calls showVipInfo, which builds levelInfoList
 * through VipCenterMapper. applyVipLevel then sets up the pager, stores the user's own level in
 * vipLevelIndex, currentLevelInfo and the vip-day fields, and renders that level through
 * showLevelInfo. Swiping runs showLevelInfo again for the selected page. One click listener routes
 * button taps by view id to navigation or presenter calls. onFreeChipReceived and
 * onSelfGiftReceived then change the list entry and button for the page currently shown.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.utils.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvarix.commonlibrary.utils.DensityUtil
import com.blankj.utilcode.util.SpanUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipLevelBean
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.VipTaskResponse
import com.mt.jxf.databinding.VipCenterPrivilegeBinding
import com.mt.jxf.ui.base.BaseFragment
import com.mt.jxf.ui.common.dialog.CommonTipDialog
import com.mt.jxf.ui.common.dialog.CouponClaimDialog
import com.mt.jxf.ui.mine.vipcenter.main.vip.adapter.VipCenterAdditionAdapter
import com.mt.jxf.ui.mine.vipcenter.main.vip.adapter.VipCenterLevelInfoRvAdapter
import com.mt.jxf.ui.mine.vipcenter.main.vip.model.VipCenterLevelInfoModel
import com.mt.jxf.ui.mine.vipcenter.mapper.VipCenterMapper
import com.mt.jxf.ui.sport.widget.SpaceItemDecoration
import com.mt.jxf.ui.utils.NumberUtil
import com.mt.jxf.utils.AppUtil
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/vipCenter/vipCenterFragment")
class VipCenterFragment : BaseFragment<VipCenterContract.VipCenterPrivilegePresenter, VipCenterPrivilegeBinding>(), VipCenterContract.VipCenterPrivilegeView {

    /**
     * Stays null until showVipInfo runs. Pager position n maps straight to element n, so the pager
     * adapter must be built from this same list.
     */
    var levelInfoList: List<VipCenterLevelInfoModel>? = null
    /**
     * Holds the user's own level as chosen in applyVipLevel. It does not follow swiping, so the
     * upgrade check always looks at this level, not at the page on screen.
     */
    var currentLevelInfo: VipCenterLevelInfoModel? = null
    /**
     * Index parsed from vipName. It is 0 until data arrives, and any value above 0 sends the
     * customer-service button to the personal service screen.
     */
    var vipLevelIndex = 0
    /**
     * This field and vipDayLevel come from the user's own level and are passed as route extras
     * when vip_day_btn is tapped. Both are still null if the tap comes before data has loaded.
     */
    var vipDayAmount: String? = null
    var vipDayLevel: String? = null

    override fun generatePresenter(): VipCenterContract.VipCenterPrivilegePresenter? {
        return VipCenterPresenterImpl()
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): VipCenterPrivilegeBinding? {
        return VipCenterPrivilegeBinding.inflate(inflater, parent, false)
    }

    /**
     * Wires the click handlers, sizes the level pager, listens for page changes and fills the
     * horizontal extras list. Level data is not needed here; it arrives later through showVipInfo.
     */
    override fun initViewsAndEvents(savedInstanceState: Bundle?) {
        super.initViewsAndEvents(savedInstanceState)

        ThemeManager.updateStatusBar(requireActivity())

        binding?.let {
            // A single listener instance serves every button below, so each tap is handled by the
            // branch that matches the tapped view's id.
            val onClickListener = VipCenterClickListener { view: View ->
                when (view.id) {
                    // The amount and level are read when the tap happens, so they reflect the most
                    // recent applyVipLevel call.
                    R.id.vip_day_btn -> getPostcard("/vipCenter/vipDay")
                        .withString("amount", vipDayAmount)
                        .withString("level", vipDayLevel)
                        .navigation()
                    R.id.exclusive_kefu_btn -> {
                        // Level index 0 opens the general service center; any higher level opens
                        // the personal service screen.
                        if (vipLevelIndex > 0) {
                            navigateToPath("/customerService/customerServiceMine")
                        } else {
                            navigateToPath("/customerService/customerServiceCenter")
                        }
                    }
                    R.id.birthday_bonus_btn -> navigateToPath("/vipCenter/birthdayBonus")
                    // Asks the presenter to claim the free chip; a successful claim comes back
                    // through onFreeChipReceived.
                    R.id.free_chip_btn -> mPresenter!!.drawFreeChip()
                    R.id.upgrade_tv -> {
                        // Promotion is offered only when the user's own level has promotedMark 1.
                        // Confirming the tip dialog calls selfUpgrade; in every other case a toast
                        // explains that the requirement is not met.
                        if (currentLevelInfo != null && currentLevelInfo!!.promotedMark == 1) {
                            addDialogFragmentToContent(
                                CommonTipDialog.Builder()
                                    .setTitle(getString(R.string.kind_tips))
                                    .setMsg("晋级后可享更多专属权益，\n是否晋级？")
                                    .setRightBtnText(getString(R.string.confirm))
                                    .withRightListener { view -> mPresenter!!.selfUpgrade() }
                                    .build(),
                                null
                            )
                        } else {
                            ToastUtils.showCustomToast(getString(R.string.not_meet_promotion_requires))
                        }
                    }
                    R.id.promotion_bonus_btn -> {
                    }
                }
            }
            it.vipDayBtn.setOnClickListener(onClickListener)
            it.exclusiveKefuBtn.setOnClickListener(onClickListener)
            it.birthdayBonusBtn.setOnClickListener(onClickListener)
            it.freeChipBtn.setOnClickListener(onClickListener)
            it.upgradeTv.setOnClickListener(onClickListener)

            it.rebateLimitLl.setOnClickListener(onClickListener)
            it.coinExchangeLl.setOnClickListener(onClickListener)

            it.updateLl.setOnClickListener(onClickListener)

            it.promotionBonusBtn.setOnClickListener(onClickListener)
        }

        // Gives the pager a 184:414 aspect ratio across the screen width minus 40dp. For example,
        // at 1080px wide and density 3, (1080 − 120) × 184/414 ≈ 426.7, which truncates to 426px.
        val height: Int = ((DensityUtil.getScreenMetric(AppUtil.getAppContext()).widthPixels - DensityUtil.dp2px(AppUtil.getAppContext(), 40f))
                * (184f / 414f)).toInt()
        binding?.vipLevelVp?.layoutParams?.height = height
        // Adds 10dp of space between neighbouring level pages.
        binding!!.vipLevelVp.pageMargin = DensityUtil.dp2px(AppUtil.getAppContext(), 10f)

        binding!!.vipLevelVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // The indicator moves before the null check, so the dots follow swipes even when
                // no level data is loaded.
                if (binding != null) binding!!.vipLevelIndicator.updateSelectedIndicator(position)
                if (levelInfoList == null) {
                    return
                }
                // Indexes the list with the pager position directly, which relies on the adapter
                // having been built from levelInfoList.
                val model = levelInfoList!![position]
                showLevelInfo(model)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // Two fixed image entries for the extras row; tapping position 0 opens the personal
        // customer-service screen.
        val datas: MutableList<Int> = ArrayList()
        datas.add(R.mipmap.vip_center_dedicated_customer)
        datas.add(R.mipmap.vip_center_luxury_travel)
        binding!!.rvAddition.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        val additionAdapter = VipCenterAdditionAdapter(datas)
        binding!!.rvAddition.adapter = additionAdapter
        binding!!.rvAddition.addItemDecoration(SpaceItemDecoration(DensityUtil.dp2px(AppUtil.getAppContext(), 4f), 0))
        additionAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View?, position: Int ->
            when (position) {
                0 -> navigateToPath("/customerService/customerServiceMine")
            }
        }
    }

    /**
     * Lays out the level progress section for the given page. Levels with levelCode above 19 show
     * only the keep-level bar and never the upgrade button. Lower levels show both the upgrade and
     * keep-level sections, but only on the user's own level page.
     */
    @SuppressLint("StringFormatInvalid", "StringFormatMatches")
    fun updateLevelProgress(model: VipCenterLevelInfoModel) {

        binding!!.updateLl.visibility = if (model.isCurrent) View.VISIBLE else View.GONE

        if (model.levelCode > 19) {
            binding!!.upgradeLevelPointsLl.visibility = View.GONE
            binding!!.upgradeLevelPointsPb.visibility = View.GONE

            // At the top levels the keep-level section appears only on the user's current level
            // page.
            binding!!.keepLevelPointsLl.visibility = if (model.isCurrent) View.VISIBLE else View.GONE
            binding!!.keepLevelPointsPb.visibility = if (model.isCurrent) View.VISIBLE else View.GONE
            binding!!.keepLevelPointsTv.text = SpanUtils()
                .append(model.nowRelegationPoints)
                .setForegroundColor(requireContext().getColor(R.color.jxf_colorAccent))
                .append(" / " + model.relegationPoints)
                .create()

            // 保级积分
            var relegatePercent = if (NumberUtil.truncateToScale(model.relegationPoints, 2) > NumberUtil.truncateToScale(model.nowRelegationPoints, 2)) {
                if (NumberUtil.truncateToScale(model.nowRelegationPoints, 2) > 0.00) {
                    (NumberUtil.truncateToScale(model.nowRelegationPoints, 2) / NumberUtil.truncateToScale(model.relegationPoints, 2) * 100).toInt()
                } else 0
            } else 100
            // relegatePercent is 100 whenever the required relegation points are not greater than
            // the earned ones, so a requirement of 0 never divides. Otherwise it is earned ÷
            // required × 100 truncated to an Int, or 0 when nothing is earned; for example, 45 of
            // 150 gives 30.
            binding!!.keepLevelPointsPb.progress = relegatePercent

            binding!!.upgradeTv.visibility = View.GONE
        } else {

            binding!!.upgradeLevelPointsLl.visibility = if (model.isCurrent) View.VISIBLE else View.GONE
            binding!!.upgradeLevelPointsPb.visibility = if (model.isCurrent) View.VISIBLE else View.GONE

            // The keep-level section is hidden on level 0 and on every page that is not the user's
            // own level.
            binding!!.keepLevelPointsLl.visibility = if ((model.levelCode == 0) || !model.isCurrent) View.GONE else View.VISIBLE
            binding!!.keepLevelPointsPb.visibility = if ((model.levelCode == 0) || !model.isCurrent) View.GONE else View.VISIBLE

            // Texts and bar values are filled only for the current level; other pages keep
            // whatever values were set earlier, but their sections are hidden.
            if (model.isCurrent) {
                // 晋级积分
                binding!!.upgradeLevelPointTv.text = SpanUtils()
                    .append(model.nowPromotedPoints)
                    .setForegroundColor(requireContext().getColor(R.color.color_d6b077))
                    .append(" / " + model.promotedPoints)
                    .create()

                // 保级积分
                binding!!.keepLevelPointsTv.text = SpanUtils()
                    .append(model.nowRelegationPoints)
                    .setForegroundColor(requireContext().getColor(R.color.jxf_colorAccent))
                    .append(" / " + model.relegationPoints)
                    .create()

                // 晋级积分
                var upgradePercent = if (NumberUtil.truncateToScale(model.nowPromotedPoints, 2) > 0.00) {
                    (NumberUtil.truncateToScale(model.nowPromotedPoints, 2) / NumberUtil.truncateToScale(model.promotedPoints, 2) * 100).toInt()
                } else 0
                // upgradePercent is nowPromotedPoints ÷ promotedPoints × 100 truncated to an Int,
                // or 0 when nothing is earned; for example, 50 of 200 gives 25.
                binding!!.upgradeLevelPointsPb.progress = upgradePercent

                // 保级积分
                var relegatePercent = if (NumberUtil.truncateToScale(model.relegationPoints, 2) > NumberUtil.truncateToScale(model.nowRelegationPoints, 2)) {
                    if (NumberUtil.truncateToScale(model.nowRelegationPoints, 2) > 0.00) {
                        (NumberUtil.truncateToScale(model.nowRelegationPoints, 2) / NumberUtil.truncateToScale(model.relegationPoints, 2) * 100).toInt()
                    } else 0
                } else 100
                // Computed the same way as the top-level keep-level bar: 100 once earned points
                // reach the requirement.
                binding!!.keepLevelPointsPb.progress = relegatePercent
            }

            // The promote button shows only on the user's own level page; its click still checks
            // promotedMark.
            binding!!.upgradeTv.visibility = if (model.isCurrent) View.VISIBLE else View.GONE
        }


        // The keep-level boost label depends only on relegationHastenRatio, for any page and
        // either level branch. The colour applies only to the percentage span, because SpanUtils
        // styles the most recently appended text.
        if (!TextUtils.isEmpty(model.relegationHastenRatio)) {
            binding!!.keepLevelPointsRatioTv.visibility = View.VISIBLE
            binding!!.keepLevelPointsRatioTv.text = SpanUtils()
                .append("保级加速")
                .append("${model.relegationHastenRatio}%")
                .setForegroundColor(requireContext().getColor(R.color.jxf_colorAccent))
                .create()
        } else {
            binding!!.keepLevelPointsRatioTv.visibility = View.GONE
        }
    }

    /**
     * Switches a claim button between an active style and a greyed style. Disabling it also stops
     * taps from reaching the shared click listener.
     */
    fun setButtonState(status: Boolean, textView: TextView) {
        if (status) {
            textView.setTextColor(requireContext().getColor(R.color.color_white))
            textView.setBackgroundResource(R.drawable.shape_common_button_bg)
            textView.isEnabled = true
        } else {
            textView.setTextColor(requireContext().getColor(R.color.color_text_third))
            textView.setBackgroundResource(R.drawable.shape_button_left_bg)
            textView.isEnabled = false
        }
    }

    /**
     * Renders one level page: privilege block, claim buttons, customer-service wording, rebate and
     * exchange values, and bonus amounts, then finishes with updateLevelProgress. It is called by
     * applyVipLevel for the user's level and by the page listener on every swipe.
     */
    fun showLevelInfo(model: VipCenterLevelInfoModel) {
        val isCurrent = model.isCurrent
        // Level 0 hides the whole privilege block. The service row is only ever set visible here,
        // never hidden.
        if (model.levelCode == 0) {
            binding!!.privatePrivilegeLl.visibility = View.GONE
        } else {
            binding!!.privatePrivilegeLl.visibility = View.VISIBLE
            binding!!.exclusiveKefuRl.visibility = View.VISIBLE
        }

        binding?.vipDayBtn?.let {
            it.text = if (model.canReceivedVipDay) getString(R.string.get) else model.vipDayMsg
            // INVISIBLE rather than GONE keeps each button's space in the layout on pages other
            // than the user's level.
            it.visibility = if (isCurrent) View.VISIBLE else View.INVISIBLE
            // The button is enabled only when its reward can be claimed; otherwise it shows the
            // model's message text in the greyed style.
            setButtonState(model.canReceivedVipDay, it)
        }

        binding?.freeChipBtn?.let {
            it.text = if (model.canReceivedFreeChip) getString(R.string.get) else model.freeChipMsg
            it.visibility = if (isCurrent) View.VISIBLE else View.INVISIBLE
            setButtonState(model.canReceivedFreeChip, it)
        }

        binding?.birthdayBonusBtn?.let {
            it.text = if (model.canReceivedBirthdayBonus) getString(R.string.view) else model.birthdayBonusMsg
            it.visibility = if (isCurrent) View.VISIBLE else View.INVISIBLE
            setButtonState(model.canReceivedBirthdayBonus, it)
        }

        binding?.promotionBonusBtn?.let {
            // The promotion bonus works the other way round from the other buttons: it shows
            // promotionBonusMsg when claimable and a fixed "claimed" label otherwise.
            it.text = if (model.canReceivedPromotionBonus) model.promotionBonusMsg else "已领取"
            it.visibility = if (isCurrent) View.VISIBLE else View.INVISIBLE
            setButtonState(model.canReceivedPromotionBonus, it)
        }

        binding?.exclusiveKefuTitleTv?.let {
            // The service wording depends on currentLevelCode, the user's level, not on the level
            // of the page shown.
            it.text = if (model.currentLevelCode == 0) getString(R.string.online_kefu) else getString(R.string.exclusive_kefu)
        }

        binding?.exclusiveKefuTv?.let {
            it.text = if (model.currentLevelCode == 0) getString(R.string.online_kefu_tip) else getString(R.string.exclusive_kefu_tip)
        }

        binding!!.rebateLimitTv.text = model.rebateLimitsAmount

        binding!!.coinExchangeDiscountTv.text = model.coinExchangeDiscount

        // A bonus row is hidden when its amount is empty or exactly "0". Because this is a string
        // comparison, a value such as "0.00" would still be shown.
        if (!TextUtils.isEmpty(model.vipDayAmount) && !TextUtils.equals(model.vipDayAmount, "0")) {
            binding?.vipDayRl?.visibility = View.VISIBLE
            binding?.vipDayAmountTv?.text = SpanUtils()
                .append(model.vipDayAmount)
                .append(getString(R.string.yuan))
                .setFontSize(12, true)
                .setForegroundColor(requireContext().getColor(R.color.color_b83a3f))
                .create()
        } else {
            binding?.vipDayRl?.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(model.freeChipAmount) && !TextUtils.equals(model.freeChipAmount, "0")) {
            binding!!.freeChipRl.visibility = View.VISIBLE
            binding!!.freeChipAmountTv.text = SpanUtils().append(model.freeChipAmount).append(getString(R.string.yuan)).setFontSize(12,true).setForegroundColor(requireContext().getColor(R.color.color_b83a3f)).create()
        } else {
            binding!!.freeChipRl.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(model.promotionBonusAmount) && !TextUtils.equals(model.promotionBonusAmount, "0")) {
            binding!!.promotionBonusRl.visibility = View.VISIBLE
            binding!!.promotionBonusAmountTv.text = SpanUtils().append(model.promotionBonusAmount).append(getString(R.string.yuan)).setFontSize(12,true).setForegroundColor(requireContext().getColor(R.color.jxf_colorAccent)).create()
        } else {
            binding!!.promotionBonusRl.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(model.birthdayBonusAmount) && !TextUtils.equals(model.birthdayBonusAmount, "0")) {
            binding!!.birthdayBonusRl.visibility = View.VISIBLE
            binding!!.birthdayBonusAmountTv.text = SpanUtils().append(model.birthdayBonusAmount).append(getString(R.string.yuan)).setFontSize(12,true).setForegroundColor(requireContext().getColor(R.color.jxf_colorAccent)).create()
        } else {
            binding!!.birthdayBonusRl.visibility = View.GONE
        }

        updateLevelProgress(model)
    }

    /**
     * Builds a coupon dialog with a single bottom button when only leftBtnText is given. Otherwise
     * it shows left and right buttons, with listener attached to the right one.
     */
    fun showCouponDialog(
        iconResId: Int,
        title: String?,
        msg: String?,
        leftBtnText: String?,
        rightBtnText: String?,
        listener: View.OnClickListener?
    ) {
        val builder = CouponClaimDialog.Builder()
            .setImageResId(iconResId)
            .setTitle(title)
            .setMessage(msg)
        if (!TextUtils.isEmpty(leftBtnText) && TextUtils.isEmpty(rightBtnText)) {
            builder.setSingleBottomButton(leftBtnText)
        } else {
            builder.setLeftButtonText(leftBtnText)
                .setRightButtonText(rightBtnText)
                .setRightButtonListener2(listener)
        }
        addDialogFragmentToContent(builder.build(), null)
    }

    override fun showDialog3(drawableId: Int, title: String?, content: String?) {
        // Passing only the left text selects the single-button layout of showCouponDialog.
        showCouponDialog(drawableId, title, content, getString(R.string.i_got_it), null, null)
    }

    /**
     * Presenter callback with the loaded VIP data. It turns pull-to-refresh off and, if the
     * fragment has no context, returns early and keeps any previous list.
     */
    override fun showVipInfo(vipModel: VipLevelBean, vipTaskModel: VipTaskResponse?) {
        mSwipeRefreshLayout?.isEnabled = false

        if (context == null) return

        // The list must be assigned before applyVipLevel, which dereferences it without a null
        // check.
        levelInfoList = VipCenterMapper.buildLevelInfoList(context!!, vipModel, vipTaskModel)

        applyVipLevel(vipModel)
    }

    /**
     * Expects levelInfoList to be set and vipName to be non-null. The index parsed from vipName
     * must fall inside the list, or the lookup below throws.
     */
    fun applyVipLevel(vipModel: VipLevelBean) {
        // 根据 vipName 得到当前等级的索引
        vipLevelIndex = VipCenterMapper.parseVipLevel(vipModel.vipName!!)

        // A new adapter is installed on every call, so each data load rebuilds the pager pages
        // from the fresh list.
        binding!!.vipLevelVp.adapter = VipCenterLevelInfoRvAdapter(levelInfoList)
        // One indicator dot per level in the list.
        binding?.vipLevelIndicator?.setCircleIndicators(levelInfoList!!.size)

        // 当前等级的信息
        currentLevelInfo = levelInfoList!![vipLevelIndex]

        vipDayLevel = currentLevelInfo!!.vipDayCurrentLevel
        vipDayAmount = currentLevelInfo!!.vipDayAmount

        // Renders the user's level directly, so the details are correct even if moving the pager
        // below fires no page-selected event.
        showLevelInfo(currentLevelInfo!!)

        // Moves the pager to the user's level; if a page change event does fire, it renders the
        // same model again.
        binding!!.vipLevelVp.setCurrentItem(vipLevelIndex)

    }

    /**
     * Presenter callback after a successful free chip claim. It marks the entry at the pager's
     * current page, which may not be the user's own level. A later showLevelInfo on that page then
     * shows freeChipMsg and the greyed style.
     */
    override fun onFreeChipReceived() {
        if (levelInfoList == null) {
            return
        }
        val currentPosition = binding!!.vipLevelVp.currentItem
        levelInfoList!![currentPosition].canReceivedFreeChip = false

        binding?.freeChipBtn?.let {
            it.text = getString(R.string.has_get)
            it.setTextColor(requireContext().getColor(R.color.color_text_secondary))
            it.background = null
            // The claimed state is drawn as plain right-aligned 12sp text with no background, and
            // the button is disabled.
            it.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            it.textSize = 12f
            it.isEnabled = false
        }
    }

    /**
     * Presenter callback after the promotion gift is claimed. It marks the entry at the current
     * pager page. If the list is null, only that flag update is skipped and the button is still
     * switched to the greyed "claimed" state.
     */
    override fun onSelfGiftReceived() {
        levelInfoList?.get(binding!!.vipLevelVp.currentItem)?.canReceivedPromotionBonus = false
        binding?.promotionBonusBtn?.let {
            it.text = "已领取"
            it.visibility = View.VISIBLE
            setButtonState(false, it)
        }
    }

}
