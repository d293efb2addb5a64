/*
 * Declares the live-match screen binding: public references to its container, progress bar, video
 * player container, status and night-mode views, player controller, player view and web view, plus
 * two bindable variables, a data manager and a match-detail view model. The static inflate and
 * bind methods all end in ViewDataBinding calls for the fragment_live layout, so the library picks
 * the concrete binding, and subclasses supply the setters.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.DataManager;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.norvonor.sport.ui.pages.detail.videoPlayer.LayoutVideoPlayer;
import com.norvonor.sport.ui.pages.detail.videoPlayer.LollipopFixedWebView;
import com.norvonor.sport.ui.pages.detail.videoPlayer.VideoPlayerController;

public abstract class FragmentLiveBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rlVideoPlayerContainer;
    @NonNull
    public final View statusView;
    @NonNull
    public final VideoPlayerController videoPlayerController;
    @NonNull
    public final LayoutVideoPlayer videoPlayerView;
    @NonNull
    public final View visibleWhenNightMode;
    @NonNull
    public final LollipopFixedWebView webView;
    @Bindable
    protected DataManager mDataManager;
    @Bindable
    protected MatchDetailViewModel mViewModel;

    /**
     * Stores each view reference once; _localFieldCount tells the base class how many observable
     * slots the subclass uses.
     */
    public FragmentLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, ProgressBar progressBar,
            ConstraintLayout rlVideoPlayerContainer, View statusView,
            VideoPlayerController videoPlayerController, LayoutVideoPlayer videoPlayerView,
            View visibleWhenNightMode, LollipopFixedWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.rlVideoPlayerContainer = rlVideoPlayerContainer;
        this.statusView = statusView;
        this.videoPlayerController = videoPlayerController;
        this.videoPlayerView = videoPlayerView;
        this.visibleWhenNightMode = visibleWhenNightMode;
        this.webView = webView;
    }

    public abstract void setDataManager(@Nullable DataManager dataManager);

    public abstract void setViewModel(@Nullable MatchDetailViewModel viewModel);

    @Nullable
    public DataManager getDataManager() {
        // Returns whatever the subclass setter last stored, null before any set.
        return mDataManager;
    }

    @Nullable
    public MatchDetailViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads pass the default component to the deprecated ones, so every
        // inflation goes through inflateInternal with R.layout.fragment_live.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root.
        return ViewDataBinding.<FragmentLiveBinding>inflateInternal(inflater, R.layout.fragment_live, null, false, component);
    }

    public static FragmentLiveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from fragment_live, cast to this type.
        return (FragmentLiveBinding)bind(component, view, R.layout.fragment_live);
    }
}
