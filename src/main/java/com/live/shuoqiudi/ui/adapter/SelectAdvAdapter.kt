/*
 * Shows advert entries with a Glide-loaded QR image, a title and a content line, and highlights
 * one row by swapping its background drawable.
 */
package com.live.shuoqiudi.ui.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.AdvListBean

class SelectAdvAdapter : BaseQuickAdapter<AdvListBean.DataBean, BaseViewHolder>(R.layout.item_adv_list) {
    /**
     * NO_POSITION is -1, which matches no row, so every row starts unselected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    override fun convert(helper: BaseViewHolder, item: AdvListBean.DataBean) {
        val imageView = helper.getView<ImageView>(R.id.iv_qr)

        Glide.with(context).load(item.img_qr).into(imageView)

        helper.setText(R.id.tv_title, item.title)

        helper.setText(R.id.tv_desc, item.content)

        if (selectedPosition == helper.layoutPosition) {
            helper.setBackgroundResource(R.id.cl_root, R.drawable.bg_adv_select)

        } else {
            helper.setBackgroundResource(R.id.cl_root, R.drawable.bg_adv_unselect)
        }

    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    /**
     * Only stores the value; rows keep their old background until they are bound again, unlike
     * selectPosition.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    /**
     * Rebinds every row so the old selection loses its highlight and the new one gains it.
     */
    fun selectPosition(i: Int) {
        selectedPosition = i
        notifyDataSetChanged()
    }

}
