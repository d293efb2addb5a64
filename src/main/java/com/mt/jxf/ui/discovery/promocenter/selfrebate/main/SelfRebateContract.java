package com.mt.jxf.ui.discovery.promocenter.selfrebate.main;

import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.model.SelfRebateModel;

import java.util.List;

/**
 * Pairs the self rebate list view with its presenter. The presenter reports every result back only
 * through these view callbacks.
 */
public interface SelfRebateContract {

    public interface SelfRebateView extends BaseView {
        /**
         * 展示活动列表
         */
        void showRebates(List<SelfRebateModel> list);

        /**
         * 展示错误
         */
        void showError(String message);

        /**
         * 展示领取的结果
         *
         * @param result     有两种类型，CharSequence,String，类型CharSequence是带Span的文本，String是一般文本
         * @param isAll      按钮是全部领取还是单个领取
         * @param id         返水id
         * @param sum      领取金额
         */
        void showReceived(CharSequence result, boolean isAll, String id, String sum);
    }

    /**
     * In both receive methods, amount is never sent to the server. It is handed back to the view
     * together with the result.
     */
    public interface SelfRebatePresenter extends IPresenter<SelfRebateView> {

        /**
         * 领取系统指定返水
         *
         * @param id      返水id
         * @param sum  领取金额
         */
        void receiveSelfRebate(String amount, String id, String sum);

        /**
         * 领取系统指定全部返水
         */
        void receiveAllSelfRebate(String amount);

    }

}
