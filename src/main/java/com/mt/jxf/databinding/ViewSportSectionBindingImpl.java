/*
 * Data binding for a sport-section layout. A static table maps 24 child view ids to slots 1 to 24
 * of a 25-entry array, and mapBindings fills that array from the root view; the constructor then
 * casts each slot and passes it to the superclass. Only the viewModel variable is accepted. Dirty
 * state is a single long guarded by synchronized(this): invalidateAll sets 0x2, a whole-object
 * change on local field 0 ORs in 0x1, and executeBindings clears every bit without writing to any
 * view. As a result, hasPendingBindings is true only between an invalidation and the next
 * execution.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.personal.RealNameViewModel;
import com.mt.jxf.ui.sport.widget.MatchListView;
import com.mt.jxf.ui.sport.widget.SportCategoryView;

public class ViewSportSectionBindingImpl extends ViewSportSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number here is the array index that the constructor casts for that view. Index 0 is
        // the root, which has no entry and becomes layoutTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_title_icon, 2);
        sViewsWithIds.put(R.id.tv_title_name, 3);
        sViewsWithIds.put(R.id.tab_container, 4);
        sViewsWithIds.put(R.id.platform_selector, 5);
        sViewsWithIds.put(R.id.tv_platform_jixiang, 6);
        sViewsWithIds.put(R.id.tv_platform_panda, 7);
        sViewsWithIds.put(R.id.tv_beginner_model, 8);
        sViewsWithIds.put(R.id.switch_beginner_model, 9);
        sViewsWithIds.put(R.id.divide_1, 10);
        sViewsWithIds.put(R.id.sport_category, 11);
        sViewsWithIds.put(R.id.divide_2, 12);
        sViewsWithIds.put(R.id.ll_search_input, 13);
        sViewsWithIds.put(R.id.searchIcon, 14);
        sViewsWithIds.put(R.id.searchEditText, 15);
        sViewsWithIds.put(R.id.shimmerLayout, 16);
        sViewsWithIds.put(R.id.top1, 17);
        sViewsWithIds.put(R.id.top2, 18);
        sViewsWithIds.put(R.id.top3, 19);
        sViewsWithIds.put(R.id.top4, 20);
        sViewsWithIds.put(R.id.top5, 21);
        sViewsWithIds.put(R.id.top6, 22);
        sViewsWithIds.put(R.id.top7, 23);
        sViewsWithIds.put(R.id.list, 24);
    }

    public ViewSportSectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 is the root slot plus the 24 ids in sViewsWithIds. If a view is added to the
        // table without raising this size, mapBindings has no slot to store it in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewSportSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observable slot 0, which onFieldChange handles.
        // Arguments follow the superclass parameter order, not slot order: for example,
        // bindings[10] (divide_1) comes first and bindings[2] third.
        super(bindingComponent, root, 1
            , (View) bindings[10]
            , (View) bindings[12]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (MatchListView) bindings[24]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[15]
            , (ImageView) bindings[14]
            , (ShimmerFrameLayout) bindings[16]
            , (SportCategoryView) bindings[11]
            , (SwitchButton) bindings[9]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
            , (View) bindings[20]
            , (View) bindings[21]
            , (View) bindings[22]
            , (View) bindings[23]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // This clears the tag the data-binding layout carries on the root, so that setRootTag can
        // attach this binding to the root view.
        this.layoutTitle.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here makes the first frame run executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any bits already pending with 0x2, the bit just above
                // field 0's 0x1.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings rather than running it on this call.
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
        // Any id other than BR.viewModel returns false, which tells the caller the variable does
        // not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((RealNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RealNameViewModel ViewModel) {
        // This only stores the reference. Unlike invalidateAll, it neither changes mDirtyFlags nor
        // calls requestRebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field, matching the count passed to super. Any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RealNameViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RealNameViewModel ViewModel, int fieldId) {
        // Only BR._all, meaning the whole object changed, sets bit 0x1 and returns true. A
        // specific property id returns false, so no rebind follows.
        if (fieldId == BR._all) {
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
            // Clearing the flags is all this method does; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
