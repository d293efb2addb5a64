/*
 * Binds each LangSelectModel into a row by putting its name in the text view and its ico drawable
 * resource in the image view.
 */
package com.live.shuoqiudi.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.LangSelectModel

class LangSelectAdapter : BaseQuickAdapter<LangSelectModel, BaseViewHolder>(R.layout.listitem_lang_select) {
    override fun convert(vh: BaseViewHolder, item: LangSelectModel) {
        vh.setText(R.id.tv_item, item.name)
        vh.setImageResource(R.id.iv_ico, item.ico)
    }
}
