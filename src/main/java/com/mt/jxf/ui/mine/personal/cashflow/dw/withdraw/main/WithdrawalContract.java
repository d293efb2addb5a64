/*
 * Defines the view and presenter pair for the withdrawal screen. The presenter covers fee lookup
 * for an amount and bank card, one-key take-back, user info, verification type, SMS codes, phone
 * binding and the withdrawal submission itself. Each result comes back through one of the view's
 * render or show methods.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.main;

import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel;
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse;
import com.mt.jxf.data.model.capital.entity.WithdrawFeeResponse;
import com.mt.jxf.data.model.capital.entity.WithdrawalLimitConfigResponse;
import com.mt.jxf.data.model.capital.entity.WithdrawalUnDoneRecordResponse;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

import java.util.List;

public interface WithdrawalContract {

    interface WithdrawalView extends BaseView {

        /**
         * 显示错误信息
         */
        void showErrorMessage(String errorMessage);

        /**
         * 渲染手续费列表
         */
        void renderFeeList(List<WithdrawFeeResponse> withdrawFeeList);

        /**
         * 设置提交按钮可点击
         */
        void setSubmitEnabled(boolean enable);

        /**
         * 显示提示信息
         */
        void showTip(CharSequence noticeTip);

        /**
         * 渲染主账户余额
         */
        void renderMainAccountBalance(Float balance, Float frozenBalance);

        void renderLimitConfig(WithdrawalLimitConfigResponse limitConfig, UserInfoResponse userInfo);

        void showWithdrawalResult(String message);

        /**
         * Receives the verify type returned by getVerifyType.
         */
        void showVerify(String verifyType);

        void onSmsCodeSent();

        void renderUnDoneRecord(WithdrawalUnDoneRecordResponse withdrawalRecord);

        void renderMainBalance(float actualMainBalance, float mainFrozenBalance);
    }

    interface WithdrawalPresenter extends IPresenter<WithdrawalView> {

        /**
         * The amount is passed as a string, together with the card the fee is for.
         */
        void loadWithdrawFee(String money, BankCardModel model);

        void oneKeyTakeBack(boolean isShowResult);

        void loadUserInfo();

        void sendSmsCode(String phoneNumber, String validate, String validateCode, String phoneCode);

        void getVerifyType();

        void bindPhoneNumber(String phoneNumber, String code);

        /**
         * Submits a withdrawal to the given card; tradePassword, googleAuthenticatorCode and
         * smsCode carry the credentials, while pushFlag and splitCount are passed through as
         * given.
         */
        void withdrawal(BankCardModel model, String amount, String tradePassword, String googleAuthenticatorCode, String smsCode, int pushFlag, String splitCount);
    }
}
