/*
 * Hosts DepositVoucherExampleFragment. It forwards the isBank and isReceipt route extras unchanged
 * when building the fragment through the router, so both classes see the same two flags.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.main;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;
import com.mt.jxf.ui.base.BaseFragment;

@Route(path = "/deposit/deposit_example")
public class DepositVoucherExamplesActivity extends BaseActivity<ViewDataBinding> {

    @Autowired(name = "isBank", required = true)
    public boolean bankMode;

    @Autowired(name = "isReceipt", required = true)
    public boolean receiptMode;

    @Override
    public BaseFragment getFragment() {
        // The cast relies on this route resolving to a DepositVoucherExampleFragment.
        return (DepositVoucherExampleFragment) getPostcard("/deposit/deposit_exampleFragment")
                .withBoolean("isBank", bankMode)
                .withBoolean("isReceipt", receiptMode)
                .navigation();
    }

}
