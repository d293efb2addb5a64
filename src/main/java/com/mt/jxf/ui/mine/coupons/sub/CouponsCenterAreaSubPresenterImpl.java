/*
 * Loads coupons for the sub-list and picks the request by the view's status: 0 fetches expired
 * coupons, 1 or 2 fetch unused ones with the status sent as a parameter, and any other value sends
 * nothing. The mapper groups each response by the view's platform type, and the grouped list is
 * rendered with refresh and hasMore worked out from the page number and the total pages. A
 * platform-type change event resets the view's page index and reloads through the same path.
 */
package com.mt.jxf.ui.mine.coupons.sub;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.promocenter.coupons.ConcessionaryCouponDataSource;
import com.mt.jxf.data.model.promocenter.coupons.ConcessionaryCouponRepository;
import com.mt.jxf.data.model.promocenter.coupons.entity.ExpiredConcessionaryCouponResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.UnusedConcessionaryCouponResponse;
import com.mt.jxf.event.CouponPlatformTypeChangedEvent;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;
import com.mt.jxf.ui.mine.coupons.mapper.ConcessionaryCouponMapper;
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel;

import java.util.List;

public class CouponsCenterAreaSubPresenterImpl extends BasePresenter<CouponCenterAreaSubContract.ConcessionaryCouponAreaSubView> implements CouponCenterAreaSubContract.ConcessionaryCouponAreaSubPresenter {

    public final ConcessionaryCouponDataSource dataSource = ConcessionaryCouponRepository.getInstance();

    @Override
    public void onRangeChanged(int pageIndex, int pageSize) {
        super.onRangeChanged(pageIndex, pageSize);

        // These values are read once per request. platformType is captured by the callback, so
        // grouping uses the type current when the request was sent, even if it has changed since.
        int status = view.getStatus();
        String platformType = view.getPlatformType();
        String activeFlag = view.getActiveFlag();

        switch (status) {
            case 0:
                // 已失效
                dataSource.getExpiredConcessionaryCoupons(String.valueOf(pageIndex), String.valueOf(999), activeFlag)
                        .compose(new SchedulersTransformer<>())
                        .as(bindToLifecycle())
                        .subscribe(new BaseSubscriber<ExpiredConcessionaryCouponResponse>(view) {

                            @Override
                            public void onNext(ExpiredConcessionaryCouponResponse response) {
                                super.onNext(response);

                                // Example: page 1 of 3 gives refresh true and hasMore true, and
                                // page 3 of 3 gives refresh false and hasMore false. With zero
                                // total pages, page 1 gives refresh true and hasMore false.
                                boolean refresh = response.getPageNumber() == 1;
                                boolean hasMore = response.getPageNumber() < response.getTotalPages();

                                List<ExpiredConcessionaryCouponResponse.PageContent> pageContents = response.getPageContents();
                                List<ConcessionaryCouponModel> data = ConcessionaryCouponMapper.groupExpiredCoupons(platformType, pageContents);

                                CouponsCenterAreaSubPresenterImpl.this.view.renderPagingData(refresh, hasMore, data);
                            }
                        });
                break;
            case 1:
            case 2:
                // The status itself, 1 or 2, is sent as the first parameter, so one endpoint
                // serves both unused lists.
                dataSource.getUnusedConcessionaryCoupons(String.valueOf(status), String.valueOf(pageIndex), String.valueOf(999), activeFlag)
                        .compose(new SchedulersTransformer<>())
                        .as(bindToLifecycle())
                        .subscribe(new BaseSubscriber<UnusedConcessionaryCouponResponse>(view) {

                            @Override
                            public void onNext(UnusedConcessionaryCouponResponse response) {
                                super.onNext(response);

                                // The same paging rule as the expired branch applies: only page 1
                                // replaces the list, and more pages remain while the page number
                                // is below the total.
                                boolean refresh = response.getPageNumber() == 1;
                                boolean hasMore = response.getPageNumber() < response.getTotalPages();

                                List<UnusedConcessionaryCouponResponse.PageContent> pageContents = response.getPageContents();
                                List<ConcessionaryCouponModel> data = ConcessionaryCouponMapper.groupUnusedCoupons(platformType, pageContents);

                                CouponsCenterAreaSubPresenterImpl.this.view.renderPagingData(refresh, hasMore, data);
                            }
                        });
                break;
        }
    }

    /**
     * RxBus calls this for each posted CouponPlatformTypeChangedEvent while the presenter is
     * registered with the bus.
     */
    @Subscribe
    public void couponPlatformTypeChanged(CouponPlatformTypeChangedEvent event) {
        // The reset must come before getPageIndex is read, so the reload asks for page 1 and its
        // response, rendered with refresh true, replaces the old list instead of appending to it.
        view.resetPageIndex();
        onRangeChanged(view.getPageIndex(), view.getPageSize());
    }
}
