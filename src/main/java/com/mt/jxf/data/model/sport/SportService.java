/*
 * Retrofit calls that take the full URL at call time through @Url. checkDomain POSTs NullData as
 * requestData to a given address and returns a ResponseInfo of Object. getConfigData GETs a Config
 * directly, without a ResponseInfo wrapper.
 */
package com.mt.jxf.data.model.sport;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.data.model.app.entity.Config;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface SportService {


    /**
     * 验证地址是否可用
     */
    @FormUrlEncoded
    @POST
    Flowable<ResponseInfo<Object>> checkDomain(@Url String url, @Field("requestData") NullData nullData);



    /**
     * 获取后台数据
     */
    @GET
    Flowable<Config> getConfigData(@Url String url);

}
