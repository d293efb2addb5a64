/*
 * Binds a BetItem to a champions odds row. The row shows the lock icon and hides the odd when the
 * item's showLockedView flag is set or no item is bound, and it passes the item's
 * showLottieWhenOddChanged flag to the Lottie view. setM and the two observable callbacks only set
 * bits in mDirtyFlags and schedule a rebind. executeBindings later takes and clears those bits,
 * reads the item and writes only the views whose inputs changed. The two ObservableBoolean fields
 * are tracked as local fields 0 and 1 through updateRegistration.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem;

public class ItemChampionsOddsBindingImpl extends ItemChampionsOddsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no bound expression get indexes after the bound ones, so
        // tv_bet_on takes slot 4 of the five-slot array built in the constructor.
        sViewsWithIds.put(R.id.tv_bet_on, 4);
    }

    public ItemChampionsOddsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills five slots: indexes 0 to 3 are the
        // tag-mapped views, and index 4 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChampionsOddsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, and it must match ids 0 and 1 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.ivLocked.setTag(null);
        this.lottieOddChanged.setTag(null);
        this.tvOdd.setTag(null);
        setRootTag(root);
        // The first pass then reads every input, because 0x8 falls inside every mask that
        // executeBindings checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, since 0x8 lies inside both masks 0xd and
                // 0xf and so already covers every other pending bit.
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
        // Only BR.m is accepted; any other id returns false, which tells the caller the variable
        // isn't part of this layout.
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem m) {
        this.mM = m;
        synchronized(this) {
            // Bit 0x4 marks the item as replaced; executeBindings reads mM only after taking the
            // flags.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMShowLockedView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMShowLottieWhenOddChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMShowLockedView(androidx.databinding.ObservableBoolean MShowLockedView, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so only that id sets the bit;
        // returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMShowLottieWhenOddChanged(androidx.databinding.ObservableBoolean MShowLottieWhenOddChanged, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BetItem mainModel = mM;
        // 0xf covers both observable bits, the item bit and the invalidate bit; bits from 0x10
        // upward are markers used only inside this call.
        long showLockedDirty = dirtyFlags & 0xfL;
        boolean lottieVisible = false;
        // first the value of showLockedView, later "locked or no model"
        boolean locked;
        boolean notLocked;
        boolean mainModelNull;
        if (showLockedDirty != 0) {
            ObservableBoolean showLockedView;
            if (mainModel != null) {
                showLockedView = mainModel.getShowLockedView();
            }
            else {
                showLockedView = null;
            }
            // Registering the current observable as local field 0 routes its later changes to
            // onFieldChange.
            updateRegistration(0, showLockedView);
            if (showLockedView != null) {
                locked = showLockedView.get();
            }
            else {
                locked = false;
            }
            notLocked = !locked;
            if (showLockedDirty != 0) {
                if (!locked) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // 0xd leaves out 0x2, so a change of the lottie flag alone does not touch the lock
            // icon or the odd text.
            long modelDirty = dirtyFlags & 0xdL;
            if (modelDirty != 0) {
                mainModelNull = mainModel == null;
                if (modelDirty != 0) {
                    dirtyFlags |= mainModelNull ? 0x200L : 0x100L;
                }
            }
            else {
                mainModelNull = false;
            }
        }
        else {
            locked = false;
            notLocked = false;
            mainModelNull = false;
        }
        // This is true only when an item is bound and its showLockedView is false.
        boolean notLockedWithModel = (dirtyFlags & 0x800L) != 0 && mainModel != null;
        long modelDirty = dirtyFlags & 0xdL;
        float lockedAlpha = 0.0f;
        if (modelDirty != 0) {
            // locked becomes showLockedView or no item. For example, an item whose flag is false
            // keeps it false and alpha 0, while a null item makes it true and sets alpha to 1.
            if (mainModelNull) {
                locked = true;
            }
            if (modelDirty != 0) {
                dirtyFlags |= locked ? 0x80L : 0x40L;
            }
            if (locked) {
                lockedAlpha = 1.0f;
            }
        }
        else {
            locked = false;
        }
        long lottieDirty = dirtyFlags & 0xfL;
        if (lottieDirty != 0) {
            if (!notLocked) {
                notLockedWithModel = false;
            }
            if (lottieDirty != 0) {
                if (notLockedWithModel) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            notLockedWithModel = false;
        }
        boolean showLottie;
        // The lottie observable is read and registered as field 1 only for an unlocked row with an
        // item; otherwise the value stays false.
        if ((dirtyFlags & 0x20L) != 0) {
            ObservableBoolean showLottieWhenOddChanged;
            if (mainModel != null) {
                showLottieWhenOddChanged = mainModel.getShowLottieWhenOddChanged();
            }
            else {
                showLottieWhenOddChanged = null;
            }
            updateRegistration(1, showLottieWhenOddChanged);
            if (showLottieWhenOddChanged != null) {
                showLottie = showLottieWhenOddChanged.get();
            }
            else {
                showLottie = false;
            }
        }
        else {
            showLottie = false;
        }
        long bindDirty = 0xfL & dirtyFlags;
        // If locked is true, the Lottie flag stays false whatever the lottie observable holds.
        if (bindDirty != 0 && notLockedWithModel) {
            lottieVisible = showLottie;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // View.setAlpha needs API 11, hence the SDK check.
            if (getBuildSdkInt() >= 11) {
                this.ivLocked.setAlpha(lockedAlpha);
            }
            // The gone condition is the combined value, so a missing item hides the odd as well.
            BindingsKt.setGoneWhen(this.tvOdd, locked);
        }
        if (bindDirty != 0) {
            // This runs for any bit in 0xf, including a lottie-only change.
            BindingsKt.setVisibleUnless(this.lottieOddChanged, lottieVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
