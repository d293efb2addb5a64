/*
 * Implements the league list item binding: it maps the item_league_list view tree into six slots,
 * and on each rebind it copies the league name and logo from the LeagueType variable into the
 * views. setM and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock, then refreshes the text and image whenever either
 * bit was set. All access to mDirtyFlags is synchronized on this.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ItemLeagueListBindingImpl extends ItemLeagueListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no binding expressions take slots 3 to 5. Slots 0 to 2 hold the root
        // and the two views that get bound values.
        sViewsWithIds.put(R.id.ll_container, 3);
        sViewsWithIds.put(R.id.fl_logo_container, 4);
        sViewsWithIds.put(R.id.iv_football, 5);
    }

    public ItemLeagueListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array; the private constructor casts slot 0 to the container,
        // 1 to the name text, 2 to the logo image, and 3 to 5 to the views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLeagueListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Once the three slotted views are mapped, their tags are reset to null; setRootTag then
        // ties the root view to this binding.
        this.itemLeagueContainer.setTag(null);
        this.ivLeagueLogo.setTag(null);
        this.tvLeagueName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and 0x1 the bit for a changed M; executeBindings
                // tests both through the 0x3 mask.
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
            // Only BR.m is handled; other ids return false and leave M unchanged. A value that is
            // not a LeagueType throws ClassCastException.
            if (BR.m == variableId) {
                setM((com.norvonor.sport.data.LeagueType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.norvonor.sport.data.LeagueType M) {
        this.mM = M;
        // The field is written before the flag is set and the rebind requested, so the rebind sees
        // the new value. For example, setM(x) leaves the flags at 0x1, and 0x1 & 0x3 is non-zero,
        // so the next executeBindings refreshes both views.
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
        // Taking the flags and zeroing them in one locked step means a setM that lands during the
        // update sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonor.sport.data.LeagueType m = mM;
        java.lang.String mMLeagueLogo = null;
        int placeholderRes = 0;
        java.lang.String mMLeagueName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null m, the logo and name stay null, so the text view is given null and
                // the image loader gets a null source with the placeholder.
                if (m != null) {
                    // read m.leagueLogo
                    mMLeagueLogo = m.getLeagueLogo();
                    // read m.leagueName
                    mMLeagueName = m.getLeagueName();
                }


                // read @{R.drawable.icon_sport_league_place_holde}
                placeholderRes = R.drawable.icon_sport_league_place_holde;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Loads the logo into ivLeagueLogo with the placeholder resource, two null arguments
            // and TRUE as the final flag, then sets the league name text.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage(this.ivLeagueLogo, mMLeagueLogo, placeholderRes, null, null, java.lang.Boolean.TRUE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeagueName, mMLeagueName);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
