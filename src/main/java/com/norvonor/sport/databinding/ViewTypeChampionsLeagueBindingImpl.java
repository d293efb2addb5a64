/*
 * Feeds a BetItem and the host fragment's odd-click callback into
 * ChampionsLeagueItemView.bindView. setM and setHost store their value, set bit 0x1 or 0x2 and
 * request a rebind. Nothing is observed, so only these setters and invalidateAll cause work.
 * executeBindings takes and clears the flags under the lock and, if any bit is set, reads the
 * callback from the host. It then calls bindView with the current item, passing null for either
 * value when it is unset.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.pages.detail.widget.ChampionsLeagueItemView;
import com.norvonor.sport.ui.pages.matches.MatchListFragment;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

import kotlin.jvm.functions.Function2;

public class ViewTypeChampionsLeagueBindingImpl extends ViewTypeChampionsLeagueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both null: the root view is found by its tag and no other view is mapped.
        sViewsWithIds = null;
    }

    public ViewTypeChampionsLeagueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root item view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewTypeChampionsLeagueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: neither variable is registered for change notifications.
        super(bindingComponent, root, 0
            , (ChampionsLeagueItemView) bindings[0]
            );
        // Clears the tag used to find the root during mapping.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so the first pass calls bindView even while m and host
                // are still null.
                mDirtyFlags = 0x4L;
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
        // Ids other than m and host return false, so the caller knows nothing was set.
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem) variable);
        }
        else if (BR.host == variableId) {
            setHost((com.norvonor.sport.ui.pages.matches.MatchListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem M) {
        // m is stored as a plain reference and not registered, so changes inside the BetItem do
        // not trigger a rebind; call setM again to refresh the view.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    @Override
    public void setHost(@Nullable com.norvonor.sport.ui.pages.matches.MatchListFragment Host) {
        this.mHost = Host;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable object is registered.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags together, so a setter that runs during binding sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BetItem m = mM;
        MatchListFragment host = mHost;
        Function2 hostGetOnChampionsLeagueOddItemClickCallback = null;

        // Any of m, host or invalidate-all (mask 0x7) re-reads the callback, so a new m alone also
        // fetches the callback from the host again.
        if ((dirtyFlags & 0x7L) != 0) {
            // Without a host, the callback passed to bindView stays null.
            if (host != null) {
                // read host.getOnChampionsLeagueOddItemClickCallback()
                hostGetOnChampionsLeagueOddItemClickCallback = host.getOnChampionsLeagueOddItemClickCallback();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on the same mask 0x7, so every rebind passes both the current item and the
            // callback together.
            ChampionsLeagueItemView.bindView(this.root, m, hostGetOnChampionsLeagueOddItemClickCallback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m
        flag 1 (0x2L): host
        flag 2 (0x4L): null
    flag mapping end*/
}
