/*
 * Retrofit endpoint definitions for coin exchange. Each is a form-encoded POST that sends its
 * argument as the single field requestData. Each returns a Flowable of ResponseInfo, which the
 * repository unwraps.
 */
package com.mt.jxf.data.model.promocenter.coinexchange;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.data.model.promocenter.coinexchange.entity.CoinExchangeInitResponse;
import com.mt.jxf.data.model.promocenter.coinexchange.entity.CoinExchangeRequest;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CoinExchangeService {


    /**
     * Loads the figures that populate CoinExchangeInitResponse; the body is only a NullData
     * placeholder.
     */
    @FormUrlEncoded
    @POST("jxf/v1/everyday/getIntegralAndRatio")
    Flowable<ResponseInfo<CoinExchangeInitResponse>> getIntegralAndRatio(@Field("requestData") NullData nullData);

    /**
     * Commits an exchange; the reply payload is NullData, so subscribers learn only success or
     * failure.
     */
    @FormUrlEncoded
    @POST("jxf/v1/everyday/commitIntegralExchange")
    Flowable<ResponseInfo<NullData>> convertCoins(@Field("requestData") CoinExchangeRequest request);


}
