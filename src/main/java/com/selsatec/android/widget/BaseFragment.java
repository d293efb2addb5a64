/*
 * Base fragment that runs a fixed sequence of hooks. onCreate calls initData once, before any view
 * exists. onCreateView then calls readArguments (only when an arguments bundle is set), the
 * subclass's createContentView, initListeners and onAfterViewCreated, in that order, and returns
 * the created view. The other methods are small helpers for resources, the host, RecyclerView
 * refreshes and the local user lookup. The last two log exceptions instead of letting them
 * propagate.
 */
package com.selsatec.android.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsatec.android.ToolKits;
import com.renvovan.rainbowchat.bean.RosterElementEntity2;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.Logger;

/**
 * 基础的Fragment父类，简化使用。
 */
public abstract class BaseFragment extends Fragment {
    public static final String TAG = "BaseFragment";

    /**
     * The default returns false, meaning the event is not consumed; subclasses override it to
     * handle touches themselves.
     */
    public boolean handleTouchEvent(MotionEvent evt) {
        return false;
    }

    /**
     * 实现此方法以从Bundle读取参数等， 本方法在{@link #createContentView(LayoutInflater, ViewGroup)}之前被调用
     */
    public void readArguments(Bundle bundle) {
    }

    /**
     * 子view创建完成后调用
     */
    public void onAfterViewCreated() {
    }

    public String getResString(int ms) {
        return getResources().getString(ms);
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    public Context getHostContext() {
        return getContext();
    }

    public final String formatResString(int iResID, Object... formatArgs) {
        return ToolKits.formatString(getContext(), iResID, formatArgs);
    }

    /**
     * 覆写本方法可以实现视图的创建.
     */
    public abstract View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);


    public void initData() {
    }

    /**
     * 刷新RecyclerView中当前可见的条目
     */
    public void notifyVisibleItemsChanged(LinearLayoutManager layoutManager, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        // The count is last - first + 1. For example, first 3 and last 7 refresh 5 items starting
        // at position 3. The non-null payload "any" lets the adapter do a partial rebind. Any
        // exception from the layout manager or adapter is logged and swallowed.
        try {
            if (layoutManager != null && adapter != null) {
                int mFirstVisible = layoutManager.findFirstVisibleItemPosition();
                int mLastVisible = layoutManager.findLastVisibleItemPosition();
                adapter.notifyItemRangeChanged(mFirstVisible, mLastVisible - mFirstVisible + 1, "any");
            } else {
                Logger.error(TAG, "无效的参数：layoutManager=" + layoutManager + "， adapter=" + adapter);
            }
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
            // ignore
        }
    }

    public void initListeners() {

    }

    /**
     * Returns null when the lookup throws, so callers must handle a null user.
     */
    public RosterElementEntity2 getCurrentRoster() {
        try {
            return YYIMManager.getImClientManager().getLocalUserInfo();
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
            // ignore
        }

        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onCreateView, so views created in createContentView do not exist yet and
        // must not be touched here.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null)
            readArguments(bundle);

        View contentView = createContentView(inflater, container);
        // Called after createContentView so the views that listeners are attached to already
        // exist.
        initListeners();

        onAfterViewCreated();

        return contentView;
    }
}
