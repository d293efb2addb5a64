/*
 * Drives a keyboard key from a KeyboardItem: the number text and its visibility, the collapse
 * icon's visibility with the matching root background, and the delete icon's visibility. The
 * item's four observables are registered as local fields 0 to 3, and a change in any one sets its
 * own dirty bit through onFieldChange. setM sets 0x10 and invalidateAll sets 0x20. executeBindings
 * recomputes and applies only the sections whose mask meets the pending bits. Each section
 * re-registers the observable it reads, so switching items moves the listeners to the new item.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;

public class ItemKeyboardBindingImpl extends ItemKeyboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: 0 is the root FrameLayout, 1 tvNumber, 2 actionDelete and 3
        // actionCollapsed, matching the casts passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 here is the count of local observable slots, the same ids 0 to 3 that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[1]
            );
        this.actionCollapsed.setTag(null);
        this.actionDelete.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every section mask (0x31, 0x32, 0x34, 0x38) contains 0x20, so this bit forces
                // all four sections to rebind.
                mDirtyFlags = 0x20L;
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
        if (BR.m == variableId) {
            setM((com.norvonor.sport.ui.pages.bet.keyboard.KeyboardItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.norvonor.sport.ui.pages.bet.keyboard.KeyboardItem M) {
        this.mM = M;
        synchronized(this) {
            // 0x10 is also in every section mask, so a new item rereads all four observables and
            // re-registers them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 number, 1
        // collapse visibility, 2 number visibility, 3 delete visibility. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeMNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMIsCollapseVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeMIsNumberVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeMIsDeleteVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMNumber(androidx.databinding.ObservableField<java.lang.String> MNumber, int fieldId) {
        // Only the whole-object notification (BR._all) sets the bit and returns true to request a
        // rebind. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMIsCollapseVisible(androidx.databinding.ObservableField<java.lang.Integer> MIsCollapseVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMIsNumberVisible(androidx.databinding.ObservableInt MIsNumberVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMIsDeleteVisible(androidx.databinding.ObservableField<java.lang.Integer> MIsDeleteVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared together, so a change arriving mid-pass sets
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable mainModelIsCollapseVisibleBackground = null;
        java.lang.String mainModelNumberGet = null;
        androidx.databinding.ObservableInt mainModelIsNumberVisible = null;
        int mainModelIsDeleteVisibleValue = 0;
        int mainModelIsCollapseVisibleBackgroundRes = 0;
        androidx.databinding.ObservableField<java.lang.Integer> mainModelIsCollapseVisible = null;
        androidx.databinding.ObservableField<java.lang.String> mainModelNumber = null;
        com.norvonor.sport.ui.pages.bet.keyboard.KeyboardItem mainModel = mM;
        androidx.databinding.ObservableField<java.lang.Integer> mainModelIsDeleteVisible = null;
        int mainModelIsCollapseVisibleValue = 0;
        int mainModelIsNumberVisibleGet = 0;
        java.lang.Integer mainModelIsDeleteVisibleGet = null;
        java.lang.Integer mainModelIsCollapseVisibleGet = null;

        // 0x3f covers bits 0 to 5, all the sources; bits 0x40 and 0x80 are only ever added to the
        // local copy below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x31 means the number field changed, the item changed, or a full refresh was
            // requested.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (mainModel != null) {
                        // read mainModel.number
                        mainModelNumber = mainModel.getNumber();
                    }
                    // When the item or its field is null, registering null in slot 0 drops the
                    // listener left from a previous item.
                    updateRegistration(0, mainModelNumber);


                    // A null field leaves the text null, which is what bindText receives.
                    if (mainModelNumber != null) {
                        // read mainModel.number.get()
                        mainModelNumberGet = mainModelNumber.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (mainModel != null) {
                        // read mainModel.isCollapseVisible
                        mainModelIsCollapseVisible = mainModel.getCollapseVisibility();
                    }
                    updateRegistration(1, mainModelIsCollapseVisible);


                    if (mainModelIsCollapseVisible != null) {
                        // read mainModel.isCollapseVisible.get()
                        mainModelIsCollapseVisibleGet = mainModelIsCollapseVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainModel.isCollapseVisible.get())
                    mainModelIsCollapseVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(mainModelIsCollapseVisibleGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(mainModelIsCollapseVisibleValue == 0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // a visible (0) collapse key gets the collapsed background
                    mainModelIsCollapseVisibleBackgroundRes = ((mainModelIsCollapseVisibleValue == 0) ? (com.norvonor.sport.R.drawable.shape_keyboard_collapsed) : (com.norvonor.sport.R.drawable.shape_keyboard_button));

                    // The drawable is resolved with the root view's context, so it uses that
                    // context's theme.
                    mainModelIsCollapseVisibleBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), mainModelIsCollapseVisibleBackgroundRes);
            }
            // Mask 0x34; ObservableInt.get returns a primitive, and a null item or field leaves 0,
            // which is View.VISIBLE.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (mainModel != null) {
                        // read mainModel.isNumberVisible
                        mainModelIsNumberVisible = mainModel.getNumberVisibility();
                    }
                    updateRegistration(2, mainModelIsNumberVisible);


                    if (mainModelIsNumberVisible != null) {
                        // read mainModel.isNumberVisible.get()
                        mainModelIsNumberVisibleGet = mainModelIsNumberVisible.get();
                    }
            }
            // Mask 0x38; as with collapse visibility, a null Integer is unboxed by safeUnbox to 0,
            // which shows the delete icon.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (mainModel != null) {
                        // read mainModel.isDeleteVisible
                        mainModelIsDeleteVisible = mainModel.getDeleteVisibility();
                    }
                    updateRegistration(3, mainModelIsDeleteVisible);


                    if (mainModelIsDeleteVisible != null) {
                        // read mainModel.isDeleteVisible.get()
                        mainModelIsDeleteVisibleGet = mainModelIsDeleteVisible.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(mainModel.isDeleteVisible.get())
                    mainModelIsDeleteVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(mainModelIsDeleteVisibleGet);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The unboxed Integer goes straight to setVisibility, so it must be 0, 4 or 8. For
            // example, 8 hides the icon and selects shape_keyboard_button, while null gives 0, a
            // visible icon and shape_keyboard_collapsed.
            this.actionCollapsed.setVisibility(mainModelIsCollapseVisibleValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mainModelIsCollapseVisibleBackground);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.actionDelete.setVisibility(mainModelIsDeleteVisibleValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs only when the number, the item or a full refresh is pending, passing null text
            // when no value is available.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvNumber, mainModelNumberGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The raw int from the item is used as the visibility, with the same 0, 4 or 8
            // requirement as above.
            this.tvNumber.setVisibility(mainModelIsNumberVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m.number
        flag 1 (0x2L): m.isCollapseVisible
        flag 2 (0x4L): m.isNumberVisible
        flag 3 (0x8L): m.isDeleteVisible
        flag 4 (0x10L): m
        flag 5 (0x20L): null
        flag 6 (0x40L): m.isCollapseVisible != 0 (shape_keyboard_button)
        flag 7 (0x80L): m.isCollapseVisible == 0 (shape_keyboard_collapsed)
    flag mapping end*/
}
