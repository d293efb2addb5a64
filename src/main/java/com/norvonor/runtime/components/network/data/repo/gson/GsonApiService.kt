package com.norvonor.runtime.components.network.data.repo.gson

import com.norvonor.runtime.components.network.data.response.MatchInfoByNamiIdRequest
import com.norvonor.runtime.components.network.data.response.MatchInfoByNamiResponse
import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Gson 结构化定义接口
 */

interface GsonApiService {


    /**
     * 根据纳米ID获取赛事信息
     */
    @POST
    suspend fun fetchMatchInfoWithNamiId(@Url  url:String,@Body request: MatchInfoByNamiIdRequest): ApiResponse<AppHttpResult<MutableList<MatchInfoByNamiResponse>>>


}
