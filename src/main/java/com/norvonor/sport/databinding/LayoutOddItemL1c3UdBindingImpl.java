/*
 * Keeps the views of one odd cell in step with a Market.Odd: the locked look of the odd text and
 * lock icon, whether the combo action is clickable, and the flag handed to the change animation.
 * setM and the two observed ObservableBoolean fields of the odd only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later snapshots and clears those bits under the object lock
 * and rewrites only the views those bits affect. Slot 0 is re-pointed to the current odd's
 * show-locked flag on every relevant pass. Slot 1, the animation flag, is re-pointed only when the
 * cell is unlocked and has an odd.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class LayoutOddItemL1c3UdBindingImpl extends LayoutOddItemL1c3UdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists views that have an id but no expression. The values are their indexes in the array
        // that mapBindings fills: 5 for the bet-type text and 6 for the bottom frame, after the
        // tagged views 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_bet_type, 5);
        sViewsWithIds.put(R.id.fl_bottom, 6);
    }

    /**
     * Bits: 0x1 means the show-locked flag changed, 0x2 the animation flag changed, 0x4 the odd
     * was replaced, and 0x10 requests a full pass. The field starts at all ones, so
     * hasPendingBindings is true before the constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public LayoutOddItemL1c3UdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: the five tagged views plus the two listed in
        // sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutOddItemL1c3UdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves the observable slots handled in onFieldChange. The casts rely on the indexes
        // that mapBindings and sViewsWithIds assign.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.actionComboSelected.setTag(null);
        this.container.setTag(null);
        this.ivLocked.setTag(null);
        this.lottieOddChanged.setTag(null);
        this.tvOdd.setTag(null);
        // Stores this binding on the root so that a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full pass. Until setM is called, the views show the null-odd state:
        // locked, lock icon opaque, not clickable.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which also drops the initial all-ones value. 0x10 alone
            // satisfies both the 0x15 and 0x17 masks, so every view is rewritten.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd) variable);
        } else if (BR.view == variableId) {
            setView((HandicapItemView) variable);
        } else {
            // Returning false tells the caller that the id is neither m nor view.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd M) {
        this.mM = M;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Lets outer bindings observing this one react to the new odd. The rebind is requested
        // even when the same odd is passed again.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable HandicapItemView View) {
        // Only stores the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mView = View;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMShowLockedView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeMShowLottieWhenOddChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMShowLockedView(androidx.databinding.ObservableBoolean MShowLockedView, int fieldId) {
        // ObservableBoolean reports its own changes with BR._all. Any other field id returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMShowLottieWhenOddChanged(androidx.databinding.ObservableBoolean MShowLottieWhenOddChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during a pass sets
            // fresh bits for the next pass. Bits from 0x20 upward are ORed only into this local
            // copy to steer the branches below; they never reach mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Market.Odd odd = this.mM;

        boolean lottieVisible = false;
        boolean locked;
        boolean notLocked;
        boolean oddIsNull;
        // 0x17 covers every input. 0x15 leaves out the animation-flag bit, so a change to that
        // flag alone refreshes only the animation view.
        if ((dirtyFlags & 0x17L) != 0) {
            ObservableBoolean mShowLockedView = null;
            if (odd != null) {
                mShowLockedView = odd.getShowLockedView();
            }
            // Passing null unregisters slot 0, which happens when the odd is null or has no flag.
            updateRegistration(0, mShowLockedView);

            if (mShowLockedView != null) {
                locked = mShowLockedView.get();
            } else {
                locked = false;
            }
            notLocked = !locked;
            if (notLocked) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                oddIsNull = odd == null;
                dirtyFlags |= oddIsNull ? 0x40L : 0x20L;
            } else {
                oddIsNull = false;
            }
        } else {
            locked = false;
            notLocked = false;
            oddIsNull = false;
        }

        float ivLockedAlpha = 0.0f;
        // Example: with a null odd the flag read gives locked false, then oddIsNull forces locked
        // true, so ivLocked gets alpha 1 and tvOdd is marked locked.
        if ((dirtyFlags & 0x15L) != 0) {
            // a missing odd is shown as locked
            if (oddIsNull) {
                locked = true;
            }
            dirtyFlags |= locked ? 0x4000L : 0x2000L;
            if (locked) {
                ivLockedAlpha = 1.0f;
            }
        } else {
            locked = false;
        }

        // The cell counts as usable only when the odd exists and its show-locked flag is false. A
        // null odd keeps this false even though notLocked is true.
        boolean unlockedWithOdd = (dirtyFlags & 0x100L) != 0 && odd != null;
        if ((dirtyFlags & 0x17L) != 0) {
            if (!notLocked) {
                unlockedWithOdd = false;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                dirtyFlags |= unlockedWithOdd ? 0x400L : 0x200L;
            }
            dirtyFlags |= unlockedWithOdd ? 0x1000L : 0x800L;
        } else {
            unlockedWithOdd = false;
        }

        boolean clickable = false;
        if ((dirtyFlags & 0x400L) != 0) {
            // A placeholder odd stays non-clickable even when unlocked. For example, an unlocked
            // odd with placeHolder false gives true; with placeHolder true it gives false.
            clickable = !(odd != null ? odd.getPlaceHolder() : false);
        }

        boolean mShowLottieWhenOddChangedGet = false;
        // 0x1000 is set only when the cell is unlocked with an odd, so only then is the animation
        // flag read and registered.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableBoolean mShowLottieWhenOddChanged = null;
            if (odd != null) {
                mShowLottieWhenOddChanged = odd.getShowLottieWhenOddChanged();
            }
            updateRegistration(1, mShowLottieWhenOddChanged);
            if (mShowLottieWhenOddChanged != null) {
                mShowLottieWhenOddChangedGet = mShowLottieWhenOddChanged.get();
            }
        }

        if ((dirtyFlags & 0x15L) == 0 || !unlockedWithOdd) {
            clickable = false;
        }
        if ((dirtyFlags & 0x17L) != 0 && unlockedWithOdd) {
            lottieVisible = mShowLottieWhenOddChangedGet;
        }

        // Click state, locked text and icon alpha are written only for the odd, locked-flag or
        // full-pass bits, never for an animation-flag change alone.
        if ((dirtyFlags & 0x15L) != 0) {
            this.actionComboSelected.setClickable(clickable);
            BindingsKt.setLocked(this.tvOdd, locked);
            // api target 11
            if (getBuildSdkInt() >= 11) {
                this.ivLocked.setAlpha(ivLockedAlpha);
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // Receives the odd's animation flag only when the cell is unlocked with an odd. Any
            // locked or null-odd state passes false.
            BindingsKt.setVisibleUnless(this.lottieOddChanged, lottieVisible);
        }
    }
}
