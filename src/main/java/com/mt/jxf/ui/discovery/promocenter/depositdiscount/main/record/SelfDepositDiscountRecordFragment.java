/*
 * Shows deposit discount records as a vertical list under a titled screen. The base fragment
 * inflates the binding and creates the presenter from generatePresenter, and initViewsAndEvents
 * sets up the RecyclerView. Each showRecords call either installs the adapter the first time or
 * replaces its data. Tapping a child view in any row opens the record detail route.
 */
package com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvonor.sport.ui.ThemeManager;
import com.mt.jxf.R;
import com.mt.jxf.databinding.FragmentSelfDepositDiscountRecordBinding;
import com.mt.jxf.ui.base.BaseTitleFragment;
import com.mt.jxf.ui.discovery.promocenter.depositdiscount.main.record.adapter.SelfDepositDiscountRecordAdapter;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.model.SelfRebateModel;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.List;

@Route(path = "/promoCenter/selfDepositDiscountRecordFragment")
public class SelfDepositDiscountRecordFragment
        extends BaseTitleFragment<SelfDepositDiscountRecordContract.SelfDepositDiscountRecordPresenter, FragmentSelfDepositDiscountRecordBinding>
        implements SelfDepositDiscountRecordContract.SelfDepositDiscountRecordView {

    /**
     * Assigned in initViewsAndEvents. showRecords dereferences it, so records must not be
     * delivered before the views are set up.
     */
    public RecyclerView recyclerView;

    @Override
    public void showRecords(List<SelfRebateModel> records) {
        SelfDepositDiscountRecordAdapter adapter = (SelfDepositDiscountRecordAdapter) recyclerView.getAdapter();
        // The first delivery creates the adapter from the given list. Later deliveries, such as
        // reloads, reuse that adapter through setList, so the click listener and empty view are
        // kept.
        if (adapter == null) {
            adapter = new SelfDepositDiscountRecordAdapter(records);
            // The listener ignores the position and the clicked view, so every row opens the same
            // detail route and no record data is passed along.
            adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) ->
                    navigateToPath("/promoCenter/selfDepositDiscountRecordDetail"));
            recyclerView.setAdapter(adapter);
            // With an empty records list, the empty_view layout is shown in place of rows.
            adapter.setEmptyView(R.layout.empty_view);
        } else {
            adapter.setList(records);
        }
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        // The status bar is restyled after the base setup has run, using the host activity.
        ThemeManager.INSTANCE.updateStatusBar(requireActivity());

        FragmentSelfDepositDiscountRecordBinding binding = getBinding();
        recyclerView = binding.recordList;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        UiUtils.addHorizontalDivider(getActivity(), recyclerView, 10, 0);
    }

    @Override
    public int getTitleText() {
        return R.string.self_help_deposit_discount_record;
    }

    @Override
    public SelfDepositDiscountRecordContract.SelfDepositDiscountRecordPresenter generatePresenter() {
        return new SelfDepositDiscountRecordPresenterImpl();
    }

    @Nullable
    @Override
    public FragmentSelfDepositDiscountRecordBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        return FragmentSelfDepositDiscountRecordBinding.inflate(inflater, container, false);
    }
}
