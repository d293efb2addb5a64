/*
 * Declares the three reactive calls for the self-rebate feature: fetch the initial self-rebate
 * data, receive the rebate for one platform by its identifier, and receive all rebates in one
 * step.
 */
package com.mt.jxf.data.model.promocenter.selfrebate;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.ReceiveAllSelfRebateResponse;
import com.mt.jxf.data.model.promocenter.selfrebate.entity.SelfRebateInitResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface SelfRebateDataSource {

    Flowable<SelfRebateInitResponse> selfRebateInit();

    Flowable<NullData> receiveSelfRebate(String platform);

    Flowable<List<ReceiveAllSelfRebateResponse>> receiveAllSelfRebate();
}
