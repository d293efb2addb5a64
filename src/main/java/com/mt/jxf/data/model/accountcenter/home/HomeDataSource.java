/*
 * Contract for home data (basic info, unread guestbook messages, a paged announcement list and
 * sponsored events), with each result delivered as an RxJava Flowable.
 */
package com.mt.jxf.data.model.accountcenter.home;

import com.mt.jxf.data.model.accountcenter.home.entity.AnnouncementResponse;
import com.mt.jxf.data.model.accountcenter.home.entity.HomeInfoResponse;
import com.mt.jxf.data.model.accountcenter.home.entity.SponsoredEventResponse;
import com.mt.jxf.data.model.accountcenter.messages.entity.UnReadRegisterMsgResponse;

import io.reactivex.Flowable;

public interface HomeDataSource {

    Flowable<HomeInfoResponse> getHomeInfo();

    Flowable<UnReadRegisterMsgResponse> getRegisterGuestbook();

    /**
     * marketId and curPage are ints but pageSize is a String, and HomeRepository passes all three
     * unchanged into the request.
     */
    Flowable<AnnouncementResponse> getAnnouncements(int marketId, int curPage, String pageSize);

    Flowable<SponsoredEventResponse> getSponsoredEvents();
}
