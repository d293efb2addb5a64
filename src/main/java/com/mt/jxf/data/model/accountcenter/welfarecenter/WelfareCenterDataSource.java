/*
 * Declares the single welfare record query, which returns a Flowable that emits a list of
 * WelfareRecordResponse items.
 */
package com.mt.jxf.data.model.accountcenter.welfarecenter;

import com.mt.jxf.data.model.accountcenter.welfarecenter.entity.WelfareRecordResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface WelfareCenterDataSource {

  Flowable<List<WelfareRecordResponse>> getWelfareRecord();
}
