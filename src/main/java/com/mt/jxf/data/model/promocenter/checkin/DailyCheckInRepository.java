/*
 * Serves daily check-in: checking in, reading month and week sign-in records, reading the check-in
 * balance with game platforms, moving that balance to a platform, and reading the sign state. One
 * lazily created instance forwards each call to the matching DailyCheckInService endpoint with the
 * shared NullData instance or a CheckInTransferRequest. It composes CommonResponseTransformer to
 * turn the ResponseInfo-wrapped stream into a stream of the payload alone.
 */
package com.mt.jxf.data.model.promocenter.checkin;

import com.mt.jxf.core.net.base.BaseRepository;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.CommonResponseTransformer;
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInAutoStateResponse;
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInResponse;
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInTransferInitResponse;
import com.mt.jxf.data.model.promocenter.checkin.entity.CheckInTransferRequest;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;

import io.reactivex.Flowable;

public class DailyCheckInRepository extends BaseRepository implements DailyCheckInDataSource {

    /**
     * volatile makes sure a thread passing the first null check sees a fully constructed
     * repository, not one still being built.
     */
    private static volatile DailyCheckInRepository mInstance;

    private DailyCheckInRepository() {
    }

    /**
     * The outer check skips locking once the instance exists, and the inner check stops two
     * threads that both saw null from each creating one.
     */
    public static DailyCheckInRepository getInstance() {
        if (mInstance == null) {
            synchronized (DailyCheckInRepository.class) {
                if (mInstance == null) {
                    mInstance = new DailyCheckInRepository();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Flowable<CheckInResponse> checkIn() {
        return obtainApiService(DailyCheckInService.class).checkIn(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<CheckInAutoStateResponse> checkSignState() {
        return obtainApiService(DailyCheckInService.class).checkSignState(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<CheckInTransferInitResponse> getCheckInBalanceAndPlatforms() {
        return obtainApiService(DailyCheckInService.class).getCheckInBalanceAndPlatforms(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<CheckInResponse> queryCheckIn() {
        // queryCheckIn reads the month record through getSignInInfo, while queryWeekCheckIn uses
        // getSignInInfoWeek, and both return CheckInResponse.
        return obtainApiService(DailyCheckInService.class).getSignInInfo(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<CheckInResponse> queryWeekCheckIn() {
        return obtainApiService(DailyCheckInService.class).getSignInInfoWeek(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<ReceiveResultResponse> transferSelfHelpCheckIn(String remit, String plat_value) {
        // remit and plat_value pass through unchanged as strings with no checks here, so an empty
        // or malformed amount reaches the server as given.
        return obtainApiService(DailyCheckInService.class).transferSelfHelpCheckIn(new CheckInTransferRequest(remit, plat_value))
                .compose(new CommonResponseTransformer<>());
    }
}
