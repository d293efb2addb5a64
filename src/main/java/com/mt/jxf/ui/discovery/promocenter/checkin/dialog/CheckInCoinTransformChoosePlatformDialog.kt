/*
 * Shows a bottom-sheet dialog where the user picks one game platform from grouped lists and enters
 * an amount, then passes both to a listener. Group tabs come from a CommonNavigator; tapping a tab
 * swaps the grid's data through switchPlatformGroup and clears the selection. Item clicks toggle a
 * single selection kept in selectedPlatform. The confirm button is enabled only when a platform is
 * selected and the amount parses to a number in 10..amount. transferPlatInfos must be non-null and
 * non-empty before onViewReady runs, because group 0 is read with !!.
 */
package com.mt.jxf.ui.discovery.promocenter.checkin.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.commonlibrary.utils.DensityUtil
import com.mt.jxf.R
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean
import com.mt.jxf.databinding.DialogCheckInCoinTransformChoosePlatformBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.utils.AppUtil

import kotlin.jvm.JvmField

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@Route(path = "/promoCenter/selfDepositDiscountChoosePlatformDialogFragment")
@Suppress("DEPRECATION")
class CheckInCoinTransformChoosePlatformDialog : BaseDialogFragment<IPresenter<*>,
        DialogCheckInCoinTransformChoosePlatformBinding>() {

    /**
     * Injected by ARouter from the "title" argument; when it is null or empty, the title text from
     * the layout stays.
     */
    @JvmField
    @Autowired(name = "title")
    var title: String? = null

    /**
     * onViewReady reads index 0 with !!, so a null or empty list crashes when the view is set up.
     */
    @JvmField
    @Autowired(name = "transferPlatInfos", required = true)
    var transferPlatInfos //传递的游戏平台List
            : ArrayList<TransferPlatInfo>? = null

    /**
     * Upper bound of the accepted amount, with 10 as the lower bound. With amount 50, "9" and
     * "50.5" keep the button disabled while "10" and "50" enable it. When amount is below 10, the
     * range 10f..amount is empty and the button never enables.
     */
    @JvmField
    @Autowired(name = "amount", required = true)
    var amount = 0f //可用积分

    /**
     * Stays null until setOnItemSelectListener is called; while it is null, the confirm button
     * does nothing.
     */
    private var onItemSelectListener // 选择结果的回调
            : OnItemSelectListener? = null
    /**
     * Refers to the same object that sits in the adapter's list, so changing its isSelected
     * changes how that grid item is drawn.
     */
    private var selectedPlatform //选中的游戏平台
            : PlatformBean? = null

    /**
     * Assigned in onViewReady before any click listener that uses it can run.
     */
    private lateinit var adapter: ChoosePlatformRvAdapter

    /**
     * 游戏平台分组切换
     *
     * @param index 游戏平台分组下标
     */
    private fun switchPlatformGroup(index: Int) {
        // The new list holds the same bean objects as the group, so resetting isSelected also
        // changes them inside transferPlatInfos.
        val tempList = ArrayList<PlatformBean>()
        tempList.addAll(transferPlatInfos!![index].platformBeans)
        //所有游戏平台清除选中
        val size = tempList.size
        for (i in 0 until size) {
            tempList[i].isSelected = false
        }
        // Replaces the adapter's data and redraws the grid with every item of the chosen group
        // unselected.
        adapter.setList(tempList)
    }

    override fun isBottomSheet(): Boolean {
        return true
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        // Taps outside the sheet do not close it.
        dialog?.setCanceledOnTouchOutside(false)
        if (!TextUtils.isEmpty(title)) {
            binding?.titleTv?.text = title
        }
        val defaultList = ArrayList<PlatformBean>()
        // The grid starts with the first group, which matches the indicator being set to index 0
        // further down.
        defaultList.addAll(transferPlatInfos!![0].platformBeans)
        adapter = ChoosePlatformRvAdapter(defaultList)
        //分组切换
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return if (transferPlatInfos == null) 0 else transferPlatInfos!!.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = DensityUtil.dp2px(context, 30f).toFloat()
                indicator.lineHeight = DensityUtil.dp2px(context, 2f).toFloat()
                indicator.setColors(context.getColor(R.color.jxf_colorAccent))
                return indicator
            }

            // Each tab is labelled with its group's platKey and shifts between the normal and
            // accent colour as it is selected.
            override fun getTitleView(context: Context, index: Int) =
                ColorTransitionPagerTitleView(context).apply {
                    text = transferPlatInfos!![index].platKey
                    //正常字体颜色
                    normalColor = context.getColor(R.color.color_text_primary)
                    //选中字体颜色
                    selectedColor = context.getColor(R.color.jxf_colorAccent)
                    textSize = 16f
                    setOnClickListener {
                        switchPlatformGroup(index)
                        // No ViewPager is bound, so the indicator is driven by hand: select the
                        // index, report a scroll with offset 0, then report idle, which moves the
                        // line and the title colours to the tapped tab.
                        binding?.platformIndicator?.onPageSelected(index)
                        binding?.platformIndicator?.onPageScrolled(index, 0f, 0)
                        binding?.platformIndicator?.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE)
                        // The old selection belongs to the previous group, so it is cleared and
                        // the button disabled until a platform in the new group is picked.
                        selectedPlatform?.isSelected = false
                        selectedPlatform = null
                        binding?.sureBtn?.isEnabled = false
                    }
                }
        }
        binding?.platformIndicator?.navigator = commonNavigator
        binding?.platformIndicator?.onPageSelected(0)
        binding?.platformIndicator?.onPageScrolled(0, 0f, 0)
        binding?.platformIndicator?.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE)

        binding?.platformRv?.layoutManager = GridLayoutManager(context, 2)
        UiUtils.addGridItemDecoration(binding?.platformRv, 2, 15, 15, true)
        adapter.setOnItemChildClickListener { _, _, _ -> }
        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            val listSize = adapter.data.size
            // The tapped item toggles and every other item is cleared, so at most one item is
            // selected. Example: item 1 is selected and item 3 is tapped, so item 1 becomes false,
            // item 3 true and selectedPlatform points to item 3. Tapping item 3 again sets it
            // false and selectedPlatform to null.
            for (i in 0 until listSize) {
                val bean = adapter.data[i]
                if (i == position) {
                    bean.isSelected = !bean.isSelected
                    clickedAdapter.notifyItemChanged(position)
                    //只能唯一的选中状态
                    selectedPlatform = if (bean.isSelected) bean else null
                } else {
                    bean.isSelected = false
                    clickedAdapter.notifyItemChanged(i)
                }
            }
            binding?.amountEt?.isEnabled = true
            // Applies the same rule as the text watcher, but when the selection changes, because
            // the watcher only runs on text edits.
            binding?.sureBtn?.isEnabled =
                selectedPlatform != null && binding?.amountEt?.text?.toString()?.isNotEmpty() == true && binding?.amountEt?.text?.trim()?.toString()?.toFloatOrNull()?.let { it in 10f..amount } == true
        }
        binding?.platformRv?.adapter = adapter
        binding?.amountEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty or non-numeric text makes toFloatOrNull return null, which keeps the
                // button disabled.
                binding?.sureBtn?.isEnabled =
                    s.toString().isNotEmpty() && s.toString().toFloatOrNull()?.let { it in 10f..amount } == true
                            && selectedPlatform != null
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        binding?.sureBtn?.debounceClick {
            if (onItemSelectListener != null) {
                if (selectedPlatform == null) {
                    showErrorMsg(R.string.pls_select_account)
                    return@debounceClick
                }
                // Checks the selection and the trimmed amount again before parsing, and shows an
                // error message instead of calling back.
                if (binding?.amountEt?.text?.trim()?.toString()?.isEmpty()!!) {
                    showErrorMsg("请输入金额")
                    return@debounceClick
                }
                onItemSelectListener?.onItemSelected(
                    this@CheckInCoinTransformChoosePlatformDialog,
                    selectedPlatform,
                    binding?.amountEt?.text!!.trim().toString().toFloat()
                )
                // Hides the keyboard after the result is passed on; the confirm path does not
                // dismiss the dialog itself.
                UiUtils.hideSoftInput(AppUtil.getAppContext(), binding?.amountEt)
            }
        }
        binding?.allTv?.debounceClick {
            if (amount > 0f) {
                // Fills in the full available amount. For example, 50f becomes "50.0", and the
                // text watcher then validates it.
                binding?.amountEt?.setText(amount.toString())
            }
        }
        binding?.closeTv?.debounceClick {
            // Clears isSelected on the bean, which also lives in transferPlatInfos, and resets the
            // input before closing.
            if (selectedPlatform != null) {
                //重置选中状态
                selectedPlatform!!.isSelected = false
                adapter.notifyDataSetChanged()
                selectedPlatform = null //清除选中的游戏平台信息
                binding?.amountEt?.text = null
                binding?.sureBtn?.isEnabled = false
            }
            // Dismissing while allowing state loss still works if the instance state has already
            // been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun generatePresenter(): IPresenter<*>? {
        // The dialog needs no presenter.
        return null
    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener?) {
        this.onItemSelectListener = onItemSelectListener
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = DialogCheckInCoinTransformChoosePlatformBinding.inflate(inflater, container, false)

    /**
     * 选择结果回调
     */
    interface OnItemSelectListener {
        // The platform parameter may be null by type, but the confirm button calls this only after
        // checking that a platform is selected.
        fun onItemSelected(
            dialogFragment: DialogFragment?,
            platform: PlatformBean?,
            amount: Float
        )
    }

    /**
     * 选择游戏平台适配器
     */
    class ChoosePlatformRvAdapter(data: MutableList<PlatformBean>?) :
        BaseQuickAdapter<PlatformBean, BaseViewHolder>(
            R.layout.item_choose_platform,
            data
        ) {
        /**
         * A selected item gets white text and the button background; other items get secondary
         * text colour and the text background.
         */
        override fun convert(holder: BaseViewHolder, item: PlatformBean) {
            holder.setText(R.id.choose_platform_name_tv, item.value)
                .setTextColor(
                    R.id.choose_platform_name_tv,
                    if (item.isSelected) context.getColor(R.color.color_FFFFFF) else context.getColor(
                        R.color.color_text_secondary
                    )
                )
                .setBackgroundResource(
                    R.id.v_item,
                    if (item.isSelected) R.drawable.shape_common_button_6_bg else R.drawable.shape_common_text_6_bg
                )
        }
    }
}
