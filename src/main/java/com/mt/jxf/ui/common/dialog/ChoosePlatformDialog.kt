/*
 * Shows a bottom-sheet dialog, reachable through an ARouter path, that lists platforms in a
 * two-column grid and reports the chosen one to an OnItemSelectListener. The title and
 * platformList fields are filled by ARouter's @Autowired injection. In onViewReady, tapping an
 * item makes it the single selection, reports it and dismisses the dialog. Confirm reports the
 * stored selection, and cancel only dismisses. Without a listener, no selection is reported.
 */
package com.mt.jxf.ui.common.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mt.jxf.R
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean
import com.mt.jxf.databinding.DialogChoosePlatformBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter
import com.mt.jxf.ui.utils.UiUtils
import kotlin.jvm.JvmField

/*
* 选择平台Dialog,可以传入下列参数
* @param title : 标题，
* @param platformList : 选择列表
* 
* */
@Route(path = "/common/choosePlatformDialogFragment")
class ChoosePlatformDialog : BaseDialogFragment<IPresenter<*>, DialogChoosePlatformBinding>() {

    @JvmField
    @Autowired(name = "title")
    var title : String? = null
    @Autowired(name = "platformList",required = true)
    @JvmField
    var platformList : ArrayList<PlatformBean>? = null

    /**
     * When this is null, both confirm and item taps just dismiss without reporting anything.
     */
    var itemSelectListener : OnItemSelectListener? = null

    /**
     * Starts null and is set only by item taps.
     */
    var selectedPlatform : PlatformBean? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        binding?.tvCancel?.debounceClick {
            dismissAllowingStateLoss()
        }
        binding?.tvConfirm?.debounceClick {
           // With a listener and no selection, an error is shown and the early return keeps the
           // dialog open. With no listener, the dialog dismisses without checking the selection.
           itemSelectListener?.let {
               selectedPlatform?.let { data ->
                   it.onItemSelected(data)
               }?: run {
                   showErrorMsg(R.string.pls_select_account)
                   return@debounceClick
               }
           }
            dismissAllowingStateLoss()
        }
        dialog?.setCanceledOnTouchOutside(false)
        // A null or empty title leaves the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            binding?.tvTitle?.text = (title)
        }
        binding?.rvPlatform?.layoutManager = GridLayoutManager(context,2)
        UiUtils.addGridItemDecoration(binding?.rvPlatform,2,15,15,true)
        // toMutableList makes a new list holding the same PlatformBean objects, so isSelected
        // changes also show up through platformList. A null platformList gives the adapter null
        // data.
        val adapter = ChoosePlatformRvAdapter(platformList?.toMutableList())
        adapter.setOnItemChildClickListener { _, _, _ ->

        }
        adapter.setOnItemClickListener {  _ , _, position ->
            val list = adapter.data
            // For example, if index 1 was selected and position 3 is tapped, index 1 is cleared
            // and redrawn, and index 3 is set, stored and redrawn. Rows that were not selected are
            // left alone.
            for(i in list.indices){
                val platformBean = list[i]
                if(i == position){
                    platformBean.isSelected = true
                    adapter.notifyItemChanged(position)
                    selectedPlatform = platformBean
                }else if(platformBean.isSelected){
                    platformBean.isSelected = false
                    adapter.notifyItemChanged(i)
                }
            }
           // An item tap reports the choice and closes the dialog at once, so confirm is not
           // needed after a tap.
           itemSelectListener?.let {
               selectedPlatform?.let { data ->
                   it.onItemSelected(data)
               }
           }
            dismissAllowingStateLoss()
        }
        binding?.rvPlatform?.adapter = adapter
    }

    override fun generatePresenter(): IPresenter<*>? {
        return null
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        itemSelectListener = listener
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogChoosePlatformBinding {
        return DialogChoosePlatformBinding.inflate(inflater, parent, false)
    }
    override fun isBottomSheet(): Boolean {
        return true
    }

    class ChoosePlatformRvAdapter(
        data: MutableList<PlatformBean>?
    ) : BaseQuickAdapter<PlatformBean, BaseViewHolder>(R.layout.item_choose_platform, data) {
        /**
         * A selected row gets white text on the button background, and other rows get secondary
         * text on the plain background.
         */
        override fun convert(holder: BaseViewHolder, item: PlatformBean) {
            holder.setText(R.id.choose_platform_name_tv,item.value)
                .setTextColor(R.id.choose_platform_name_tv,
                    if(item.isSelected)
                        context.getColor(R.color.color_FFFFFF)
                    else
                        context.getColor(R.color.color_text_secondary))
                .setBackgroundResource(R.id.v_item, if(item.isSelected) R.drawable.shape_common_button_bg else R.drawable.shape_common_text_6_bg)
        }
    }

    interface OnItemSelectListener{
        fun onItemSelected(bean : PlatformBean?)
    }


}
