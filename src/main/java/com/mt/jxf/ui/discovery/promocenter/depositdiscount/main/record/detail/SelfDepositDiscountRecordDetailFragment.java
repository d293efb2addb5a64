/*
 * Shows the deposit discount record detail page as a titled fragment reached through its route
 * path. BaseTitleFragment drives the setup, and this class supplies the view binding, the title
 * string and a status bar refresh.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.record.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvonor.sport.ui.ThemeManager;
import com.mt.jxf.R;
import com.mt.jxf.databinding.FragmentSelfDepositDiscountRecordDetailBinding;
import com.mt.jxf.ui.base.BaseTitleFragment;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

@Route(path = "/promoCenter/selfDepositDiscountRecordDetailFragment")
public class SelfDepositDiscountRecordDetailFragment extends BaseTitleFragment<IPresenter<BaseView>, FragmentSelfDepositDiscountRecordDetailBinding> {

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while an activity hosts it.
        ThemeManager.INSTANCE.updateStatusBar(requireActivity());
    }

    @Override
    public int getTitleText() {
        return R.string.self_help_deposit_discount_record_detail;
    }

    @Nullable
    @Override
    public FragmentSelfDepositDiscountRecordDetailBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        return FragmentSelfDepositDiscountRecordDetailBinding.inflate(inflater, container, false);
    }

}
