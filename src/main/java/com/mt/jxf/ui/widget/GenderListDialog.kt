/*
 * Bottom-sheet picker for one of three gender codes (0, 1, 2) that shows the options in a
 * RecyclerView and moves the highlight to a tapped row. Done passes the chosen code to onConfirm
 * and then dismisses; Cancel dismisses without calling it. The selection is kept in
 * selectedGender, lastSelectedPosition and each option's isSelected flag, and click handling
 * updates all three together.
 */
package com.mt.jxf.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.extension.android.getString
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.GenderOption

@SuppressLint("NotifyDataSetChanged")
class GenderListDialog(
    context: Context,
    private val defaultGender: Int = 2, // 0：男，1：女，2保密
    private val onConfirm: (Int) -> Unit
) : BottomSheetDialog(context, R.style.material3) {
    /**
     * Code handed to onConfirm. It starts at defaultGender, so Done without a tap returns the
     * default, even one outside 0 to 2.
     */
    private var selectedGender = defaultGender
    /**
     * Adapter position of the highlighted row, or -1 when none is highlighted. It is used to
     * redraw the old row on the next tap.
     */
    private var lastSelectedPosition = -1

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_gender_picker, null)
        setContentView(view)

        // 设置透明背景
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            setBackgroundColor(Color.TRANSPARENT)
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)!!
        val tvDone = view.findViewById<TextView>(R.id.tv_done)!!

        // 确保RecyclerView可以接收点击事件
        recyclerView.isClickable = true
        recyclerView.isFocusable = true

        // 初始化性别列表
        val genderList = listOf(
            GenderOption(getString(R.string.man), defaultGender == 0),
            GenderOption(getString(R.string.female), defaultGender == 1),
            GenderOption(getString(R.string.confidential), defaultGender == 2)
        )

        // 找到初始选中项的位置
        lastSelectedPosition = genderList.indexOfFirst { it.isSelected }

        // The list order man, female, confidential matches codes 0, 1, 2. If defaultGender is
        // outside that range, no row starts highlighted and lastSelectedPosition stays -1.
        recyclerView.linear(RecyclerView.VERTICAL).setup {
            addType<GenderOption>(R.layout.item_gender)

            onBind {
                val model = getModel<GenderOption>()
                val tvGender = findView<TextView>(R.id.tv_gender)
                val genderLayout = findView<LinearLayout>(R.id.gender_layout)
                tvGender.text = model.name

                // Row styling comes only from model.isSelected, so notifying a row redraws it from
                // the updated flag.
                if (model.isSelected) {
                    genderLayout.setBackgroundResource(R.drawable.bg_gender_selected)
                    tvGender.setTextColor(ContextCompat.getColor(context, R.color.color_text_primary))
                } else {
                    genderLayout.setBackgroundResource(R.drawable.bg_gender_unselected)
                    tvGender.setTextColor(ContextCompat.getColor(context, R.color.color_text_secondary))
                }

                // 设置位置标记
                itemView.setTag(R.id.recyclerView, bindingAdapterPosition)
            }

            onClick(R.id.gender_layout) {
                val model = getModel<GenderOption>()
                // Reads the position that onBind stored under the R.id.recyclerView tag key. A row
                // without that tag is ignored.
                val position = itemView.getTag(R.id.recyclerView) as? Int ?: return@onClick

                // 更新数据模型的选中状态
                models?.filterIsInstance<GenderOption>()?.forEachIndexed { index, item ->
                    item.isSelected = (index == position)
                }

                // 更新上次选中项
                if (lastSelectedPosition != -1) {
                    notifyItemChanged(lastSelectedPosition)
                }

                // 刷新当前选中项
                notifyItemChanged(position)
                // Tapping the already highlighted row redraws it twice and leaves the state
                // unchanged.
                lastSelectedPosition = position

                // 更新选中的性别值
                when (model.name) {
                    // The code is chosen by matching the row's label against the same string
                    // resources the list was built from. For example, tapping the female row sets
                    // 1.
                    getString(R.string.man) -> selectedGender = 0
                    getString(R.string.female) -> selectedGender = 1
                    getString(R.string.confidential) -> selectedGender = 2
                }
            }
        }.models = genderList

        tvCancel.setOnClickListener { dismiss() }

        tvDone.setOnClickListener {
            // Gets the code from the last tap, or the default if no row was tapped.
            onConfirm(selectedGender)
            dismiss()
        }
    }
}
