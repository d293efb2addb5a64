/*
 * Keeps the expand/collapse label and arrow rotation of the sport search bar in sync with
 * MatchListViewModel. Setting the model, or a change in either of its observable fields, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under
 * the lock. It re-registers observers on whatever ObservableField and ObservableFloat the model
 * currently exposes, then writes their values to tvExpanded and actionAllExpanded. Observer slots
 * 0, 1 and 2 hold the text field, the rotation field and the model, and onFieldChange dispatches
 * on that slot number.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ViewSportSearchBarBindingImpl extends ViewSportSearchBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivFilter, 3);
        sViewsWithIds.put(R.id.ll_search_input, 4);
        sViewsWithIds.put(R.id.et_search, 5);
        sViewsWithIds.put(R.id.llSort, 6);
        sViewsWithIds.put(R.id.tvSortName, 7);
        sViewsWithIds.put(R.id.llSwitchBeginnerModel, 8);
        sViewsWithIds.put(R.id.tvModel, 9);
        sViewsWithIds.put(R.id.action_toggle_all_groups_expansion, 10);
    }

    public ViewSportSearchBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the length of the bindings array, one slot for each index 0 to 10 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewSportSearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots used by updateRegistration (0, 1 and 2); each cast
        // takes the view stored at the index assigned by id or tag.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to find these three views.
        this.actionAllExpanded.setTag(null);
        this.filterLayout.setTag(null);
        this.tvExpanded.setTag(null);
        // Records this binding on the root view so that later lookups of the binding for that view
        // return this instance.
        setRootTag(root);
        // Marks everything dirty so the first pass writes both views even with no model: the arrow
        // gets rotation 0.0 and tvExpanded gets null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it falls inside both masks 0xd and 0xe in
                // executeBindings, so a full invalidation refreshes both the label and the
                // rotation.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable in this layout; any other id returns false to tell the
        // caller it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.matches.MatchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.matches.MatchListViewModel ViewModel) {
        // Moves the slot-2 observer to the new model, so whole-object notifications from it reach
        // onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both masks 0xd and 0xe, so swapping the model re-reads both of
            // its observable fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so cases 0, 1 and 2 must
        // match the dirty bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGlobalExpandCollapseText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAllExpandedRotationStatus((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.matches.MatchListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGlobalExpandCollapseText(androidx.databinding.ObservableField<java.lang.String> ViewModelGlobalExpandCollapseText, int fieldId) {
        // Only a whole-value notification (BR._all) marks the label dirty; returning true tells
        // the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllExpandedRotationStatus(androidx.databinding.ObservableFloat ViewModelAllExpandedRotationStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.matches.MatchListViewModel ViewModel, int fieldId) {
        // Only a whole-object notification on the model sets bit 0x4; notifications for a single
        // property return false and change nothing here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        float viewModelAllExpandedRotationStatusGet = 0.0f;
        java.lang.String viewModelGlobalExpandCollapseTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGlobalExpandCollapseText = null;
        com.norvonor.sport.ui.pages.matches.MatchListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableFloat viewModelAllExpandedRotationStatus = null;

        // Copies and clears the flags together, so a change that arrives during binding sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x1 (text) + 0x4 (model) + 0x8 (all). For example, flags of just 0x2 (only the
            // rotation changed) skip this block.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.globalExpandCollapseText
                    viewModelGlobalExpandCollapseText = viewModel.getGlobalExpandCollapseText();
                }
                // Re-registers slot 0 on the field the model returns now, which drops the observer
                // on an old field when the model or its field changes.
                updateRegistration(0, viewModelGlobalExpandCollapseText);

                if (viewModelGlobalExpandCollapseText != null) {
                    // read viewModel.globalExpandCollapseText.get()
                    viewModelGlobalExpandCollapseTextGet = viewModelGlobalExpandCollapseText.get();
                }
            }
            // 0xe = 0x2 (rotation) + 0x4 (model) + 0x8 (all), so a text-only change (0x1) leaves
            // the rotation untouched.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.allExpandedRotationStatus
                    viewModelAllExpandedRotationStatus = viewModel.getAllExpandedRotationStatus();
                }
                updateRegistration(1, viewModelAllExpandedRotationStatus);

                if (viewModelAllExpandedRotationStatus != null) {
                    // read viewModel.allExpandedRotationStatus.get()
                    viewModelAllExpandedRotationStatusGet = viewModelAllExpandedRotationStatus.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // setRotation needs API 11; on older builds the arrow keeps its current rotation.
            if (getBuildSdkInt() >= 11) {
                this.actionAllExpanded.setRotation(viewModelAllExpandedRotationStatusGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model or a null field value passes null to TextViewAdapter.setText.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvExpanded, viewModelGlobalExpandCollapseTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.globalExpandCollapseText
        flag 1 (0x2L): viewModel.allExpandedRotationStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
