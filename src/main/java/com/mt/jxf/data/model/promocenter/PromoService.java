/*
 * Declares the Retrofit endpoints behind PromoRepository. Each is a form-encoded POST whose only
 * field, requestData, carries the argument object, and each reply is parsed into a ResponseInfo
 * around the payload. The paths have no leading slash, so Retrofit resolves them against the
 * configured base URL.
 */
package com.mt.jxf.data.model.promocenter;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesRequest;
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesResponse;
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesTabResponse;
import com.mt.jxf.data.model.promocenter.entity.PromoBannerPicBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime, and the NullData parameters make endpoints that
 * need no input still send the requestData field.
 */
public interface PromoService {

    /**
     * 获取优惠活动页面顶部推荐图
     *
     * @param nullData 空参数
     * @return flowable
     */
    @POST("jxf/v1/getTopicPics")
    @FormUrlEncoded
    Flowable<ResponseInfo<List<PromoBannerPicBean>>> getDiscountPics(@Field("requestData") NullData nullData);

    /**
     * 获取优惠活动页面标签
     *
     * @param nullData 空参数
     * @return flowable
     */
    @POST("jxf/v2/latest/page")
    @FormUrlEncoded
    Flowable<ResponseInfo<PromoActivitiesTabResponse>> getPromoTabs(@Field("requestData") NullData nullData);

    /**
     * 获取对应标签的优惠活动列表
     *
     * @param requestData 活动分类、优惠
     * @return flowable
     */
    @POST("jxf/v2/latest/querytype")
    @FormUrlEncoded
    Flowable<ResponseInfo<List<PromoActivitiesResponse>>> getPromos(@Field("requestData") PromoActivitiesRequest requestData);

}
