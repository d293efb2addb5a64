/*
 * Shows a title bar above html content. The router injects the title resource id, url and fromAct
 * flag; the title and back action come from these fields, and the binding's web view loads the url
 * after the base view setup.
 */
package com.mt.jxf.ui.common.description;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.databinding.CommonHtmlDescriptionFragmentBinding;
import com.mt.jxf.ui.base.BaseTitleFragment;
import com.mt.jxf.ui.base.BaseView;
import com.mt.jxf.ui.base.IPresenter;

/**
 * 通用图文说明 标题 + 内容Url(html)
 */
@Route(path = "/commonDescription/commonTitleHtmlDescriptionFragment")
public class CommonTitleHtmlDescriptionFragment extends BaseTitleFragment<IPresenter<BaseView>, CommonHtmlDescriptionFragmentBinding> {

    @StringRes
    @Autowired(name = "titleBarText", required = true)
    public int title;

    @Autowired(name = "url", required = true)
    public String url;

    /**
     * True when the fragment is opened inside CommonDescriptionActivity, which passes it for type
     * TYPE_TITLE_HTML; otherwise it defaults to false.
     */
    @Autowired(name = "fromAct")
    public boolean fromAct;

    @Override
    public int getBackActionType() {
        // Example: fromAct true gives back action 1, and otherwise the result is 2, the same code
        // CommonDescriptionFragment uses.
        return fromAct ? 1 : 2;
    }

    @Override
    public int getTitleText() {
        return title;
    }

    @Nullable
    @Override
    public CommonHtmlDescriptionFragmentBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return CommonHtmlDescriptionFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void initViewsAndEvents(Bundle savedInstanceState) {
        super.initViewsAndEvents(savedInstanceState);

        getBinding().webView.initView(url);
    }
}
