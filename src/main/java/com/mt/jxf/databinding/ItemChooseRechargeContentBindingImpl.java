/*
 * Concrete binding for the recharge content row. It maps the layout's six views, tracks pending
 * work in the mDirtyFlags bitmask and, in executeBindings, copies fields of the
 * SecondLevelListBean onto the views. setM and invalidateAll only set bits and request a rebind.
 * executeBindings later takes and clears the mask under the same lock, then applies the values.
 * Bit 0x1 marks a new model and 0x2 a full invalidation.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;

public class ItemChooseRechargeContentBindingImpl extends ItemChooseRechargeContentBinding {

    /**
     * Both tables are null, so mapBindings collects views only from the binding tags the layout
     * carries, with no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemChooseRechargeContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns six slots; the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChooseRechargeContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 0 container, 1 bank logo, 2 name text, 3 description text, 4 recycler, 5
        // checkbox.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Mapping tags are cleared once the views are found; setRootTag then records this binding
        // on the root so a later bind() on the same view can find it.
        this.chooseDepositDialogRy.setTag(null);
        this.chooseWithdrawalAccountBankLogoSdv.setTag(null);
        this.chooseWithdrawalAccountDescTv.setTag(null);
        this.chooseWithdrawalAccountNameTv.setTag(null);
        this.ckRechargeType.setTag(null);
        this.itemContainer.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings set every view even if setM is never called, using a
        // null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending 0x1. The result is the same
                // because executeBindings treats both bits alike under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that setM and invalidateAll use to write it.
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
        // Any ID other than BR.m returns false to tell the caller this layout has no such
        // variable. A value of the wrong type makes the cast throw ClassCastException.
        if (BR.m == variableId) {
            setM((com.mt.jxf.data.model.rechargewithdraw.entity.response.SecondLevelListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.mt.jxf.data.model.rechargewithdraw.entity.response.SecondLevelListBean Model) {
        // The model is stored before the bit is set, so an executeBindings that sees the bit also
        // sees the new model.
        this.mM = Model;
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
            // Taking a snapshot and clearing it under the lock means a setM arriving mid-binding
            // sets the bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxModelPaySpecialConfigResDTOName = null;
        boolean Boolean_isSelect = false;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxModelPaySpecialConfigResDTOTitle = null;
        com.mt.jxf.data.model.rechargewithdraw.entity.response.SecondLevelListBean m = mM;
        com.mt.jxf.data.model.rechargewithdraw.entity.response.PaySpecialConfigResBean modelPaySpecialConfigResDTO = null;
        boolean modelPaySpecialConfigResDTONotNull = false;

        // Both known bits fall under 0x3, so any pending work rebinds everything. For example, a
        // fresh binding followed by setM has 0x2 | 0x1 = 0x3, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, selection stays false and the config stays null, so both
                // texts get null, the checkbox is unchecked, and the recycler helper receives
                // false.
                if (m != null) {
                    // read m.select
                    Boolean_isSelect = m.isSelect();
                    // read m.paySpecialConfigResDTO
                    modelPaySpecialConfigResDTO = m.getPaySpecialConfigResDTO();
                }


                if (modelPaySpecialConfigResDTO != null) {
                    // read m.paySpecialConfigResDTO.name
                    androidXDatabindingViewDataBindingSafeUnboxModelPaySpecialConfigResDTOName = modelPaySpecialConfigResDTO.getName();
                    // read m.paySpecialConfigResDTO.title
                    androidXDatabindingViewDataBindingSafeUnboxModelPaySpecialConfigResDTOTitle = modelPaySpecialConfigResDTO.getTitle();
                }


                // read m.paySpecialConfigResDTO != null
                modelPaySpecialConfigResDTONotNull = (modelPaySpecialConfigResDTO) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The visibility helper receives true exactly when the model has a non-null pay config
            // object.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.chooseDepositDialogRy, modelPaySpecialConfigResDTONotNull);
            // The image adapter gets the whole model, which may be null.
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindRmbImage(this.chooseWithdrawalAccountBankLogoSdv, m);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chooseWithdrawalAccountDescTv, androidXDatabindingViewDataBindingSafeUnboxModelPaySpecialConfigResDTOTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chooseWithdrawalAccountNameTv, androidXDatabindingViewDataBindingSafeUnboxModelPaySpecialConfigResDTOName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ckRechargeType, Boolean_isSelect);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
