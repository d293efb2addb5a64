/*
 * Hilt entry point in the fragment component: the component implements
 * injectChooseWithdrawTypeDialog, so casting the component to this interface fills the dialog's
 * injected fields.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 选择提现渠道弹窗
 */
@OriginatingElement(
    topLevelClass = ChooseWithdrawTypeDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseWithdrawTypeDialog_GeneratedInjector {
  void injectChooseWithdrawTypeDialog(ChooseWithdrawTypeDialog dialog);
}
