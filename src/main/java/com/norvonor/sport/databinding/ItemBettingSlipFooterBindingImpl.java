/*
 * Keeps the footer icon's rotation and label text in step with a wager item whose expanded
 * rotation and expanded status are observable values. Setting the item, or a change in either
 * observable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and
 * clears those bits under the instance lock and refreshes only the views whose inputs changed,
 * re-registering listener slot 0 on the rotation observable and slot 1 on the status observable
 * each time.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;

public class ItemBettingSlipFooterBindingImpl extends ItemBettingSlipFooterBinding {

    /**
     * Both are null because the footer has no included layouts and no views found by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemBettingSlipFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array in which index 0 is the frame, 1 the label and 2
        // the icon, so the casts below do not follow constructor order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBettingSlipFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared once the views have been mapped, and setRootTag then links the root
        // view to this binding.
        this.flFooter.setTag(null);
        this.ivExpanded.setTag(null);
        this.tvExpanded.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 alone is enough, because 0x8 lies inside both masks 0xd and 0xe, so both
                // view updates run; this also replaces the all-ones initial value.
                mDirtyFlags = 0x8L;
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
        // Only the m variable id is accepted; any other id returns false and changes nothing, and
        // a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem M) {
        this.mM = M;
        synchronized(this) {
            // Flag 2 (0x4) is in both update masks, so a new item refreshes rotation and text and
            // re-registers both observables against it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match those given to updateRegistration in executeBindings: 0
                // is the rotation and 1 the status.
                return onChangeMExpandedRotationStatus((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeMExpandedStatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMExpandedRotationStatus(androidx.databinding.ObservableFloat MExpandedRotationStatus, int fieldId) {
        // Other field ids are ignored; returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMExpandedStatus(androidx.databinding.ObservableField<java.lang.String> MExpandedStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets fresh
            // flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mExpandedStatusGet = null;
        float mExpandedRotationStatusGet = 0f;
        com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem m = mM;
        androidx.databinding.ObservableFloat mExpandedRotationStatus = null;
        androidx.databinding.ObservableField<java.lang.String> mExpandedStatus = null;

        // Example: the status observable changes, giving 0x2; 0x2 & 0xd is 0, so the rotation is
        // skipped, while 0x2 & 0xe is 2, so the label is rebound.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null item the observable stays null, updateRegistration clears slot
                    // 0, and the icon falls back to rotation 0.
                    if (m != null) {
                        // read m.expandedRotationStatus
                        mExpandedRotationStatus = m.getExpandedRotationStatus();
                    }
                    updateRegistration(0, mExpandedRotationStatus);


                    if (mExpandedRotationStatus != null) {
                        // read m.expandedRotationStatus.get()
                        mExpandedRotationStatusGet = mExpandedRotationStatus.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (m != null) {
                        // read m.expandedStatus
                        mExpandedStatus = m.getExpandedStatus();
                    }
                    // As with slot 0, a null item unregisters slot 1 and leaves the text null.
                    updateRegistration(1, mExpandedStatus);


                    if (mExpandedStatus != null) {
                        // read m.expandedStatus.get()
                        mExpandedStatusGet = mExpandedStatus.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            if (getBuildSdkInt() >= 11) {
                this.ivExpanded.setRotation(mExpandedRotationStatusGet);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives the status string, which is null when the item or its observable is
            // missing.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvExpanded, mExpandedStatusGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m.expandedRotationStatus
        flag 1 (0x2L): m.expandedStatus
        flag 2 (0x4L): m
        flag 3 (0x8L): null
    flag mapping end*/
}
