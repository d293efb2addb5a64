/*
 * Concrete main binding that owns a child HomeTitleBarBinding and keeps it in step with itself.
 * Mapping the tree fills a five-slot array: the DrawerLayout root in slot 0, a LinearLayout in
 * slot 1 that contains the title bar include in slot 2, and the two containers in slots 3 and 4.
 * Invalidating, checking for pending work, setting the lifecycle owner and executing bindings are
 * each forwarded to the title bar binding as well. The title bar is local field 0, and a change
 * reported for all of its fields sets dirty bit 0x1.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 5 is the total slot count. setIncludes states that the view in slot 1 contains one
        // include of home_title_bar, whose binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"home_title_bar"},
            new int[] {2},
            new int[] {com.mt.jxf.R.layout.home_title_bar});
        // Only the two containers are looked up by id; the root and slot 1 are found through their
        // layout tags, and the include through sIncludes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.fl_sidebar_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the title bar, which onFieldChange receives as
        // id 0.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.mt.jxf.databinding.HomeTitleBarBinding) bindings[2]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The root here is the DrawerLayout, so both the slot 0 and slot 1 views have their marker
        // tags cleared.
        this.drawerLayout.setTag(null);
        // Makes this binding the title bar binding's container, so a rebind the title bar requests
        // goes through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidation sets bit 0x4 here, and the title bar is invalidated as well so both
                // rebind on the same pass.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending work here, even when this binding's own
        // flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; a wrong object type throws ClassCastException on the
        // cast, and other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.main.MainViewModel ViewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so the title bar binding observes with the lifecycle this
        // binding uses.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar; any other id is not watched and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.mt.jxf.databinding.HomeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.mt.jxf.databinding.HomeTitleBarBinding TitleBar, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true; a change to a single field id returns false
        // and leaves the flags untouched.
        if (fieldId == com.mt.jxf.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This binding writes nothing to its own views, so clearing its flags comes first and
            // the title bar's pending bindings then run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
