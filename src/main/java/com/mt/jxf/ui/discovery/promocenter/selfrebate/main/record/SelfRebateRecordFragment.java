/*
 * Displays self-rebate records in a RecyclerView. initViewsAndEvents configures the binding's
 * recordList with a vertical linear layout, the default item animator and a divider. The
 * SelfRebateRecordPresenterImpl from generatePresenter then pushes data through showRebates. A
 * click on a child view in any row opens the record detail route.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.main.record;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mt.jxf.R;
import com.mt.jxf.databinding.FragmentSelfRebateRecordBinding;
import com.mt.jxf.ui.base.BaseTitleFragment;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.main.record.adapter.SelfRebateRecordAdapter;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.model.SelfRebateModel;
import com.mt.jxf.ui.utils.UiUtils;

import java.util.List;

/**
 * <pre>
 * 自助返水记录
 * </pre>
 */
@Route(path = "/promoCenter/selfRebateRecordFragment") public class SelfRebateRecordFragment
    extends BaseTitleFragment<SelfRebateRecordContract.SelfRebateRecordPresenter, FragmentSelfRebateRecordBinding>
    implements SelfRebateRecordContract.SelfRebateRecordView {

  /**
   * Assigned in initViewsAndEvents; showRebates dereferences it, so data must not arrive before
   * that setup has run.
   */
  public RecyclerView recyclerView;

  @Override public void initViewsAndEvents(Bundle savedInstanceState) {
    super.initViewsAndEvents(savedInstanceState);
    FragmentSelfRebateRecordBinding binding = getBinding();
    recyclerView = binding.recordList;
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    UiUtils.addHorizontalDivider(getActivity(), recyclerView, 10, 0);
  }

  @Override public void showRebates(List<SelfRebateModel> rebateModels) {
    // The first call creates the adapter, attaches the click listener and sets the empty view
    // after attaching. Later calls reuse the adapter and only replace its list.
    SelfRebateRecordAdapter adapter = (SelfRebateRecordAdapter) recyclerView.getAdapter();
    if (adapter == null) {
      adapter = new SelfRebateRecordAdapter(rebateModels);
      adapter.setOnItemChildClickListener((baseQuickAdapter,view,position) -> {
        onItemChildClick(baseQuickAdapter, view, position);
      });
      recyclerView.setAdapter(adapter);
      adapter.setEmptyView(R.layout.empty_view);
    } else {
      adapter.setList(rebateModels);
    }
  }

  /**
   * Position and clicked view are ignored: every row opens the same detail route, and no arguments
   * are passed.
   */
  private void onItemChildClick(BaseQuickAdapter baseQuickAdapter,View view,int position) {
      navigateToPath("/promoCenter/selfRebateRecordDetail");
  }

  @Override public int getTitleText() {
    return R.string.self_help_rebate_record;
  }

  @Override public SelfRebateRecordContract.SelfRebateRecordPresenter generatePresenter() {
    return new SelfRebateRecordPresenterImpl();
  }

  @Nullable @Override public FragmentSelfRebateRecordBinding onCreateViewBinding(@NonNull
      LayoutInflater inflater, @Nullable ViewGroup container) {
    return FragmentSelfRebateRecordBinding.inflate(inflater, container, false);
  }
}
