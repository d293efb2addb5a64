/*
 * Binds recommendation entries into list rows: avatar and nickname, optional streak and count
 * labels, a title with an inline state icon, a return-rate label and a publish time. Each optional
 * label is shown only when its string is non-empty and set gone otherwise, so a recycled row never
 * keeps a label from an earlier item. The isWin code picks a drawable that is wrapped in an
 * ImageSpan and drawn in front of the title.
 */
package com.live.shuoqiudi.ui.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.live.shuoqiudi.R
import com.live.shuoqiudi.entity.RecommendListBean
import com.live.shuoqiudi.utils.XQ

class RecommendAdapter : BaseQuickAdapter<RecommendListBean.RecommendBean, BaseViewHolder>(R.layout.listitem_match_recommend) {


    override fun convert(vh: BaseViewHolder, data: RecommendListBean.RecommendBean) {

        XQ.loadRoundedImage(
            context, data.userInfoAvatar, vh.getView<ImageView>(R.id.civ_avatar), R.mipmap.ic_launcher_logo
        )
        vh.setText(R.id.tv_nick_name, data.nickName)

        // seriesWin takes priority; seriesMiss fills the same tv_link slot only when seriesWin is
        // empty, and the split line always shares tv_link's visibility.
        if (!TextUtils.isEmpty(data.seriesWin)) {
            vh.setVisible(R.id.tv_link, true)
            vh.setVisible(R.id.v_split_line, true)
            vh.setText(R.id.tv_link, data.seriesWin)
        } else if (!TextUtils.isEmpty(data.seriesMiss)) {
            vh.setVisible(R.id.tv_link, true)
            vh.setVisible(R.id.v_split_line, true)
            vh.setText(R.id.tv_link, data.seriesMiss)
        } else {
            vh.setGone(R.id.tv_link, true)
            vh.setGone(R.id.v_split_line, true)
        }

        if (!TextUtils.isEmpty(data.severalWin)) {
            vh.setVisible(R.id.tv_in, true)
            vh.setText(R.id.tv_in, data.severalWin)
        } else {
            vh.setGone(R.id.tv_in, true)
        }

        // The separate state icon view is always hidden; the state is drawn inline in the content
        // text instead.
        vh.setGone(R.id.iv_state_ico, true)


        var icoSpan: ImageSpan? = null

        // Only "1", "2" and "3" produce a span; any other value, null included, leaves icoSpan
        // null and the title is shown as plain text.
        when (data.isWin) {
            "1" -> {
                val ico = context.resources.getDrawable(R.mipmap.ic_match_state_red)
                ico.setBounds(0, 0, ico.intrinsicWidth, ico.intrinsicHeight)
                icoSpan = ImageSpan(ico, ImageSpan.ALIGN_BOTTOM)

            }

            "2" -> {
                val ico = context.resources.getDrawable(R.mipmap.ic_match_state_black)
                ico.setBounds(0, 0, ico.intrinsicWidth, ico.intrinsicHeight)
                icoSpan = ImageSpan(ico, ImageSpan.ALIGN_BOTTOM)
            }

            "3" -> {
                val ico = context.resources.getDrawable(R.mipmap.ic_match_zou)
                ico.setBounds(0, 0, ico.intrinsicWidth, ico.intrinsicHeight)
                icoSpan = ImageSpan(ico, ImageSpan.ALIGN_BOTTOM)
            }
        }

        // Reset first because the icon branch appends to the TextView instead of replacing its
        // text; without this, a recycled row would show the previous title in front of the new
        // one.
        vh.setText(R.id.tv_content, "")

        if (!TextUtils.isEmpty(data.title)) {
            var content = data.title
            val spString = SpannableString(content)
            if (icoSpan != null) {
                // Three spaces are prefixed so that index 0 can carry the icon span; the remaining
                // two spaces keep a gap between the icon and the title.
                content = "   $content"
                val spanReask = SpannableString(content)
                val tvltems = vh.getView<TextView>(R.id.tv_content)
                spanReask.setSpan(icoSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvltems.append(spanReask)
            } else {
                vh.setText(R.id.tv_content, spString)
            }
        }

        if (!TextUtils.isEmpty(data.lastTenReturnRate)) {
            vh.setVisible(R.id.tv_hit_rate, true)
            vh.setVisible(R.id.tv_hit_rate_text, true)

            vh.setText(R.id.tv_hit_rate, data.lastTenReturnRate)
        } else {
            vh.setGone(R.id.tv_hit_rate, true)
            vh.setGone(R.id.tv_hit_rate_text, true)

        }

        vh.setText(R.id.tv_time, "发布时间：${data.firstTime}")
    }


}
