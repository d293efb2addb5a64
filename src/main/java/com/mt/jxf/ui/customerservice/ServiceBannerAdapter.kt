/*
 * Binds each PersonalizedQrCodeResponse to a banner page with a name, an account line, a styled
 * download line and a QR image loaded from address. The download line is registered as a
 * child-click target, so the adapter's child click listener receives taps on it.
 */
package com.mt.jxf.ui.customerservice

import com.norvonor.runtime.extension.android.getColorFromRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.blankj.utilcode.util.SpanUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.PersonalizedQrCodeResponse

class ServiceBannerAdapter :
    BaseQuickAdapter<PersonalizedQrCodeResponse, BaseViewHolder>(R.layout.item_qr_banner) {

    init {
        addChildClickViewIds(R.id.tv_customer_download)
    }

    override fun convert(holder: BaseViewHolder, item: PersonalizedQrCodeResponse) {
        // A null channel or URL becomes an empty span, so the 下载地址: label still shows; only the
        // URL part is blue and underlined, and every part is 14sp.
        holder.setText(R.id.tv_customer_name, item.recommendName)
            .setText(R.id.tv_customer_account, "客服${item.recommendName}账号：${item.accountNo}")
            .setText(
                R.id.tv_customer_download,
                SpanUtils().append(item.codeChannelStr ?: "").setForegroundColor(getColorFromRes(context,R.color.color_text_secondary)).setFontSize(14,true)
                    .append("下载地址:").setForegroundColor(getColorFromRes(context,R.color.color_text_secondary)).setFontSize(14,true)
                    .append(item.downloadUrl ?: "").setForegroundColor(getColorFromRes(context,R.color.color_367EF2)).setFontSize(14,true).setUnderline()
                    .create()
            )

        holder.getView<SimpleDraweeView>(R.id.sdv_qr)
            .setImageURI(item.address)
    }


}
