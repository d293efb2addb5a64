/*
 * Binds a Market to the bet-type title row. setM stores the market and sets flag 0, and
 * executeBindings reads the bet type name and expand state to set the row background, the title
 * text and the expand icon. No observables are registered, so the views refresh only on setM or
 * invalidateAll; changing fields inside the same Market needs another setM to show.
 */
package com.norvonor.sport.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingAdaptersKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class ItemMatchDetailBettypeTitleBindingImpl extends ItemMatchDetailBettypeTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3, 4 and 5 are found by view id because those views carry no binding expression.
        // Slots 0, 1 and 2 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_expandOrCollapse, 3);
        sViewsWithIds.put(R.id.action_set_top, 4);
        sViewsWithIds.put(R.id.iv_set_top, 5);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public ItemMatchDetailBettypeTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six binding slots, indices 0 to 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMatchDetailBettypeTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[5]
            );
        this.actionBettypeTitle.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) passes the 0x3 mask, so the first pass runs even with m null: null
                // title, collapsed state and the shape_common_bg background.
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
        if (BR.m == variableId) {
            setM((Market) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable Market M) {
        this.mM = M;
        synchronized(this) {
            // Flag 0 (0x1) also passes the 0x3 mask, so each setM recomputes all three view
            // values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no local field id can match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mainModelBetTypeName = null;
        boolean mainModelIsExpand = false;
        Market m = mM;
        Drawable mainModelIsExpandBackground = null;

        // The mask 0x3 covers flag 0 (new market) and flag 1 (full invalidation).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null market the defaults stay: null name and itemExpand false.
                if (m != null) {
                    // read m.betTypeName
                    mainModelBetTypeName = m.getBetTypeName();
                    // read m.itemExpand
                    mainModelIsExpand = m.getItemExpand();
                }
            // Sets flag 3 when expanded and flag 2 otherwise. These bits live only in the local
            // copy and the later 0x3 mask does not test them; the drawable below is chosen from
            // the boolean directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(mainModelIsExpand) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read m.itemExpand ? shape_common_tlf10_bg : shape_common_bg
                mainModelIsExpandBackground = AppCompatResources.getDrawable(this.actionBettypeTitle.getContext(),
                        mainModelIsExpand ? R.drawable.shape_common_tlf10_bg : R.drawable.shape_common_bg);
        }
        // Same mask as the read step, so the views are written exactly when their values were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The background drawable is resolved with the title layout's context on every pass
            // that reaches here.
            ViewBindingAdapter.setBackground(this.actionBettypeTitle, mainModelIsExpandBackground);
            TextViewAdapter.setText(this.mboundView1, mainModelBetTypeName);
            // The expand icon follows the same boolean as the background, so the two stay in step.
            BindingAdaptersKt.setExpandIcon(this.mboundView2, mainModelIsExpand);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
        flag 2 (0x4L): m.itemExpand ? shape_common_tlf10_bg : shape_common_bg
        flag 3 (0x8L): m.itemExpand ? shape_common_tlf10_bg : shape_common_bg
    flag mapping end*/
}
