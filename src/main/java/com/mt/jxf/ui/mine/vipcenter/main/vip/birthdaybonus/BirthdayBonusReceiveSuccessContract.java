/*
 * Pairs an empty view and presenter interface for the birthday-bonus success screen, adding
 * nothing to BaseView and IPresenter.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip.birthdaybonus;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

public interface BirthdayBonusReceiveSuccessContract {

  interface BirthdayBonusReceiveSuccessView extends BaseView {
  }

  interface BirthdayBonusReceiveSuccessPresenter extends IPresenter<BirthdayBonusReceiveSuccessView> {
  }
}
