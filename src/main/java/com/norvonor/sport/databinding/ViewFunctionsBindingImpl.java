/*
 * Concrete binding for view_functions that keeps tvExpanded's text and actionAllExpanded's
 * rotation in step with a MatchListViewModel. Changes arrive through setViewModel or through
 * onFieldChange callbacks for three observed slots. Each change sets a bit in mDirtyFlags under
 * the object lock and lets the base class schedule a rebind. executeBindings then takes and clears
 * the flags in one step, re-reads only the model properties whose bits are set, moves observers
 * onto the current observable fields, and writes the values to the views.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ViewFunctionsBindingImpl extends ViewFunctionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view that has an id but no binding expression to its index in the bindings
        // array; indices 0 to 2 are absent because they are the root and the two views with
        // expressions, which mapBindings locates by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_toggle_all_groups_expansion, 3);
        sViewsWithIds.put(R.id.v_divider1, 4);
        sViewsWithIds.put(R.id.switch_sorting_roles, 5);
        sViewsWithIds.put(R.id.action_sort_by_time, 6);
        sViewsWithIds.put(R.id.iv_sort_by, 7);
        sViewsWithIds.put(R.id.action_sort_by_tournament, 8);
        sViewsWithIds.put(R.id.action_user_settings, 9);
        sViewsWithIds.put(R.id.v_divider2, 10);
        sViewsWithIds.put(R.id.action_match_filter, 11);
        sViewsWithIds.put(R.id.v_divider3, 12);
        sViewsWithIds.put(R.id.action_date_filter, 13);
    }

    public ViewFunctionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 14-element array, one entry per index from 0
        // to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewFunctionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0 to 2, matching the three cases in onFieldChange; for
        // example, bindings[0] is the root ConstraintLayout stored as filterTimeMatch.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            );
        // These tags only marked the views for mapBindings; setRootTag then tags the root with
        // this binding so later lookups on that view find it.
        this.actionAllExpanded.setTag(null);
        this.filterTimeMatch.setTag(null);
        this.tvExpanded.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the views show the model state, or defaults, before any
        // change event.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks 0xd and 0xe that executeBindings tests, so text and
                // rotation are both recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work; this layout has no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false. A value of the wrong type for
        // viewModel throws ClassCastException at the cast.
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
        // Slot 2 observes the model object itself; updateRegistration moves the listener from any
        // previous model to this one, and with null it only unregisters.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new model refreshes text and rotation alike.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 and 1 come from executeBindings,
        // and 2 comes from setViewModel. Returning true asks the base class for a rebind; unknown
        // slots return false.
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
        // Only BR._all is handled, which is the id an ObservableField reports when its value is
        // set; other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllExpandedRotationStatus(androidx.databinding.ObservableFloat ViewModelAllExpandedRotationStatus, int fieldId) {
        // Bit 0x2 is tested only by mask 0xe, so this change recomputes the rotation and leaves
        // the text as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.matches.MatchListViewModel ViewModel, int fieldId) {
        // A whole-model notification sets 0x4 and refreshes both outputs; notifications under a
        // specific property id are not acted on here.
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
        // Copying and clearing the flags in one synchronized block means a change that arrives
        // while the views are being written sets fresh bits and causes another pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelGlobalExpandCollapseText = null;
        float viewModelAllExpandedRotationStatusGet = 0f;
        androidx.databinding.ObservableFloat viewModelAllExpandedRotationStatus = null;
        java.lang.String viewModelGlobalExpandCollapseTextGet = null;
        com.norvonor.sport.ui.pages.matches.MatchListViewModel viewModel = mViewModel;

        // Example: only the text field changed, so dirtyFlags is 0x1; 0x1 & 0xd is nonzero and 0x1
        // & 0xe is zero, so only the text branch runs and the rotation keeps its old value.
        if ((dirtyFlags & 0xfL) != 0) {



                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.globalExpandCollapseText
                            viewModelGlobalExpandCollapseText = viewModel.getGlobalExpandCollapseText();
                        }
                        // Re-registering on every pass keeps slot 0's listener on whatever field
                        // object the current model returns, and removes it when that is null.
                        updateRegistration(0, viewModelGlobalExpandCollapseText);


                        if (viewModelGlobalExpandCollapseText != null) {
                            // read viewModel.globalExpandCollapseText.get()
                            viewModelGlobalExpandCollapseTextGet = viewModelGlobalExpandCollapseText.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.allExpandedRotationStatus
                            viewModelAllExpandedRotationStatus = viewModel.getAllExpandedRotationStatus();
                        }
                        // Same re-registration for slot 1, so swapping the ObservableFloat inside
                        // the model is followed too.
                        updateRegistration(1, viewModelAllExpandedRotationStatus);


                        if (viewModelAllExpandedRotationStatus != null) {
                            // read viewModel.allExpandedRotationStatus.get()
                            viewModelAllExpandedRotationStatusGet = viewModelAllExpandedRotationStatus.get();
                        }
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setRotation exists from API 11, so the guard keeps the call off older platforms;
            // with no model or field, the value written is 0.
            if (getBuildSdkInt() >= 11) {
                this.actionAllExpanded.setRotation(viewModelAllExpandedRotationStatusGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or null field passes null text to the adapter.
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
