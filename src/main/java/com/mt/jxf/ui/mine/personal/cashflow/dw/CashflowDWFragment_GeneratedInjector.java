/*
 * Hilt entry point installed in the fragment component, declaring the single method that injects
 * CashflowDWFragment's fields.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CashflowDWFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CashflowDWFragment_GeneratedInjector {
  void injectCashflowDWFragment(CashflowDWFragment cashflowDWFragment);
}
