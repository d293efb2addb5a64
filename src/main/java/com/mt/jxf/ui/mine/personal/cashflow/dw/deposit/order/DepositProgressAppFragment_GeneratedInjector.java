/*
 * Declares the injection method that a fragment-scoped component provides for
 * DepositProgressAppFragment. A caller receives the component, casts it to this type and invokes
 * the method.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DepositProgressAppFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DepositProgressAppFragment_GeneratedInjector {
  void injectDepositProgressAppFragment(DepositProgressAppFragment depositProgressAppFragment);
}
