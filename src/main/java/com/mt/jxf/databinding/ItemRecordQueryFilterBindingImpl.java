/*
 * Binds one filter tab to a RecordTypeTabModel: its name becomes the text, and its selected state
 * picks both the tab's selected flag and one of two background shapes. setM and invalidateAll
 * raise bits in mDirtyFlags under the object lock and request a rebind. executeBindings takes and
 * clears those bits, reads the model once, chooses the drawable from the TextView's context and
 * applies background, selection and text. The constructor ends with invalidateAll, so a first pass
 * runs even with no model set.
 */
package com.mt.jxf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norvonor.sport.ui.extension.android.databinding.ViewBindAdapter;
import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.response.RecordTypeTabModel;

public class ItemRecordQueryFilterBindingImpl extends ItemRecordQueryFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemRecordQueryFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped; bindings[0] is the TextView cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemRecordQueryFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {super(bindingComponent, root, 0
            , (TextView) bindings[0]
            );
        this.tvType.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x2 so the first pass binds a null model.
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
            // A value of another type passed under BR.m throws ClassCastException here.
            setM((RecordTypeTabModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setM(@Nullable RecordTypeTabModel M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The m property change is announced to observers before the rebind is requested.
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
        // The field is read once into a local, so the whole pass uses one model even if setM runs
        // again during it.
        RecordTypeTabModel mM1 = mM;
        java.lang.String mMName = null;
        boolean mMIsSelected = false;
        Drawable mMIsSelectedTvTypeAndroidContextGetDrawableTvTypeAndroidDrawableShapeCommonButton26BgTvTypeAndroidDrawableShapeCommonText26Bg = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves name null and isSelected false, which later picks the
                // unselected background.
                if (mM1 != null) {
                    // read m.name
                    mMName = mM1.getName();
                    // read m.isSelected
                    mMIsSelected = mM1.isSelected();
                }
                // Bits 0x4 and 0x8 of the local copy record the false and true branch of the
                // background choice; they lie outside the 0x3 mask tested below. For example,
                // flags 0x3 with isSelected true become 0xB and select shape_common_button_26_bg,
                // while false gives 0x7 and shape_common_text_26_bg.
                if((dirtyFlags & 0x3L) != 0) {
                    if(mMIsSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read m.isSelected ? @drawable/shape_common_button_26_bg : @drawable/shape_common_text_26_bg
                mMIsSelectedTvTypeAndroidContextGetDrawableTvTypeAndroidDrawableShapeCommonButton26BgTvTypeAndroidDrawableShapeCommonText26Bg = mMIsSelected ? (AppCompatResources.getDrawable(tvType.getContext(), R.drawable.shape_common_button_26_bg)) : (AppCompatResources.getDrawable(tvType.getContext(), R.drawable.shape_common_text_26_bg));
        }
        // Background, selected state and text are applied together whenever bit 0x1 or 0x2 is set,
        // so the drawable never disagrees with the selection flag.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.tvType, mMIsSelectedTvTypeAndroidContextGetDrawableTvTypeAndroidDrawableShapeCommonButton26BgTvTypeAndroidDrawableShapeCommonText26Bg);
            ViewBindAdapter.bindSelected(this.tvType, mMIsSelected);
            TextViewBindingAdapter.setText(this.tvType, mMName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
        flag mapping end*/
}
