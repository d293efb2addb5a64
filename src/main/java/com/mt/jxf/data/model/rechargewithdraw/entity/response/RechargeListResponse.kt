/*
 * Holds one recharge menu entry, with every field nullable and defaulting to null so partial
 * responses still build, plus nested second-level entries in secondLevelList.
 */
package com.mt.jxf.data.model.rechargewithdraw.entity.response

import android.os.Parcelable
import com.mt.jxf.core.net.base.BaseEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, so any new property,
 * including the SecondLevelListBean elements, must itself be parcelable.
 */
@Parcelize
data class RechargeListResponse(
        val id : Int?=null,
        val name : String?=null,
        val selectedImageUrl : String?=null,
        val unselectedImageUrl : String?=null,
        val type : String?=null,
        val typeMark : String?=null,
        val parentId : Int?=null,
        val itemSort : Int?=null,
        val columnTag : String?=null,
        val secondLevelList: List<SecondLevelListBean>?=null,
        val flag : String?=null,
        val title : String?=null,
        val giftBonus : Float?=null
):BaseEntity,Parcelable{
    /**
     * Companion constants are not parceled; 0 marks a first-level entry and 1 a second-level one.
     */
    companion object{
        /**
         * 菜单 支付方式
         */
        const val ITEM_FIRST_LEVEL = 0
        /**
         * 支付方式 二级项
         */
        const val ITEM_SECOND_LEVEL = 1
    }
}
