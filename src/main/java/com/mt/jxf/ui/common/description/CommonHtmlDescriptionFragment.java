/*
 * Shows html content without a title bar. The router injects the url, and once the base view setup
 * has run, the binding's web view is initialised with it.
 */
package com.mt.jxf.ui.common.description;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.databinding.CommonHtmlDescriptionFragmentBinding;
import com.mt.jxf.ui.base.BaseFragment;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

@Route(path = "/commonDescription/commonHtmlDescriptionFragment")
public class CommonHtmlDescriptionFragment extends BaseFragment<IPresenter<BaseView>, CommonHtmlDescriptionFragmentBinding> {

    /**
     * This is the route argument key url, which CommonDescriptionActivity fills for type
     * TYPE_HTML.
     */
    @Autowired(name = "url", required = true)
    public String url;

    @Nullable
    @Override
    public CommonHtmlDescriptionFragmentBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return CommonHtmlDescriptionFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        // Runs after the base setup, and the url is passed on unchecked, null included.
        getBinding().webView.initView(url);
    }
}
