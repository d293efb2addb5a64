/*
 * Retrofit declarations for the three self-rebate endpoints. Each is a form-encoded POST whose
 * single field, requestData, carries the request object, and each reply arrives wrapped in
 * ResponseInfo for the repository to unwrap. The single-platform call answers with NullData, while
 * the one-key call answers with a list of ReceiveAllSelfRebateResponse.
 */
package com.mt.jxf.data.model.promocenter.selfrebate;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.ReceiveAllSelfRebateResponse;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.ReceiveSelfRebateRequest;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.SelfRebateInitResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SelfRebateService {

    /**
     * 稀马信息
     */
    @FormUrlEncoded
    @POST("jxf/v1/self/getOnekeyJsonArry")
    Flowable<ResponseInfo<SelfRebateInitResponse>> selfGetOneKeyJsonArray(@Field("requestData") NullData nullData);

    /**
     * 某个平台数据进行执行稀马
     */
    @FormUrlEncoded
    @POST("jxf/v1/self/executeXima")
    Flowable<ResponseInfo<NullData>> selfExecXM(@Field("requestData")ReceiveSelfRebateRequest platform);

    /**
     * 一键稀马操作
     */
    @FormUrlEncoded
    @POST("jxf/v1/self/excOneKeyXima")
    Flowable<ResponseInfo<List<ReceiveAllSelfRebateResponse>>> selfExecOneKeyRebate(@Field("requestData") NullData nullData);
}
