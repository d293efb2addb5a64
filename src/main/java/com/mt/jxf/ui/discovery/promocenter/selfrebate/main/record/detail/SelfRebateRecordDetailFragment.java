/*
 * Record detail fragment reached by the route /promoCenter/selfRebateRecordDetailFragment. It
 * gives BaseTitleFragment a title string resource and a view binding inflated from the
 * fragment_self_rebate_record_detail layout, and uses a plain IPresenter over BaseView, so it adds
 * no screen-specific presenter.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.main.record.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.R;
import com.mt.jxf.databinding.FragmentSelfRebateRecordDetailBinding;
import com.mt.jxf.ui.base.BaseTitleFragment;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

@Route(path = "/promoCenter/selfRebateRecordDetailFragment")
public class SelfRebateRecordDetailFragment extends BaseTitleFragment<IPresenter<BaseView>, FragmentSelfRebateRecordDetailBinding> {

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        // Runs BaseTitleFragment's own setup first; any screen-specific views or events belong
        // after this call.
        super.initViewsAndEvents(savedInstanceState);

    }

    @Override
    public int getTitleText() {
        return R.string.self_help_deposit_discount_record_detail;
    }

    @Override
    @Nullable
    public FragmentSelfRebateRecordDetailBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false, so the binding root is not added to container here and the
        // caller stays responsible for attaching it.
        return FragmentSelfRebateRecordDetailBinding.inflate(inflater, container, false);
    }
}
