/*
 * Fills a customer-service common-problem row from a CustomerServiceCommonProblemModel. setM
 * stores the model, ORs bit 0x1 into mDirtyFlags and requests a rebind, and invalidateAll sets the
 * flags to 0x2. executeBindings then takes and clears the flags under the object lock, reads five
 * strings from the model, loads the type icon into sdvIcon and sets four texts. A null model makes
 * all five values null, and the divider found by ID is never bound.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ItemCustomerServiceCommonProblemBindingImpl extends ItemCustomerServiceCommonProblemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The divider is reached by ID in slot 6, after slots 0 to 5 used by the other views, so
        // mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.ver_divier, 6);
    }
    /**
     * The root is not one of the superclass fields, so it is kept here; the constructor needs it
     * to clear the root's tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCustomerServiceCommonProblemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCustomerServiceCommonProblemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order: slot 2 is the question name and slots 3
        // to 5 are the first to third problems.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sdvIcon.setTag(null);
        this.tvFirstProblem.setTag(null);
        this.tvQuestionName.setTag(null);
        this.tvSecondProblem.setTag(null);
        this.tvThirdProblem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone still passes the 0x3 mask, so the next
                // pass rebinds every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings has work still to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.m is accepted; for any other id this returns false and nothing changes.
        if (BR.m == variableId) {
            setM((com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemModel M) {
        // The model is stored before the flag is raised, so the pass that sees 0x1 reads the new
        // model.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and zeroing under the lock means a setM that arrives mid-pass raises 0x1
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mt.jxf.data.model.accountcenter.account.entity.request.CustomerServiceCommonProblemModel m = mM;
        java.lang.String mFirstProblem = null;
        java.lang.String mTypeIcon = null;
        java.lang.String mSecondProblem = null;
        java.lang.String mType = null;
        java.lang.String mThirdProblem = null;

        // Either a new model (0x1) or a full invalidation (0x2) triggers the reads; with a null
        // model all five strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (m != null) {
                    // read m.firstProblem
                    mFirstProblem = m.getFirstProblem();
                    // read m.typeIcon
                    mTypeIcon = m.getTypeIcon();
                    // read m.secondProblem
                    mSecondProblem = m.getSecondProblem();
                    // read m.type
                    mType = m.getType();
                    // read m.thirdProblem
                    mThirdProblem = m.getThirdProblem();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The type-icon string goes to the shared image helper with three nulls and true; what
            // those arguments control is decided by that helper.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage(this.sdvIcon, mTypeIcon, null, null, null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstProblem, mFirstProblem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionName, mType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondProblem, mSecondProblem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThirdProblem, mThirdProblem);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
