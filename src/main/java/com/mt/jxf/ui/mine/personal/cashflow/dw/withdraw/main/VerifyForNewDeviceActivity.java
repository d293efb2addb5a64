/*
 * Routed screen that hosts the new-device identity check: the title route extra is bound into the
 * title field, and getFragment builds the validateNewDeviceFragment route with that title and
 * casts the navigated result to VerifyForNewDeviceFragment.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.main;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;
import com.mt.jxf.ui.base.BaseFragment;

/**
 * 验证身份
 */
@Route(path = "/withdrawal/validateNewDevice")
public class VerifyForNewDeviceActivity extends BaseActivity<ViewDataBinding> {

    /**
     * Forwarded unchanged to the fragment, so it must be set before getFragment runs.
     */
    @Autowired(name = "title")
    public String title;

    @Override
    public BaseFragment getFragment() {
        return (VerifyForNewDeviceFragment) getPostcard("/withdrawal/validateNewDeviceFragment")
                .withString("title", title)
                .navigation();
    }
}
