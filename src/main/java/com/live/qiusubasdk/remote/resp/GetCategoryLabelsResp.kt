/*
 * Server response with a status code, an optional message and a list of category label groups.
 */
package com.live.qiusubasdk.remote.resp

data class GetCategoryLabelsResp(
    override var code: Int,
    override var msg: String?,
    val data: List<GetCategoryLabelsRespData>
) : ServiceResponse
