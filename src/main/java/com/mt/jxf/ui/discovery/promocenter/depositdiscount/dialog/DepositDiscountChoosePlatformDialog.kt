/*
 * A bottom sheet that lets the user pick one PlatformBean from platforms grouped into tabs. Each
 * TransferPlatInfo in transferPlatInfos becomes a tab titled by its platKey, and its platformBeans
 * fill a two-column grid. Tapping a tab swaps the grid contents and drops any selection. Tapping a
 * grid item toggles it as the only selection, and selectedPlatform and the confirm button's
 * enabled state follow that choice. Confirm passes the selection to the OnItemSelectListener,
 * clears the bean's flag and dismisses; close clears the selection and dismisses.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.utils.debounceClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.commonlibrary.utils.DensityUtil
import com.mt.jxf.R
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean
import com.mt.jxf.databinding.DialogDepositDiscountChoosePlatformBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter
import com.mt.jxf.ui.utils.UiUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@Route(path = "/promoCenter/selfDepositDiscountChoosePlatformDialogFragment")
class DepositDiscountChoosePlatformDialog : BaseDialogFragment<IPresenter<*>,
        DialogDepositDiscountChoosePlatformBinding>() {

    /**
     * View references taken from the binding in onViewReady; they stay null until then.
     */
    @JvmField
    var titleView: TextView? = null

    @JvmField
    var indicator: MagicIndicator? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var confirmButton: Button? = null

    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    /**
     * onViewReady reads entry 0 without a check, so this list must be non-null and non-empty or
     * the dialog crashes on display.
     */
    @JvmField
    @Autowired(name = "transferPlatInfos", required = true)
    var transferPlatInfos: ArrayList<TransferPlatInfo>? = null

    var listener: OnItemSelectListener? = null

    /**
     * The bean whose isSelected flag is set. The flag lives on the bean objects shared with
     * transferPlatInfos, so every exit path clears it to keep it from carrying over.
     */
    var selectedPlatform: PlatformBean? = null

    /**
     * Assigned in onViewReady; showPlatforms or any click handler running before that would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ChoosePlatformRvAdapter


    override fun isBottomSheet(): Boolean {
        return true
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        titleView = binding?.titleTv
        indicator = binding?.platformIndicator
        recyclerView = binding?.platformRv
        confirmButton = binding?.sureBtn
        dialog?.apply {
            // Outside taps do not dismiss, so the selection is resolved through the close or
            // confirm buttons.
            setCanceledOnTouchOutside(false)
        }
        // A null or empty title leaves the layout's own text in place.
        title.takeIf { !TextUtils.isEmpty(it) }?.apply {
            titleView?.text = this
        }

        // The grid starts on the first tab. The beans are copied into a new list so the adapter
        // owns its list object, while the bean objects themselves stay shared.
        val platformList = ArrayList<PlatformBean>().apply {
            addAll(transferPlatInfos!![0].platformBeans)
        }
        adapter = ChoosePlatformRvAdapter(platformList)
        recyclerView?.apply {
            layoutManager = GridLayoutManager(this@DepositDiscountChoosePlatformDialog.context, 2)
        }
        UiUtils.addGridItemDecoration(recyclerView, 2, 15, 15, true)


        val commonNavigator = CommonNavigator(requireContext()).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // A null list gives zero tabs.
                    return if (transferPlatInfos == null) 0 else transferPlatInfos!!.size
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // MODE_EXACTLY with lineWidth draws a fixed underline 30dp wide and 2dp high,
                    // whatever the title width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineWidth = DensityUtil.dp2px(context, 30f).toFloat()
                    indicator.lineHeight = DensityUtil.dp2px(context, 2f).toFloat()
                    indicator.setColors(this@DepositDiscountChoosePlatformDialog.getColorFromRes(R.color.jxf_colorAccent))
                    return indicator
                }

                override fun getTitleView(
                        context: Context,
                        index: Int
                ): IPagerTitleView {
                    val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                    colorTransitionPagerTitleView.text = transferPlatInfos!![index].platKey
                    colorTransitionPagerTitleView.normalColor = this@DepositDiscountChoosePlatformDialog.getColorFromRes(R.color.color_text_primary)
                    colorTransitionPagerTitleView.selectedColor = this@DepositDiscountChoosePlatformDialog.getColorFromRes(R.color.jxf_colorAccent)
                    colorTransitionPagerTitleView.textSize = 16.0f
                    // No ViewPager drives the indicator, so the click itself moves it. It selects
                    // the page, reports a scroll at offset 0, and then reports state 0 (idle),
                    // which highlights the tapped title and moves the underline.
                    colorTransitionPagerTitleView.setOnClickListener {
                        showPlatforms(index)
                        indicator!!.onPageSelected(index)
                        indicator!!.onPageScrolled(index, 0f, 0)
                        indicator!!.onPageScrollStateChanged(0)

                        // Changing tabs drops the selection, and the confirm button is disabled
                        // because selectedPlatform is now null.
                        selectedPlatform?.isSelected = false
                        selectedPlatform = null
                        confirmButton?.isEnabled = selectedPlatform != null
                    }
                    return colorTransitionPagerTitleView
                }

            }
        }

        // The navigator must be attached before the calls below, because MagicIndicator forwards
        // those page events to it. The calls put the underline on tab 0 to match the grid loaded
        // from index 0.
        indicator?.navigator = commonNavigator
        //重置第一个item选择
        indicator!!.onPageSelected(0)
        indicator!!.onPageScrolled(0, 0f, 0)
        indicator!!.onPageScrollStateChanged(0)

        adapter.setOnItemChildClickListener { adapter, view, position ->
        }

        // The lambda's adapter parameter shadows the field; this.adapter is the same object.
        // Example with beans A, B, C and B selected: tapping C clears B, sets C and makes
        // selectedPlatform C. Tapping C again clears it, sets selectedPlatform to null and
        // disables confirm. Every row is notified on each tap.
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = this.adapter.data
            data.forEachIndexed { index, bean ->
                if (index == position) {
                    bean.isSelected = !bean.isSelected
                    adapter.notifyItemChanged(position)
                    selectedPlatform = if (bean.isSelected) data[position] else null
                } else {
                    bean.isSelected = false
                    adapter.notifyItemChanged(index)
                }
            }
            confirmButton?.isEnabled = selectedPlatform != null
        }

        recyclerView?.adapter = adapter

        // The flag is cleared and the grid refreshed only when something was selected; the dialog
        // dismisses either way.
        binding?.closeTv?.debounceClick {
            selectedPlatform?.apply {
                isSelected = false
                adapter.notifyDataSetChanged()

                selectedPlatform = null
                confirmButton?.isEnabled = false
            }
            dismissAllowingStateLoss()
        }

        // The whole handler runs only when a listener is set. Without one, tapping confirm does
        // nothing and the dialog stays open. With no selection it shows an error and stays open.
        binding?.sureBtn?.debounceClick {
            listener?.run {
                if (selectedPlatform == null) {
                    showErrorMsg(R.string.pls_select_account)
                    return@debounceClick
                }
                // The listener receives the bean while its isSelected is still true; the flag is
                // cleared right after the callback returns.
                onPlatformSelected(selectedPlatform!!)
                selectedPlatform!!.isSelected = false
                adapter.notifyDataSetChanged()
                selectedPlatform = null
                confirmButton?.isEnabled = false
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Rebuilds the grid from the tab at index and clears the flag on every bean of that tab.
     * setList replaces the adapter's data.
     */
    private fun showPlatforms(index: Int) {
        val platformList = ArrayList<PlatformBean>().apply {
            addAll(transferPlatInfos!![index].platformBeans)
        }
        //重置选择
        platformList.forEach {
            it.isSelected = false
        }
        adapter.setList(platformList)
        adapter.notifyDataSetChanged()
    }


    /**
     * The dialog works without a presenter.
     */
    override fun generatePresenter(): IPresenter<*>? {
        return null
    }


    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        this.listener = listener
    }

    /**
     * onPlatformSelected is called from the confirm handler, which passes a non-null bean.
     */
    interface OnItemSelectListener {
        fun onPlatformSelected(bean: PlatformBean?)
    }

    class ChoosePlatformRvAdapter(data: MutableList<PlatformBean>?)
        : BaseQuickAdapter<PlatformBean, BaseViewHolder>(R.layout.item_choose_platform, data) {
        /**
         * A selected item draws white text on the button background; an unselected one draws
         * secondary text on the plain background.
         */
        override fun convert(holder: BaseViewHolder, item: PlatformBean) {
            holder.setText(R.id.choose_platform_name_tv, item.value)
                    .setTextColor(R.id.choose_platform_name_tv, if (item.isSelected) holder.itemView.context.getColor(R.color.color_FFFFFF) else holder.itemView.context.getColor(R.color.color_text_secondary))
                    .setBackgroundResource(R.id.v_item, if (item.isSelected) R.drawable.shape_common_button_6_bg else R.drawable.shape_common_text_6_bg)
        }
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogDepositDiscountChoosePlatformBinding {
        return DialogDepositDiscountChoosePlatformBinding.inflate(inflater, parent, false)
    }

}
