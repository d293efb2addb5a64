/*
 * Binds a footer row to a nullable league-points model. setM stores the model and marks it dirty,
 * and executeBindings later reads the model's two observables to rotate the expand icon and set
 * the expand label. The observables are registered as local fields 0 and 1, so a change to either
 * comes back through onFieldChange and sets its own dirty bit without a new setM call. Dirty bits
 * are copied and cleared under the object's lock, so bits set during a pass are kept for the next
 * one.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis;

public class ItemMatchDataAnalysisFooterBindingImpl extends ItemMatchDataAnalysisFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so mapBindings fills the binding slots only from the layout's
        // binding tags, with no included layouts and no views looked up by id.
        sViewsWithIds = null;
    }

    public ItemMatchDataAnalysisFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of binding slots, and the private constructor reads indices 0, 1 and
        // 2 from the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMatchDataAnalysisFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, matching ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.flFooter.setTag(null);
        this.ivExpanded.setTag(null);
        this.tvExpanded.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes both views even with no model, giving
        // rotation 0f and null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) lies inside both masks 0xd and 0xe (0x8 & 0xd = 0x8 and 0x8 & 0xe =
                // 0x8), so a full invalidation refreshes both the rotation and the text.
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
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding untouched.
        if (BR.m == variableId) {
            setM((DataAnalysis.Fundamentals.LeaguePoints) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable DataAnalysis.Fundamentals.LeaguePoints M) {
        this.mM = M;
        synchronized(this) {
            // Flag 2 (0x4) lies inside both 0xd and 0xe, so a new model refreshes the icon
            // rotation and the label together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the rotation float and 1 is
        // the status string.
        switch (localFieldId) {
            case 0 :
                return onChangeExpandedRotationStatus((ObservableFloat) object, fieldId);
            case 1 :
                return onChangeExpandedStatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExpandedRotationStatus(ObservableFloat ExpandedRotationStatus, int fieldId) {
        // Only BR._all counts as a change here, so any other fieldId returns false and sets no
        // flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandedStatus(ObservableField<String> ExpandedStatus, int fieldId) {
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
            // The flags are copied and zeroed in one locked step, so a flag set after this point
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mainModelExpandedStatusGet = null;
        float mainModelExpandedRotationStatusGet = 0f;
        DataAnalysis.Fundamentals.LeaguePoints m = mM;
        ObservableFloat mainModelExpandedRotationStatus = null;
        ObservableField<String> mainModelExpandedStatus = null;

        // The mask 0xf covers all four flags, so this only skips reading when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // The mask 0xd covers flags 0, 2 and 3. For example, if only the status observable
            // fired, dirtyFlags is 0x2, so 0x2 & 0xd = 0 skips the rotation and 0x2 & 0xe = 0x2
            // runs the text branch.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (m != null) {
                        // read m.expandedRotationStatus
                        mainModelExpandedRotationStatus = m.getExpandedRotationStatus();
                    }
                    // Re-registers slot 0 on each pass. When m or its field is null, null is
                    // passed, so the previous model's observable stops triggering rebinds.
                    updateRegistration(0, mainModelExpandedRotationStatus);


                    // If the observable is null, the rotation stays at its default of 0f.
                    if (mainModelExpandedRotationStatus != null) {
                        // read m.expandedRotationStatus.get()
                        mainModelExpandedRotationStatusGet = mainModelExpandedRotationStatus.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (m != null) {
                        // read m.expandedStatus
                        mainModelExpandedStatus = m.getExpandedStatus();
                    }
                    // Slot 1 is handled the same way as slot 0, but for the status string.
                    updateRegistration(1, mainModelExpandedStatus);


                    if (mainModelExpandedStatus != null) {
                        // read m.expandedStatus.get()
                        mainModelExpandedStatusGet = mainModelExpandedStatus.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setRotation needs API 11, so on older builds the icon keeps its rotation.
            if (getBuildSdkInt() >= 11) {
                this.ivExpanded.setRotation(mainModelExpandedRotationStatusGet);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The text may be null when the model or its status field is null.
            TextViewAdapter.setText(this.tvExpanded, mainModelExpandedStatusGet);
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
