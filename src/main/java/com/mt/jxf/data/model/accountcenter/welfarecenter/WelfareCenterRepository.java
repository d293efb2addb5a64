/*
 * Implements the welfare record query as a single shared instance: getInstance builds the one
 * repository lazily, and getWelfareRecord sends the current login name through
 * WelfareCenterService. The transformer then turns the ResponseInfo-wrapped list into the bare
 * list that the return type declares.
 */
package com.mt.jxf.data.model.accountcenter.welfarecenter;

import com.mt.jxf.core.net.base.BaseRepository;
import com.mt.jxf.core.net.transformer.CommonResponseTransformer;
import com.mt.jxf.data.model.accountcenter.welfarecenter.entity.WelfareRecordRequest;
import com.mt.jxf.data.model.accountcenter.welfarecenter.entity.WelfareRecordResponse;
import com.mt.jxf.manager.LoginManager;

import io.reactivex.Flowable;

import java.util.List;

public class WelfareCenterRepository extends BaseRepository implements WelfareCenterDataSource {

    /**
     * volatile makes a fully built instance visible to every thread once assigned, and the
     * unlocked first check in getInstance relies on this.
     */
    private static volatile WelfareCenterRepository mInstance;

    public static WelfareCenterRepository getInstance() {
        if (mInstance == null) {
            synchronized (WelfareCenterRepository.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the block.
                if (mInstance == null) {
                    mInstance = new WelfareCenterRepository();
                }
            }
        }
        return mInstance;
    }

    private WelfareCenterRepository() {

    }

    @Override
    public Flowable<List<WelfareRecordResponse>> getWelfareRecord() {
        // The login name is read on each call rather than cached, so a change of login affects the
        // very next request.
        return obtainApiService(WelfareCenterService.class)
                .getWelfareRecord(new WelfareRecordRequest(LoginManager.INSTANCE.getLoginName()))
                .compose(new CommonResponseTransformer<>());
    }

}
