/*
 * Implements the live-match binding with one live expression: the data manager's platform
 * identifier, reduced to its enum ordinal, sets the video player view's ratio. setDataManager
 * marks bit 0x2 and requests a rebind, invalidateAll marks 0x4, and executeBindings reruns the
 * ratio update when either bit is in the snapshot. The view model is only stored.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class FragmentLiveBindingImpl extends FragmentLiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by layout id take slots 2 to 7; slot 0 is the root container and slot 1 the
        // player view, the two views whose tags are cleared in the constructor.
        sViewsWithIds.put(R.id.rl_video_player_container, 2);
        sViewsWithIds.put(R.id.status_view, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.web_view, 5);
        sViewsWithIds.put(R.id.video_player_controller, 6);
        sViewsWithIds.put(R.id.visible_when_night_mode, 7);
    }

    public FragmentLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (com.norvonor.sport.ui.pages.detail.videoPlayer.VideoPlayerController) bindings[6]
            , (com.norvonor.sport.ui.pages.detail.videoPlayer.LayoutVideoPlayer) bindings[1]
            , (android.view.View) bindings[7]
            , (com.norvonor.sport.ui.pages.detail.videoPlayer.LollipopFixedWebView) bindings[5]
            );
        this.container.setTag(null);
        this.videoPlayerView.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass applies the ratio even before any data manager is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dataManager == variableId) {
            setDataManager((com.norvonor.sport.DataManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataManager(@Nullable com.norvonor.sport.DataManager DataManager) {
        this.mDataManager = DataManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dataManager);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel) {
        // Stores the reference only: it sets no dirty bit, registers no observation and requests
        // no rebind, and executeBindings reads no view-model value.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear are one locked step, so bits set during the pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonor.sport.DataManager dataManager = mDataManager;
        int dataManagerPlatformIdentifierOrdinal = 0;
        com.welvarix.sport.sdk.core.common.PlatformIdentifier dataManagerPlatformIdentifier = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null data manager or a null identifier leaves the ordinal at 0, so 0 is also
                // what the ratio call receives in those cases.
                if (dataManager != null) {
                    // read dataManager.platformIdentifier
                    dataManagerPlatformIdentifier = dataManager.getPlatformIdentifier();
                }


                if (dataManagerPlatformIdentifier != null) {
                    // read dataManager.platformIdentifier.ordinal()
                    dataManagerPlatformIdentifierOrdinal = dataManagerPlatformIdentifier.ordinal();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the ordinal rather than the enum, so the result depends on the declaration
            // order of the PlatformIdentifier constants.
            com.norvonor.sport.ui.extension.android.app.ConstraintLayoutExt.setVideoPlayerRatio(this.videoPlayerView, dataManagerPlatformIdentifierOrdinal);
        }
    }
    /**
     * Begins with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        0x1L: viewModel
        0x2L: dataManager
        0x4L: invalidateAll
    flag mapping end*/
}
