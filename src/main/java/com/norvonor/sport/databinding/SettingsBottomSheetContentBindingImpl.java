/*
 * Binds a settings bottom sheet layout to a SettingsViewModel and enables or disables two switch
 * views from two ObservableBoolean values held by that view model. Changes arrive through
 * setViewModel, invalidateAll or onFieldChange. Each of these sets or ORs a bit in mDirtyFlags
 * under the object's lock and then asks for a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose inputs changed. Bit 0x1 marks the handicap observable,
 * 0x2 the betting preference observable, 0x4 a new view model and 0x8 a full refresh.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class SettingsBottomSheetContentBindingImpl extends SettingsBottomSheetContentBinding {

    /**
     * This layout has no included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the array that mapBindings fills. Slots 0, 1 and 2 are
        // absent because data binding finds those views by their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.standard_bottom_sheet, 3);
        sViewsWithIds.put(R.id.drag_handle, 4);
        sViewsWithIds.put(R.id.v_guide_line, 5);
        sViewsWithIds.put(R.id.tv_sorting_roles, 6);
        sViewsWithIds.put(R.id.tv_handicap_settings, 7);
        sViewsWithIds.put(R.id.tv_betting_preference, 8);
        sViewsWithIds.put(R.id.action_betting_tutorial, 9);
        sViewsWithIds.put(R.id.tv_betting_tutorial, 10);
        sViewsWithIds.put(R.id.switch_sorting_roles, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // state
    private long mDirtyFlags = -1L;
    public SettingsBottomSheetContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 12 slots, one for each index from 0 through 11 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SettingsBottomSheetContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable registration slots and matches cases 0 and 1 in
        // onFieldChange. Each bindings index is cast to the view type expected at that position.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.bottomsheet.BottomSheetDragHandleView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ToggleButton) bindings[2]
            , (com.norvonor.runtime.widget.SwitchTextView) bindings[1]
            , (com.norvonor.runtime.widget.SwitchTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Once these views are held in fields, the tags used to locate them are no longer needed,
        // so they are cleared.
        this.mboundView0.setTag(null);
        this.switchBettingPreference.setTag(null);
        this.switchHandicapSettings.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the switches show the view model's values, or the defaults
        // if no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x8 instead of ORing it in. That bit alone is enough because both update masks,
        // 0xd and 0xe, include it.
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only the viewModel variable is known. Any other id returns false, so the caller can tell
        // the variable was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks 0xd and 0xe. A new view model therefore refreshes both
            // switches and moves the observable registrations to the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the handicap observable and
        // 1 for the betting preference observable. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHandicapSettingsIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelBettingPreferenceIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHandicapSettingsIsEnabled(androidx.databinding.ObservableBoolean ViewModelHandicapSettingsIsEnabled, int fieldId) {
        // Only a whole-object change counts, and ObservableBoolean reports its set calls as
        // BR._all. Any other field id returns false without marking anything dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBettingPreferenceIsEnabled(androidx.databinding.ObservableBoolean ViewModelBettingPreferenceIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or one of its observables is null, and the
        // false values leave the switches disabled.
        float viewModelBettingPreferenceIsEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabledAlphaFloat = 0f;
        boolean viewModelHandicapSettingsIsEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelHandicapSettingsIsEnabled = false;
        boolean viewModelBettingPreferenceIsEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabled = false;
        com.norvonor.sport.ui.pages.settings.SettingsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelHandicapSettingsIsEnabled = null;
        androidx.databinding.ObservableBoolean viewModelBettingPreferenceIsEnabled = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8, so the handicap switch is refreshed only when its observable
            // fired, the view model changed or everything was invalidated. For example, flags of
            // 0x2 give 0x2 & 0xd == 0, so this block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.handicapSettingsIsEnabled
                        viewModelHandicapSettingsIsEnabled = viewModel.getHandicapSettingsIsEnabled();
                    }
                    // Registers slot 0 on the current observable so its changes reach
                    // onFieldChange. Passing null drops any earlier registration.
                    updateRegistration(0, viewModelHandicapSettingsIsEnabled);


                    if (viewModelHandicapSettingsIsEnabled != null) {
                        // read viewModel.handicapSettingsIsEnabled.get()
                        viewModelHandicapSettingsIsEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelHandicapSettingsIsEnabled = viewModelHandicapSettingsIsEnabled.get();
                    }
            }
            // 0xe is 0x2|0x4|0x8, which applies the same rule to the betting preference switch.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bettingPreferenceIsEnabled
                        viewModelBettingPreferenceIsEnabled = viewModel.getBettingPreferenceIsEnabled();
                    }
                    updateRegistration(1, viewModelBettingPreferenceIsEnabled);


                    if (viewModelBettingPreferenceIsEnabled != null) {
                        // read viewModel.bettingPreferenceIsEnabled.get()
                        viewModelBettingPreferenceIsEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabled = viewModelBettingPreferenceIsEnabled.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelBettingPreferenceIsEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.bettingPreferenceIsEnabled.get() ? 1.0f : 0.65f
                    viewModelBettingPreferenceIsEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabledAlphaFloat = ((viewModelBettingPreferenceIsEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabled) ? (1.0f) : (0.65f));
            }
        }
        // The enabled state and alpha change together. When bettingPreferenceIsEnabled is true the
        // switch is enabled at alpha 1.0; when it is false, or there is no view model, the switch
        // is disabled at 0.65.
        if ((dirtyFlags & 0xeL) != 0) {

            this.switchBettingPreference.setEnabled(viewModelBettingPreferenceIsEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabled);
            // View.setAlpha exists only from API level 11, hence this guard.
            if(getBuildSdkInt() >= 11) {

                this.switchBettingPreference.setAlpha(viewModelBettingPreferenceIsEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelIsEnabledAlphaFloat);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The handicap switch only changes its enabled state and keeps its current alpha.
            this.switchHandicapSettings.setEnabled(viewModelHandicapSettingsIsEnabledAndroidxDatabindingViewDataBindingSafeUnboxViewModelHandicapSettingsIsEnabled);
        }
    }
}
