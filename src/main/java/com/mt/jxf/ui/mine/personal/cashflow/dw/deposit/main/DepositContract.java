/*
 * Defines the contract between the deposit screen's presenter and its view. The presenter side
 * accepts requests for deposit lists, announcements, verification, SMS codes, bank lookups,
 * recommended apps, rates, and order creation or changes. Except isVerifyRequired, every presenter
 * method returns void, so results come back only through the DepositView render, init and
 * navigation callbacks. The presenter is typed to this view through IPresenter, and the view
 * extends BaseView.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.main;

import com.mt.jxf.data.model.capital.entity.CreateDepositOrderModel;
import com.mt.jxf.data.model.capital.entity.DepositAnnouncementModel;
import com.mt.jxf.data.model.capital.entity.DepositBankModel;
import com.mt.jxf.data.model.capital.entity.DepositListResponse;
import com.mt.jxf.data.model.capital.entity.GiftAmount;
import com.mt.jxf.data.model.capital.entity.RecommendDigitalApp;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface DepositContract {

    interface DepositPresenter extends IPresenter<DepositView> {

        void loadDepositList();

        void refreshDeposit();

        void getDepositAnnouncement();

        void getWhiteName();

        void getVerifyType();

        /**
         * The only presenter method that returns a value directly; all others answer through the
         * view.
         */
        boolean isVerifyRequired();

        void requestSmsCode();

        void bindPhoneAndName(String name, String phone, String phoneCode);

        void modifyDeposit(String id, String amount, String bankCode, String billImg);

        void bindPhoneNumber(String phoneNumber, String code);

        void getDepositAllBank(String subType);

        void queryBankByCode(String depAccount);

        void modifyPersonalData(String content);

        void queryRecommendApps(String amount);

        void getDepositPointRate();

        /**
         * The pay amount is an int here, whereas modifyDeposit and queryRecommendApps take amounts
         * as strings.
         */
        void createDepositOrder2(String userBankCode, String bankCode, int payAmount, String rate, String amountTips, boolean isAddTwoRemark, int type, int payType);

        /**
         * Same name and parameter type as DepositView.renderRate, so calls must be aimed at the
         * right object.
         */
        void renderRate(String val);

    }

    interface DepositView extends BaseView {

        void renderDeposit(ArrayList<DepositListResponse> depositList, ArrayList<DepositListResponse> allList);

        void finishRefresh(boolean success);

        void renderAnnouncement(List<DepositAnnouncementModel> whiteNameModels);

        void renderRate(String rate);

        void renderPointRate(String rate);

        void showVerify(String verifyType);

        void renderReacquireSmsVerificationCodeView(boolean isStart);

        void renderRecommendAmount(List<GiftAmount> recommendAmount);

        void renderRecommendDigitalApp(List<RecommendDigitalApp> recommendApps);

        void toProgressOrder(CreateDepositOrderModel.DataDTO data);

        void initShowBank(boolean show);

        void initExclusiveCb(boolean show, String code);

        void initBank(List<DepositBankModel.BankCodeDTO> banks);

        void initEtName(Map<String, String> nameMap);

        /**
         * Receives the whole order model, while toProgressOrder receives only its DataDTO.
         */
        void createDepositOrder(CreateDepositOrderModel order);

        void modifiedSuccessfully();

    }
}
