/*
 * Declares the Hilt entry point in the fragment component that injects dependencies into a
 * WithdrawalRecordDetailFragment instance.
 */
package com.mt.jxf.ui.mine.recordquery.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WithdrawalRecordDetailFragment.class
)
public interface WithdrawalRecordDetailFragment_GeneratedInjector {
  /**
   * Receives the fragment whose injectable members the component fills in.
   */
  void injectWithdrawalRecordDetailFragment(
      WithdrawalRecordDetailFragment withdrawalRecordDetailFragment);
}
