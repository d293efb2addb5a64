/*
 * Hilt entry point in the fragment component: the component implements
 * injectVerifyWithdrawPwdDialog, so casting the component to this interface fills the dialog's
 * injected fields.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * 输入提现密码弹窗
 */
@OriginatingElement(
    topLevelClass = VerifyWithdrawPwdDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VerifyWithdrawPwdDialog_GeneratedInjector {
  void injectVerifyWithdrawPwdDialog(VerifyWithdrawPwdDialog dialog);
}
