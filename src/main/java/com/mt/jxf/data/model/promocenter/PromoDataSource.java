package com.mt.jxf.data.model.promocenter;

import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesResponse;
import com.mt.jxf.data.model.promocenter.entity.PromoActivitiesTabResponse;
import com.mt.jxf.data.model.promocenter.entity.PromoBannerPicBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * 优惠活动
 */

public interface PromoDataSource {

    /**
     * 获取优惠活动顶部banne图
     *
     * @return flowable
     */
    Flowable<List<PromoBannerPicBean>> getPromoBannerPics();

    /**
     * 获取优惠活动页面标签
     *
     * @return flowable
     */
    Flowable<PromoActivitiesTabResponse> getPromoTabs();

    /**
     * 获取对应标签的优惠活动信息
     *
     * @param classify 选项名
     * @param mobile_type 类型
     * @param page 页数（从1开始）
     * @return flowable
     */
    Flowable<List<PromoActivitiesResponse>> getPromos(String classify, int mobile_type, int page);
}
