/*
 * Implements the self-rebate data source as a lazily created singleton. Each method gets the
 * Retrofit SelfRebateService from BaseRepository, builds the requestData body and issues the POST.
 * It then passes the result through CommonResponseTransformer. That turns a Flowable of
 * ResponseInfo into a Flowable of the bare payload, so callers never see the wrapper.
 */
package com.mt.jxf.data.model.promocenter.selfrebate;

import com.mt.jxf.core.net.base.BaseRepository;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.transformer.CommonResponseTransformer;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.ReceiveAllSelfRebateResponse;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.ReceiveSelfRebateRequest;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.SelfRebateInitResponse;

import io.reactivex.Flowable;

import java.util.List;

public class SelfRebateRepository extends BaseRepository implements SelfRebateDataSource {

    /**
     * Declared volatile so that the double-checked locking in getInstance shows other threads a
     * fully constructed instance, never a half-built one.
     */
    private static volatile SelfRebateRepository mInstance;

    private SelfRebateRepository() {

    }

    public static SelfRebateRepository getInstance() {
        // The outer null check skips locking once the instance exists. The inner check, made while
        // holding the class lock, stops two threads that both saw null from each creating their
        // own repository.
        if (mInstance == null) {
            synchronized (SelfRebateRepository.class) {
                if (mInstance == null) {
                    mInstance = new SelfRebateRepository();
                }
            }
        }
        return mInstance;
    }

    @Override
    public Flowable<SelfRebateInitResponse> selfRebateInit() {
        // Sends the shared NullData instance as requestData, because this call has no arguments of
        // its own.
        return obtainApiService(SelfRebateService.class).selfGetOneKeyJsonArray(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> receiveSelfRebate(String platform) {
        // Wraps the platform string in a ReceiveSelfRebateRequest so that it travels inside the
        // requestData field.
        return obtainApiService(SelfRebateService.class).selfExecXM(new ReceiveSelfRebateRequest(platform)).compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<List<ReceiveAllSelfRebateResponse>> receiveAllSelfRebate() {
        return obtainApiService(SelfRebateService.class).selfExecOneKeyRebate(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }
}
