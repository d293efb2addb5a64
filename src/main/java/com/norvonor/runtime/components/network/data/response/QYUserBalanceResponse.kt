package com.norvonor.runtime.components.network.data.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/*
* @Description QY 网络请求返回（用户钱包信息对象）
*
*/
@Parcelize  //实现Parcelable序列化接口
data class QYUserBalanceResponse constructor(

    /**
     * 中心钱包金额
     */
    @SerializedName("sum")
    val centerWallet: Double,

    /**
     * 主账户余额
     */
    @SerializedName("credit")
    val mainAccountBalance: Double
) : Parcelable
