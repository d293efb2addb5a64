/*
 * Retrofit interface for the message endpoints. Each method is a form-encoded POST that sends its
 * argument as the single requestData field and returns a Flowable of ResponseInfo around the
 * payload, which MessagesRepository unwraps. Calls that only change server state declare NullData
 * as their payload.
 */
package com.mt.jxf.data.model.accountcenter.messages;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.ResponseInfo;
import com.mt.jxf.data.model.accountcenter.messages.entity.MessagesPagingRequest;
import com.mt.jxf.data.model.accountcenter.messages.entity.MessagesResponse;
import com.mt.jxf.data.model.accountcenter.messages.entity.ReadMessagesRequest;
import com.mt.jxf.data.model.accountcenter.messages.entity.UnReadMessagesResponse;
import com.mt.jxf.data.model.accountcenter.messages.entity.UnReadMsgsResponse;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessagesService {
    /**
     * The unread count endpoint is v3, while the rest of this interface uses v1.
     */
    @FormUrlEncoded
    @POST("jxf/v3/getAllUnReadNum")
    Flowable<ResponseInfo<UnReadMsgsResponse>> getUnReadMsgCount(@Field("requestData") NullData requestData);

    @FormUrlEncoded
    @POST("jxf/v1/getMailListByPage")
    Flowable<ResponseInfo<MessagesResponse>> getMailListByPage(@Field("requestData") MessagesPagingRequest pagingRequest);

    /**
     * batchReadTopic, deleteTopicById and readedMail all take ReadMessagesRequest; the repository
     * fills it with a String id for the first two and an int for the last.
     */
    @FormUrlEncoded
    @POST("jxf/v1/batchReadTopic")
    Flowable<ResponseInfo<NullData>> batchReadTopic(@Field("requestData") ReadMessagesRequest readRequest);

    @FormUrlEncoded
    @POST("jxf/v1/deleteTopicById")
    Flowable<ResponseInfo<NullData>> deleteTopicById(@Field("requestData") ReadMessagesRequest readRequest);

    @FormUrlEncoded
    @POST("jxf/v1/readedMail")
    Flowable<ResponseInfo<NullData>> readedMail(@Field("requestData") ReadMessagesRequest readRequest);

    @FormUrlEncoded
    @POST("jxf/v1/getUnReadInfo")
    Flowable<ResponseInfo<UnReadMessagesResponse>> getUnReadInfo(@Field("requestData") NullData requestData);

    @FormUrlEncoded
    @POST("jxf/v1/batchReadAnnouncement")
    Flowable<ResponseInfo<NullData>> batchReadAnnouncements(@Field("requestData") ReadMessagesRequest readRequest);

    /**
     * Despite its method name, this posts to readedMailByAnnouncement.
     */
    @FormUrlEncoded
    @POST("jxf/v1/readedMailByAnnouncement")
    Flowable<ResponseInfo<NullData>> readSingleAnnouncement(@Field("requestData") ReadMessagesRequest readRequest);
}
