/*
 * Routed host screen for withdrawal progress: the record arrives as the withdrawal_progress extra,
 * and getFragment forwards it under the same key to the progressFragment route, casting the result
 * to ProgressWithdrawalFragment.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.progress;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.data.model.capital.entity.WithdrawalUnDoneRecordResponse;
import com.mt.jxf.ui.base.BaseActivity;
import com.mt.jxf.ui.base.BaseFragment;

import kotlin.jvm.JvmField;

@Route(path = "/withdrawal/progress")
public class WithdrawalProgressActivity extends BaseActivity<ViewDataBinding> {

    /**
     * Must be a Serializable type, since withSerializable passes it to the fragment that way.
     */
    @JvmField
    @Autowired(name = "withdrawal_progress")
    public WithdrawalUnDoneRecordResponse withdrawalRecord;

    @Override
    public BaseFragment getFragment() {
        return ((ProgressWithdrawalFragment) getPostcard("/withdrawal/progressFragment")
                .withSerializable("withdrawal_progress", withdrawalRecord)
                .navigation());
    }
}
