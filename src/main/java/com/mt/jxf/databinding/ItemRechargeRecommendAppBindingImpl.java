/*
 * Binds one recommended-app row to a RecommendExchangeBean, putting its cname into the name text
 * and its images URL into the image view, with a fixed placeholder drawable. setM and
 * invalidateAll raise bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits, then pushes the values into the views. The
 * constructor ends with invalidateAll, so a first pass always runs, with a null bean if none was
 * set.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RecommendExchangeBean;

public class ItemRechargeRecommendAppBindingImpl extends ItemRechargeRecommendAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemRechargeRecommendAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the root layout, 1 the image and 2 the name text,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemRechargeRecommendAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            , (SimpleDraweeView) bindings[1]
            );
        this.depositNameTv.setTag(null);
        this.depositRechargeTypeLayout.setTag(null);
        this.depositSdv.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag value with 0x2, the full-invalidation bit.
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
            // A non-RecommendExchangeBean value passed under BR.m throws ClassCastException here.
            setM((RecommendExchangeBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setM(@Nullable RecommendExchangeBean M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the m property hear of the change before the rebind is requested.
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
        java.lang.String mMCname = null;
        int iconDefaultPlaceHolder = 0;
        java.lang.String mMImages = null;
        RecommendExchangeBean m = mM;

        // Either flag in mask 0x3 triggers a full read. For example, flags 0x1 after setM or 0x2
        // after invalidateAll both pass, while 0 after a finished pass skips all work.
        if ((dirtyFlags & 0x3L) != 0) {
                // The placeholder id is set even when the bean is null, so an empty row still
                // passes the default drawable to the image loader.
                iconDefaultPlaceHolder = R.drawable.icon_default_place_holder;
                if (m != null) {
                    // read m.images
                    mMImages = m.getImages();
                    // read m.cname
                    mMCname = m.getCname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.depositNameTv, mMCname);
            // The third argument carries the placeholder resource; the other arguments are the
            // same as in the bank row binding.
            ImageViewBindingAdapter.loadImage(this.depositSdv, mMImages, iconDefaultPlaceHolder, null, null, Boolean.TRUE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
        flag mapping end*/
}
