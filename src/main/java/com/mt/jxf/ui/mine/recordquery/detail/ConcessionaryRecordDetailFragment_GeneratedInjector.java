/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects the dependencies of a ConcessionaryRecordDetailFragment instance.
 */
package com.mt.jxf.ui.mine.recordquery.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConcessionaryRecordDetailFragment.class
)
public interface ConcessionaryRecordDetailFragment_GeneratedInjector {
  /**
   * Receives the fragment whose injectable members the component fills in.
   */
  void injectConcessionaryRecordDetailFragment(
      ConcessionaryRecordDetailFragment concessionaryRecordDetailFragment);
}
