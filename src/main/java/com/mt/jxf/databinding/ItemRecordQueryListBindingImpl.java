/*
 * Keeps one list row's six views in step with a record model. setM stores the model and sets a
 * dirty bit, and the framework later calls executeBindings on its rebind pass. That method copies
 * the model's image URL, status and date into the views through binding adapters. The long
 * mDirtyFlags, guarded by synchronizing on this, is the only state shared by the setter,
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;

public class ItemRecordQueryListBindingImpl extends ItemRecordQueryListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemRecordQueryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects the tagged views into an array whose indices the
        // private constructor reads, and the count 6 must match that array's size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemRecordQueryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices do not follow field order: index 0 is the row container, 1 the image,
        // 2 the title, 3 the date, 4 the amount and 5 the status text. The 0 passed first is the
        // count of observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The tags that marked these views for mapBindings are cleared here, and setRootTag then
        // records root as belonging to this binding.
        this.item.setTag(null);
        this.tvRecordAmount.setTag(null);
        this.tvRecordDate.setTag(null);
        this.tvRecordStatus.setTag(null);
        this.tvRecordTitle.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so the views are filled even if setM is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setM is replaced by 0x2.
                // executeBindings treats the two the same because both bits fall in its 0x3 mask.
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
        // Only BR.m is accepted. Any other id leaves state untouched and returns false, so the
        // caller knows the variable does not belong to this layout.
        if (BR.m == variableId) {
            setM((com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel M) {
        this.mM = M;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, and notifyPropertyChanged and requestRebind then
            // schedule executeBindings.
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
        // The flags are read and cleared under the same lock. A setM that arrives after this point
        // sets 0x1 again and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel m = mM;
        java.lang.String mStatusStr = null;
        boolean mStatusStrNotEmpty = false;
        java.lang.String mDateStr = null;
        java.lang.String mImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three strings stay null. TextUtils.isEmpty(null) is true,
                // so mStatusStrNotEmpty ends up false.
                if (m != null) {
                    // read m.imageUrl
                    mImageUrl = m.getImageUrl();
                    // read m.statusStr
                    mStatusStr = m.getStatusStr();
                    // read m.dateStr
                    mDateStr = m.getDateStr();
                }


                // read !TextUtils.isEmpty(m.statusStr)
                mStatusStrNotEmpty = !android.text.TextUtils.isEmpty(mStatusStr);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The amount and title adapters receive the whole model, which may be null, rather
            // than a single derived string.
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindRecordShowAmount(this.tvRecordAmount, m);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordDate, mDateStr);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindRecordStatus(this.tvRecordStatus, mStatusStr);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvRecordStatus, mStatusStrNotEmpty);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindRecordTitle(this.tvRecordTitle, m);
            // The image view is named tvType, but it receives the model's image URL, with the
            // default place-holder drawable passed alongside it.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage(this.tvType, mImageUrl, com.mt.jxf.R.drawable.icon_default_place_holder, null, null, java.lang.Boolean.TRUE);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll overwrites it with 0x2 before any
     * bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
