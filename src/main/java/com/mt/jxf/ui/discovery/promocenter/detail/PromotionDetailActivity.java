/*
 * Opens a promotion detail through its route with a required int "id". It builds the hosted
 * PromotionDetailFragment by navigating to that fragment's route and passing the same id along.
 */
package com.mt.jxf.ui.discovery.promocenter.detail;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.ui.base.BaseActivity;
import com.mt.jxf.ui.base.BaseFragment;

@Route(path = "/promotion/promotionDetail")
public class PromotionDetailActivity extends BaseActivity {

    @Autowired(name = "id", required = true)
    public int promotionId;

    @Override
    public BaseFragment getFragment() {
        // The cast expects navigation to return the fragment registered at this path with the id
        // set in its arguments.
        return (PromotionDetailFragment) getPostcard("/promotion/promotionDetailFragment")
                .withInt("id", promotionId)
                .navigation();

    }
}
