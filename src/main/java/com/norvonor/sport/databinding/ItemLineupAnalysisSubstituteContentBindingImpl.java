/*
 * Binds one lineup entry to a substitute row. setM stores the model, raises dirty bit 0x1 and asks
 * for a rebind. executeBindings later reads the model's logo, name, shirt number and position
 * string, then pushes them into the image view and three text views through the app's binding
 * adapters. The constructor maps the inflated views into six slots, clears their tags and calls
 * invalidateAll, so the row is bound once even before any model is set. mDirtyFlags is the state
 * shared by all methods, and it is read and written only while holding the object's lock.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemLineupAnalysisSubstituteContentBindingImpl extends ItemLineupAnalysisSubstituteContentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_position has no binding expression, so it is found by id and stored in slot 5; the
        // bound views are found through their layout tags.
        sViewsWithIds.put(R.id.ll_position, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team.Lineup M) {
        // The field is written before the dirty bit is raised, so a rebind triggered by this call
        // reads the new model.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that m changed; the view update happens
        // separately through requestRebind.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    public ItemLineupAnalysisSubstituteContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0, ll_position at 5, and the logo and three text views at 1
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLineupAnalysisSubstituteContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to locate these views, leaving setTag free for other
        // code.
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvNumber.setTag(null);
        this.tvPosition.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; with no model yet set, the views receive nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because 0x2 already forces a full update;
                // executeBindings tests both bits with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the m variable is known here; any other id returns false, telling the caller it was
        // not applied.
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team.Lineup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never force a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and resets them under the lock, so a setM that arrives
            // mid-pass raises a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMLogo = null;
        int androidxDatabindingViewDataBindingSafeUnboxMMTag = 0;
        java.lang.String mMPositionString = null;
        java.lang.String mMName = null;
        java.lang.String mMShirtNumber = null;
        // The model is read once into a local, so all four values come from the same object.
        com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team.Lineup mM = this.mM;

        // Mask 0x3 matches a model change (0x1) or a full invalidate (0x2); after only setM, flags
        // are 0x1, 0x1 & 0x3 is 1, and the views update.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all four strings stay null and the adapters receive nulls, so
                // a reused row does not keep the previous player's data.
                if (mM != null) {
                    // read mM.logo
                    mMLogo = mM.getLogo();
                    // read mM.positionString
                    mMPositionString = mM.getPositionString();
                    // read mM.name
                    mMName = mM.getName();
                    // read mM.shirtNumber
                    mMShirtNumber = mM.getShirtNumber();
                }

                // The same placeholder drawable is passed whether or not a model is present.
                androidxDatabindingViewDataBindingSafeUnboxMMTag = R.drawable.ic_home_team_logo_default;
                
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the logo value together with the placeholder and fixed extra arguments to the
            // project's image loader.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage(this.ivLogo, mMLogo, androidxDatabindingViewDataBindingSafeUnboxMMTag, 16, null, java.lang.Boolean.valueOf(true));
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvName, mMName);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvNumber, mMShirtNumber);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvPosition, mMPositionString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): M
        flag 1 (0x2L): null
    flag mapping end*/
}
