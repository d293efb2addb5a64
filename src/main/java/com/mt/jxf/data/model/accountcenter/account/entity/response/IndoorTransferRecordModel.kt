/*
 * Parcelable record of a transfer from one platform to another, with date, description and image
 * URL, all nullable strings defaulting to null.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.response

import android.os.Parcelable
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class IndoorTransferRecordModel(
    var fromPlatform: String? = null,
    var toPlatform: String? = null,
    var transferDate: String? = null,
    var description: String? = null,
    var detailImageUrl: String? = null,
): BaseEntity, Parcelable
