/*
 * Shows the first entry's timeDetail in tvTime; an empty list or null value shows empty text.
 */
package com.mt.jxf.ui.customerservice

import com.mt.jxf.data.model.accountcenter.account.entity.response.PersonalizedQrCodeResponse

fun CustomerServiceFragment.updateTime(list: List<PersonalizedQrCodeResponse>) {
    this.binding.tvTime.text = list.firstOrNull()?.timeDetail.orEmpty()
}
