/*
 * Fragment that shows a loading layout until its content is ready. createContentView inflates a
 * container with two ViewStubs and fills one with the loading layout and the other with the
 * subclass's content layout. It starts with loading showing and content hidden. showContent and
 * showLoading swap the two, so they can be called only after onCreateView has set both views.
 */
package com.selsatec.android.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvovan.rainbowchat.R;

public abstract class DataLoadableFragment extends BaseFragment {

    /** 数据加载时显示的布局View */
    public View loadingView = null;

    /** 数据正常完成加载时的内容布局显示View */
    public View contentView = null;

    public abstract int getContentLayoutId();

    /**
     * Override to use a different loading layout; the result must be a layout resource id.
     */
    public int getLoadingLayoutId() {
        return R.layout.common_fragment_loading_progress;
    }

    @Override
    public View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // 视图容器(布局为R.layout.common_fragment_loading_layout)
        View containerView = inflater.inflate(R.layout.common_fragment_loading_layout, container, false);

        ViewStub vsLoading = (ViewStub) containerView.findViewById(R.id.loadingViewStub);
        ViewStub vsContent = (ViewStub) containerView.findViewById(R.id.contentViewStub);

        // 初始化加载显示内容并添加到容器
        vsLoading.setLayoutResource(this.getLoadingLayoutId());
        // Each stub can be inflated only once, which works because every createContentView call
        // inflates a fresh container.
        this.loadingView = vsLoading.inflate();

        vsContent.setLayoutResource(this.getContentLayoutId());
        this.contentView = vsContent.inflate();
        // Only the loading view is visible at first.
        this.contentView.setVisibility(View.GONE);

        return containerView;
    }

    public void showContent() {
        // Returns early when content is already visible, so repeated calls are cheap.
        if (contentView.getVisibility() == View.VISIBLE)
            return;

        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        if (loadingView.getVisibility() == View.VISIBLE) // 已显示时不重复处理
            return;

        loadingView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
    }
}
