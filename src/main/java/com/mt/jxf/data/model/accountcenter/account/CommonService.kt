/*
 * Retrofit service for the carousel: it posts one form field, requestData, which defaults to the
 * NullData singleton, and answers with the common envelope around a list.
 */
package com.mt.jxf.data.model.accountcenter.account

import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.entity.ResponseInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 公共接口（轮播图）
 */
interface CommonService {
    @FormUrlEncoded
    @POST("jxf/v1/queryCarousel")
    suspend fun queryCarousel(@Field("requestData") request: NullData? = NullData.getInstance())
            : ResponseInfo<List<CarouselResponse>>
}
