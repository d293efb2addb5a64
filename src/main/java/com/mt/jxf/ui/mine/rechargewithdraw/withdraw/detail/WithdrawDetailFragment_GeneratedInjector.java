/*
 * Hilt entry point in the fragment component: the component implements
 * injectWithdrawDetailFragment, so casting the component to this interface fills that fragment's
 * injected fields.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 提现记录
 */
@OriginatingElement(
    topLevelClass = WithdrawDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WithdrawDetailFragment_GeneratedInjector {
  void injectWithdrawDetailFragment(WithdrawDetailFragment fragment);
}
