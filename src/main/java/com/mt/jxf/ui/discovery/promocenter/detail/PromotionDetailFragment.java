/*
 * Shows a promotion's details in a web view under a fixed title, using the promotion id injected
 * from the fragment's arguments. On setup it restyles the status bar, then joins the cached
 * discount page base URL with the id and loads the result. When no base URL is cached, nothing is
 * loaded.
 */
package com.mt.jxf.ui.discovery.promocenter.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.norvonor.sport.ui.ThemeManager;
import com.mt.jxf.R;
import com.mt.jxf.core.net.local.GlobalCache;
import com.mt.jxf.databinding.FragmentPromoDetailBinding;
import com.mt.jxf.ui.base.BaseTitleFragment;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

@Route(path = "/promotion/promotionDetailFragment")
public class PromotionDetailFragment extends BaseTitleFragment<IPresenter<BaseView>, FragmentPromoDetailBinding> {

    @Autowired(name = "id", required = true)
    public int promotionId;

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);
        ThemeManager.INSTANCE.updateStatusBar(requireActivity());
        String baseUrl = GlobalCache.getInstance().getDiscountH5OnlineUrl();
        // The id is appended as text, so base X with id 42 gives X42. A null base would yield
        // "null42", which the emptiness check below keeps from loading.
        String url = baseUrl + promotionId;
        if (!TextUtils.isEmpty(baseUrl)) {
            getBinding().wvPromoDetailContent.initView(url);
        }
    }

    @Override
    public boolean isRightFunctionVisible() {
        // Always true, so this fragment asks its title base class to show the right-hand function
        // area.
        return true;
    }

    @Override
    public int getTitleText() {
        return R.string.promo_details_title;
    }

    @Nullable
    @Override
    public FragmentPromoDetailBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentPromoDetailBinding.inflate(inflater, container, false);
    }
}
