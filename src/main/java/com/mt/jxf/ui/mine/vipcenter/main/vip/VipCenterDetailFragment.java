/*
 * Inflates the VIP detail layout and refreshes the status bar, with no presenter logic of its own.
 * It is page 1 of the main fragment's pager and is created there from its route.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvonor.sport.ui.ThemeManager;
import com.mt.jxf.databinding.FragmentVipDetailBinding;
import com.mt.jxf.ui.base.BaseFragment;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

@Route(path = "/vipCenter/vipCenterDetailFragment")
public class VipCenterDetailFragment extends BaseFragment<IPresenter<BaseView>, FragmentVipDetailBinding> {
    @Override
    public @Nullable
    FragmentVipDetailBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentVipDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        // Updates the status bar against the host activity each time views are set up;
        // requireActivity throws if the fragment is detached.
        ThemeManager.INSTANCE.updateStatusBar(requireActivity());
    }

}
