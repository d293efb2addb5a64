/*
 * Declares the Retrofit endpoint for welfare records: a form-encoded POST whose only field,
 * requestData, carries the WelfareRecordRequest.
 */
package com.mt.jxf.data.model.accountcenter.welfarecenter;

import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.data.model.accountcenter.welfarecenter.entity.WelfareRecordRequest;
import com.mt.jxf.data.model.accountcenter.welfarecenter.entity.WelfareRecordResponse;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WelfareCenterService {

  /**
   * Retrofit turns the request object into the form value through its string conversion, which
   * falls back to toString() when no converter supplies one.
   */
  @FormUrlEncoded
  @POST("jxf/v2/record/getYouHuiDetailsRecord")
  Flowable<ResponseInfo<List<WelfareRecordResponse>>> getWelfareRecord(
      @Field("requestData") WelfareRecordRequest data);

}
