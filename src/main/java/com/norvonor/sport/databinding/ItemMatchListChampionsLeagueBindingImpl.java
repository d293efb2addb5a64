/*
 * Fills a league-section row from its model. setM stores the model, sets dirty bit 0x1 and
 * requests a rebind, and executeBindings later writes the title, the number of bet items and an
 * end date. The dirty bits, whose meaning is listed at the bottom, are shared by setM, the change
 * callback, invalidateAll and executeBindings, and are read and cleared under the instance lock.
 * The container, the title layout and the list are found only by id; they are passed to the base
 * class and never written here.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingAdaptersKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

import java.util.List;

public class ItemMatchListChampionsLeagueBindingImpl extends ItemMatchListChampionsLeagueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 are reached by id and slots 0 to 3 are the bound views, so the count of 7
        // passed to mapBindings covers them all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.ll_bet_type_title, 5);
        sViewsWithIds.put(R.id.list, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The slot 2 text view that receives the end date. It has no base-class field, so it is held
     * here.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemMatchListChampionsLeagueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The root FrameLayout at slot 0 and the end-date view at slot 2 are read here because the
     * base class has no fields for them.
     */
    private ItemMatchListChampionsLeagueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (com.norvonor.runtime.widget.recyclerview.RoundRecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvLeagueCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only the 0x2 bit, listed as null in the flag mapping, which still forces a full
     * recompute and rebind.
     */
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
        // Only BR.m is accepted; any other id returns false and changes nothing.
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is allowed. The title and end date are then bound as null and the count as "0".
     */
    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel M) {
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks the row dirty; a change for any other field id is ignored.
     */
    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.ChampionsLeagueUiModel M, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setM during the pass is kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMendDate = null;
        java.lang.String mMbetItemListSizeAsString = null;
        List<BetItem> mMbetItemList = null;
        int mMbetItemListSize = 0;
        java.lang.String mMtitle = null;

        // Either the model bit or the invalidate bit triggers a full recompute.
        if ((dirtyFlags & 0x3L) != 0) {


                if (mM != null) {
                    // read m.endDate
                    mMendDate = mM.getEndDate();
                    // read m.betItemList
                    mMbetItemList = mM.getBetItemList();
                    // read m.title
                    mMtitle = mM.getTitle();
                }
                // A missing list counts as 0 items, so the count text is "0"; a list of three
                // items gives "3".
                if (mMbetItemList != null) {
                    // read m.betItemList.size
                    mMbetItemListSize = mMbetItemList.size();
                }
                    // read m.betItemList.size.string
                    mMbetItemListSizeAsString = String.valueOf(mMbetItemListSize);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The raw end date is passed unchanged to updateEndTimeText along with the slot 2
            // view.
            BindingAdaptersKt.updateEndTimeText(this.mboundView2, mMendDate);
            TextViewAdapter.bindText(this.tvLeagueCount, mMbetItemListSizeAsString);
            TextViewAdapter.bindText(this.tvTitle, mMtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): null
    flag mapping end*/
}
