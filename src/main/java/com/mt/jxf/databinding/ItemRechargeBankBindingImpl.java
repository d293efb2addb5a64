/*
 * Binds one bank row to a BankCodeBean given through setM or setVariable, copying its icon, name
 * and selection into the row's three views. setM and invalidateAll only raise bits in mDirtyFlags
 * under the object lock and request a rebind. executeBindings later takes those bits, clears them
 * and pushes the bean's values into the views. The constructor maps the views, clears their tags
 * and calls invalidateAll, so the first pass runs even before any bean is set.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.ViewBindAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.BR;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.BankCodeBean;

public class ItemRechargeBankBindingImpl extends ItemRechargeBankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemRechargeBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the inflated tree, and each one's array index decides which
        // field it fills in the private constructor below: 0 is the row layout, 1 the image and 2
        // the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRechargeBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.imgIcon.setTag(null);
        this.llItem.setTag(null);
        this.tvItem.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2, so the first pass binds with
        // the bean still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            // A value of any other type passed under BR.m throws ClassCastException at this cast.
            setM((BankCodeBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setM(@Nullable BankCodeBean M) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMName = null;
        boolean mMIsSelect = false;
        java.lang.String mMIcon = null;
        BankCodeBean m = mM;

        // Mask 0x3 covers flag 0 (bean set) and flag 1 (full invalidation). For example,
        // construction leaves 0x2 and a later setM makes it 0x3; either way the bean is read once
        // and the shared flags are already back to 0.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean the locals keep their defaults, so the views get null text, a
                // null icon URL and the unselected state.
                if (m != null) {
                    // read m.name
                    mMName = m.getName();
                    // read m.icon
                    mMIcon = m.getIcon();
                    // read m.isSelect
                    mMIsSelect = m.isSelect();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.loadImage(this.imgIcon, mMIcon, null, null, null, Boolean.TRUE);
            // The row and the label get the same selection value, so both switch their selected
            // look together.
            ViewBindAdapter.bindSelected(this.llItem, mMIsSelect);
            TextViewBindingAdapter.setText(this.tvItem, mMName);
            ViewBindAdapter.bindSelected(this.tvItem, mMIsSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
        flag mapping end*/
}
