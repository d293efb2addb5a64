/*
 * Process-wide singleton that fulfils MessagesDataSource through MessagesService, composing
 * CommonResponseTransformer on each call so subscribers get the bare payload instead of
 * ResponseInfo. Only the unread count touches shared state: it reads from and writes to
 * GlobalCache, so a fetched count can be reused by later cached calls. Multi-item operations pass
 * a String id and single-item ones an int id, both wrapped in ReadMessagesRequest.
 */
package com.mt.jxf.data.model.accountcenter.messages;

import com.mt.jxf.core.net.base.BaseRepository;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.local.GlobalCache;
import com.mt.jxf.core.net.transformer.CommonResponseTransformer;
import com.mt.jxf.data.model.accountcenter.messages.entity.MessagesPagingRequest;
import com.mt.jxf.data.model.accountcenter.messages.entity.MessagesResponse;
import com.mt.jxf.data.model.accountcenter.messages.entity.ReadMessagesRequest;
import com.mt.jxf.data.model.accountcenter.messages.entity.UnReadMessagesResponse;
import com.mt.jxf.data.model.accountcenter.messages.entity.UnReadMsgsResponse;
import com.mt.jxf.utils.GLogger;

import io.reactivex.Flowable;

public class MessagesRepository extends BaseRepository implements MessagesDataSource {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object to other
     * threads.
     */
    private static volatile MessagesRepository mInstance;

    private MessagesRepository() {
    }

    public static MessagesRepository getInstance() {
        if (mInstance == null) {
            synchronized (MessagesRepository.class) {
                if (mInstance == null) {
                    mInstance = new MessagesRepository();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Flowable<UnReadMsgsResponse> getUnReadMsgCount(boolean isUseCache) {
        // When caching is requested and a stored value exists, the result is emitted at once with
        // no request; a null cache falls through to the network.
        if (isUseCache){
            UnReadMsgsResponse result = GlobalCache.getInstance().getUnReadMsgs();
            if (result != null){
                return Flowable.just(result);
            }
        }
       // doOnNext stores each fetched count, so the cache fills only after a successful emission.
       // Example: call(true) on an empty cache fetches and stores; a second call(true) returns the
       // stored value; call(false) always fetches and overwrites it.
       return obtainApiService(MessagesService.class)
                .getUnReadMsgCount(NullData.getInstance())
                .compose(new CommonResponseTransformer<>())
                .doOnNext(unReadMsgsResponse ->
                        GlobalCache.getInstance().setUnReadMsgs(unReadMsgsResponse));
    }

    @Override
    public Flowable<MessagesResponse> getMessagesByType(int curPage, int markId, int totalCount) {
        return obtainApiService(MessagesService.class)
                .getMailListByPage(new MessagesPagingRequest(curPage, markId, totalCount))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> readMultipleMessages(String id) {
        return obtainApiService(MessagesService.class)
                .batchReadTopic(new ReadMessagesRequest(id))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> deleteMultipleMessages(String id) {
        // Logs the id string for every delete, before the request is built.
        GLogger.d("ids："+id);
        return obtainApiService(MessagesService.class)
                .deleteTopicById(new ReadMessagesRequest(id))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> readSingleMessage(int id) {
        // Uses the same request type as the batch calls, but built from an int id, and posts to
        // readedMail.
        return obtainApiService(MessagesService.class)
                .readedMail(new ReadMessagesRequest(id))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<UnReadMessagesResponse> getUnReadMessages() {
        return obtainApiService(MessagesService.class)
                .getUnReadInfo(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> readMultipleAnnouncements(String id) {
        return obtainApiService(MessagesService.class)
                .batchReadAnnouncements(new ReadMessagesRequest(id))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> readSingleAnnouncement(int id) {
        return obtainApiService(MessagesService.class)
                .readSingleAnnouncement(new ReadMessagesRequest(id))
                .compose(new CommonResponseTransformer<>());
    }
}
