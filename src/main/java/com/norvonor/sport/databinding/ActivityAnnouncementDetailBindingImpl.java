/*
 * Binds an AnnouncementUiModel to the announcement detail views, where the only expression decides
 * whether lottieLoading is hidden. setM and invalidateAll set bits in mDirtyFlags under a lock and
 * ask for a rebind. executeBindings later takes and clears those bits, derives helper bits for the
 * null checks, and calls BindingsKt.setGoneWhen when bit 0x1 or 0x2 was set. The views are located
 * once in the constructor through mapBindings.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityAnnouncementDetailBindingImpl extends ActivityAnnouncementDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 and 1 are the container and lottieLoading, found by their tags; the views listed
        // here take slots 2 to 4 by id, matching the array indexes cast in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    public ActivityAnnouncementDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAnnouncementDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (MagicIndicator) bindings[3]
            , (bindings[2] != null) ? LayoutToolbarBinding.bind((View) bindings[2]) : null
            , (LottieAnimationView) bindings[1]
            , (ViewPager2) bindings[4]
            );
        // The tags used to find the bound views are cleared once mapping is done.
        this.container.setTag(null);
        this.lottieLoading.setTag(null);
        setRootTag(root);
        // Forces a first evaluation, so the loading view state is set even before setM is called;
        // with a null model lottieLoadingGone comes out false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything and replaces the all-ones start value; the 0x3
                // masks in executeBindings treat it the same as a model change on bit 0x1.
                mDirtyFlags = 0x2L;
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
        // Only BR.m is accepted; any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (BR.m == variableId) {
            setM((AnnouncementUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable AnnouncementUiModel Announcement) {
        this.mM = Announcement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about property m before the rebind is scheduled.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared inside the lock, so a setM arriving during a pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<AnnouncementUiModel.AnnouncementInfo> announcementDetail = null;
        boolean announcementNotNull = false;
        boolean announcementDetailNotNull = false;
        boolean announcementDetailSizeInt0 = false;
        boolean lottieLoadingGone = false;
        AnnouncementUiModel announcement = mM;

        // Bit 0x20 marks a non-null model and 0x10 a null one; these bits exist only in the local
        // copy.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read Announcement != null
                    announcementNotNull = (announcement) != (null);
                    if(announcementNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
        }

        if ((dirtyFlags & 0x20L) != 0) {

                    // read Announcement.detail != null
                    announcementDetail = (((announcement) != (null)) ? (announcement.getDetail()) : (null));
                    announcementDetailNotNull = (announcementDetail) != (null);
        }

        // A null model forces the detail check false, giving bit 0x4; a non-null detail list gives
        // 0x8, the only case in which its size is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (!announcementNotNull) {
                    announcementDetailNotNull = false;
                }
                if(announcementDetailNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                // read (Announcement.detail.size()) > (0)
            if ((announcement) != (null)) {
                announcementDetail = announcement.getDetail();
            }
            // For example, three entries give 3 > 0, true, while an empty list gives false.
            announcementDetailSizeInt0 = (((announcementDetail) != (null)) ? (announcementDetail.size()) : (0)) > (0);
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // the loading animation is hidden once the announcement has details
                lottieLoadingGone = announcementDetailNotNull ? announcementDetailSizeInt0 : false;

                BindingsKt.setGoneWhen(this.lottieLoading, lottieLoadingGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
