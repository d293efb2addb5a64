/*
 * Hilt entry point in the fragment component: the component implements injectWithdrawMainFragment,
 * so casting the component to this interface fills the fragment's injected fields.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 提现主页面
 */
@OriginatingElement(
    topLevelClass = WithdrawMainFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WithdrawMainFragment_GeneratedInjector {
  void injectWithdrawMainFragment(WithdrawMainFragment fragment);
}
