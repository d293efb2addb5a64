/*
 * Concrete binding for the match list banner layout. The static table gives each child id a slot
 * number, with the root container in slot 0. mapBindings fills an array of those four slots, and
 * the private constructor passes the slots to the superclass in field order. Dirty state is a
 * single long: it starts with all bits set and becomes 1 on invalidateAll. It drops to 0 when
 * executeBindings runs, and since there are no variables or observed fields, that is the only work
 * done.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;

public class MergeMatchListBannerBindingImpl extends MergeMatchListBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 hold views found by id. Slot 0 is not in this table and receives the tagged
        // root, which the constructor casts to FrameLayout for clBanner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.fl_announcement, 2);
        sViewsWithIds.put(R.id.tv_announcement, 3);
    }

    public MergeMatchListBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View[] roots) {
        // The 4 is the slot count: the root plus the three ids mapped above. Adding an id to the
        // table requires raising it.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private MergeMatchListBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots, java.lang.Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0, (com.norvonor.runtime.widget.banner.Banner) bindings[1]
            , (android.widget.FrameLayout) bindings[0], (android.widget.LinearLayout) bindings[2], (com.norvonor.runtime.widget.MarqueeTextView) bindings[3]
            );
        // Clears the tag mapBindings read from the container. setRootTag then records this binding
        // on the roots so it can be found from those views later.
        this.clBanner.setTag(null);
        setRootTag(roots);
        // Marks everything dirty and schedules a rebind, so a new binding reports pending work
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, since the class declares no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until executeBindings clears the flags.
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a change
        // notification never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags. No view is updated, because no expressions are bound in this
            // layout.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set as the initial value. The constructor's invalidateAll then sets the value
     * to 1 before any rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
