package com.welvarix.sport.sdk.core.network.entities.response

import java.io.Serializable

/**
 * 内建賽程服務获取主客队教练首发阵型数据对象
 */
data class TechnicalResponse(
    val age: Int,
    val birthday: Int,
    val logo: String?,
    val name: String?,
    val preferred_formation: String?
) : BaseMatchDataAnalysis(2), Serializable {

}
