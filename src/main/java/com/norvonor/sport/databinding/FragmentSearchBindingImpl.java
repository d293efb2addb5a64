/*
 * Drives the search field from the search-and-filter view model. setViewModel marks 0x1 and
 * requests a rebind. executeBindings then reads the view model's three observables, registers each
 * in its own slot (0 content, 1 hint, 2 focus flag) and calls
 * InputEditTextWithClear.bindAttributes with their current values. A later set on any of them
 * reaches onFieldChange, marks its bit and leads to another pass; the view model object itself is
 * not observed, only what it returns.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

/**
 * Binds R.layout.fragment_search: the search field shows viewModel.searchContent with
 * viewModel.searchHint and loses focus as viewModel.loseFocusWhenFocusChanged says. Dirty bits: 0x1
 * viewModel, 0x2 full rebind, 0x4 searchContent, 0x8 searchHint, 0x10 loseFocusWhenFocusChanged.
 */
public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_edit_text, 1);
        sViewsWithIds.put(R.id.container, 2);
        // These ids fill slots 1 to 3; slot 0 is the root, so mapBindings is asked for 4.
        sViewsWithIds.put(R.id.fragment_container, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves the observer slots that updateRegistration uses in executeBindings.
        super(bindingComponent, root, 3
            , (com.norvonor.sport.ui.widget.InputEditTextWithClear) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel ViewModel) {
        // No observer is registered here; the new view model's observables are registered during
        // the pass this call requests.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField and ObservableBoolean report a change as a whole-object change, so any
        // narrower field id is ignored.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // The slot says which observable changed: slot 0 content gives 0x4, slot 1 hint gives
            // 0x8, slot 2 focus flag gives 0x10; an unknown slot returns false.
            switch (localFieldId) {
                case 0 :
                    mDirtyFlags |= 0x4L;
                    return true;
                case 1 :
                    mDirtyFlags |= 0x8L;
                    return true;
                case 2 :
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchContent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchHint = null;
        androidx.databinding.ObservableBoolean viewModelLoseFocusWhenFocusChanged = null;
        java.lang.String viewModelSearchContentGet = null;
        java.lang.String viewModelSearchHintGet = null;
        boolean viewModelLoseFocusWhenFocusChangedGet = false;

        // 0x1f covers every bit, so any change re-reads all three values. Example: a hint change
        // marks 0x8, 0x8 & 0x1f is nonzero, and content and focus flag are read again together
        // with the hint.
        if ((dirtyFlags & 0x1fL) != 0) {
                if (viewModel != null) {
                    viewModelSearchContent = viewModel.getSearchContent();
                    viewModelSearchHint = viewModel.getSearchHint();
                    viewModelLoseFocusWhenFocusChanged = viewModel.getLoseFocusWhenFocusChanged();
                }
                // Registering a null observable drops the listener in that slot, so replacing the
                // view model with null stops updates from the old observables.
                updateRegistration(0, viewModelSearchContent);
                updateRegistration(1, viewModelSearchHint);
                updateRegistration(2, viewModelLoseFocusWhenFocusChanged);
                if (viewModelSearchContent != null) {
                    viewModelSearchContentGet = viewModelSearchContent.get();
                }
                if (viewModelSearchHint != null) {
                    viewModelSearchHintGet = viewModelSearchHint.get();
                }
                if (viewModelLoseFocusWhenFocusChanged != null) {
                    // Stays false when the view model or its focus flag is absent.
                    viewModelLoseFocusWhenFocusChangedGet = viewModelLoseFocusWhenFocusChanged.get();
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // A null search content is passed as an empty string, while a null hint is passed as
            // null; the last three arguments are always null here.
            com.norvonor.sport.ui.widget.InputEditTextWithClear.bindAttributes(this.inputEditText, viewModelLoseFocusWhenFocusChangedGet, viewModelSearchContentGet != null ? viewModelSearchContentGet : "", viewModelSearchHintGet, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
