package com.mt.jxf.ui.mine.help.adapter

import android.text.Html
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.commonlibrary.utils.DensityUtil
import com.mt.jxf.R
import com.mt.jxf.ui.mine.help.model.MessageModel
import com.mt.jxf.ui.utils.HtmlImageGetter

/**
 * Binds MessageModel rows into message_item; the listener may be null, in which case checkbox
 * changes only update the item.
 */
class MessagesRvAdapter @JvmOverloads constructor(
    private val listener: OnManageMessageListener?,
    data: MutableList<MessageModel>? = null
) : BaseQuickAdapter<MessageModel, BaseViewHolder>(R.layout.message_item, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MessageModel) {
        val checkBox = holder.getView<CheckBox>(R.id.message_item_select_message_cb)
        checkBox.isChecked = item.isSelected
        // Repair image tags that lack the "=" after "src"
        val content = if (!item.content.contains("img src=")) {
            item.content.replace("img src", "img src=")
        } else {
            item.content
        }
        // The checkbox shows only in edit mode, and the unread dot shows only while the message is
        // unread.
        holder.setGone(R.id.message_item_select_message_cb, !item.isOpenedEdit)
            .setGone(R.id.message_item_unread_rdv, item.isHasRead)
            .setText(R.id.message_item_title_tv, item.title)
            .setText(R.id.message_item_date_tv, item.createTime)
            .setText(
                R.id.message_item_content_tv,
                Html.fromHtml(
                    content,
                    HtmlImageGetter(true, context, holder.getView<TextView>(R.id.message_item_content_tv)),
                    null
                )
            )
        val param =
            holder.getView<ConstraintLayout>(R.id.ll_content).layoutParams as LinearLayout.LayoutParams

        // Edit mode uses -31f as the content's right margin; otherwise 15f.
        if (item.isOpenedEdit) {
            param.rightMargin = DensityUtil.dp2px(context, -31f)
        } else {
            param.rightMargin = DensityUtil.dp2px(context, 15f)

        }

        // Attached after isChecked is restored from the item; user toggles write back to the item
        // and then notify the listener.
        holder.getView<CheckBox>(R.id.message_item_select_message_cb).setOnCheckedChangeListener() { buttonView, isChecked ->
            item.isSelected = isChecked
            listener?.onMessageSelected(item)
        }

    }

    interface OnManageMessageListener {
        fun onMessageReadChanged(messageModel: MessageModel?, hasRead: Boolean)
        fun onMessageSelected(messageModel: MessageModel?)
    }
}
