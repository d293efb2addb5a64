/*
 * Holds one common-problem question and its answer, parcelable so it can travel in a Bundle.
 */
package com.mt.jxf.data.model.accountcenter.account.entity.request

import android.os.Parcelable
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomerServiceCommonProblemSubModel(
    var name: String,
    var answer: String,
    var id: String? = null,
    var itemSort: Int = 0
) : Parcelable, BaseEntity
