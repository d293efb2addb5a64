package com.welvarix.sport.sdk.core.data.ob.model.response

import java.io.Serializable

/**
 * 公共赛事实体
 *
 * @param isc 是否收藏  0=否 1=是
 * @param mc 玩法个数
 * @param srid 赛事ID
 * @param tid 联盟ID
 * @param tn 联盟名称，以"VS-"开头时为VS体育
 * @param tlev 联盟等级
 */
open class OBCommonMatch (
    val cds: String = "",
    val csid: String = "",
    val csna: String = "",
    val mid: String? = "",
    val isc: Int = 0,
    val mc: Int = 0,
    val mgt: String = "",
    val mhs: Int = -1,
    val mms: Int = -1,
    val mp: Int = -1,
    val srid: String? = "",
    val tid: String = "",
    val tn: String = "",
    val tlev: Int? = null
) : BaseEventsAndMarketsModel(), Serializable {
    /**
     * Case-sensitive prefix test on tn, so lowercase "vs-" does not match; the default empty tn
     * always gives false.
     */
    fun isVsSport(): Boolean {
        return tn.startsWith("VS-")
    }
}
