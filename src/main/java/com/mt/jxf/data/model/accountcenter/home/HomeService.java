/*
 * Retrofit interface for the home endpoints. Every call is a form-encoded POST that sends its
 * argument as a single requestData field and yields a Flowable of ResponseInfo wrapping the typed
 * payload, which HomeRepository then unwraps.
 */
package com.mt.jxf.data.model.accountcenter.home;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.data.model.accountcenter.home.entity.AnnouncementPageRequest;
import com.mt.jxf.data.model.accountcenter.home.entity.AnnouncementResponse;
import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoRequest;
import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoResponse;
import com.mt.jxf.data.model.accountcenter.home.entity.SponsoredEventResponse;
import com.mt.jxf.data.model.accountcenter.messages.entity.UnReadRegisterMsgResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeService {

    @FormUrlEncoded
    @POST("jxf/v7/getBasicInfo")
    Flowable<ResponseInfo<HomeInfoResponse>> getBasicInfo(@Field("requestData") HomeInfoRequest request);

    @FormUrlEncoded
    @POST("jxf/v1/getRegisterGuestbook")
    Flowable<ResponseInfo<UnReadRegisterMsgResponse>> getRegisterGuestbook(@Field("requestData") NullData requestData);

    /**
     * Callers see this as getAnnouncements, but it posts to queryIndexTopList with the market id,
     * page number and page size.
     */
    @FormUrlEncoded
    @POST("jxf/v2/queryIndexTopList")
    Flowable<ResponseInfo<AnnouncementResponse>> getAnnouncements(@Field("requestData") AnnouncementPageRequest request);

    /**
     * Named getSponsorAddress here, while HomeRepository exposes it as getSponsoredEvents.
     */
    @FormUrlEncoded
    @POST("jxf/v1/getSponsorAddress")
    Flowable<ResponseInfo<SponsoredEventResponse>> getSponsorAddress(@Field("requestData") NullData requestData);
}
