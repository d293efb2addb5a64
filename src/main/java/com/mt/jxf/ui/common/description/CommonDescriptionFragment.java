/*
 * Shows a title bar plus description text. The router injects the title resource id and content
 * url, and the presenter reads the url back through getContentUrl, loads the tips and renders them
 * into the layout's description view.
 */
package com.mt.jxf.ui.common.description;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mt.jxf.databinding.CommonDescriptionFragmentBinding;
import com.mt.jxf.ui.base.BaseTitleFragment;

/**
 * 通用图文说明 标题+内容Url
 */
@Route(path = "/commonDescription/commonDescriptionFragment")
public class CommonDescriptionFragment extends BaseTitleFragment<
        CommonDescriptionContract.CommonDescriptionPresenter, CommonDescriptionFragmentBinding>
        implements CommonDescriptionContract.CommonDescriptionView {

    @StringRes
    @Autowired(name = "titleBarText", required = true)
    public int titleBarText;

    @Autowired(name = "contentUrl", required = true)
    public String contentUrl;

    @Override
    public int getBackActionType() {
        // Returns the fixed back action code 2, the same value the title-html fragment uses when
        // it is not opened from the activity.
        return 2;
    }

    @Override
    public int getTitleText() {
        return titleBarText;
    }

    @Override
    public CommonDescriptionContract.CommonDescriptionPresenter generatePresenter() {
        return new CommonDescriptionPresenterImpl();
    }

    @Nullable
    @Override
    public CommonDescriptionFragmentBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates without attaching to the container, since the fragment's host adds the returned
        // root view itself.
        return CommonDescriptionFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public String getContentUrl() {
        // The presenter reads this each time it loads.
        return contentUrl;
    }
}
