/*
 * Drives one odd cell from a Market.Odd: it marks the odd text locked, fades the lock icon in or
 * out, toggles clickability of the combo action and passes a flag to the change animation. setM
 * and the odd's two observed ObservableBoolean fields only OR bits into mDirtyFlags and request a
 * rebind; executeBindings then takes and clears those bits under the lock and recomputes. The cell
 * is clickable exactly when the odd exists and its show-locked flag is false. A placeholder odd
 * does not change that here.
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

public class LayoutOddItemL1c4UdBindingImpl extends LayoutOddItemL1c4UdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bet-type text is listed. Index 5 places it after the five tagged views 0 to 4
        // that carry expressions.
        sViewsWithIds.put(R.id.tv_bet_type, 5);
    }

    /**
     * 0x1 means the show-locked flag changed, 0x2 the animation flag changed, 0x4 a new odd was
     * set, and 0x10 requests a full pass. The all-ones start keeps hasPendingBindings true until
     * invalidateAll resets it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public LayoutOddItemL1c4UdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 sizes the bindings array: five tagged views plus tv_bet_type.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutOddItemL1c4UdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 matches the two slots in onFieldChange. Each cast takes the index that mapBindings
        // gave that view.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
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
        // Records this binding on the root so that binding the same view again returns it.
        setRootTag(root);
        // The first pass runs with a null odd, so the cell starts locked with an opaque icon and
        // is not clickable.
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
            // 0x10 hits both the 0x15 and 0x17 masks, so the next pass rewrites every bound view.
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
            // Any id other than m or view is reported as not belonging to this layout.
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
        // Notifies observers of this binding about m. A rebind is requested on every call, even
        // with the same odd.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable HandicapItemView View) {
        // No dirty bit and no rebind, and executeBindings does not use it, so changing it alone
        // leaves the views as they are.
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
        // Only BR._all, which ObservableBoolean sends on change, marks slot 0 dirty; other ids
        // return false.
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
            // Clearing under the lock lets concurrent changes queue new bits for the next pass.
            // The higher bits ORed below exist only in this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Market.Odd odd = this.mM;

        boolean lottieVisible = false;
        boolean locked;
        boolean notLocked;
        boolean oddIsNull;
        // 0x17 includes the animation-flag bit; the 0x15 checks below exclude it, so an
        // animation-flag change alone skips the click, lock and alpha writes.
        if ((dirtyFlags & 0x17L) != 0) {
            ObservableBoolean mShowLockedView = null;
            if (odd != null) {
                mShowLockedView = odd.getShowLockedView();
            }
            // Moves slot 0 to the current odd's flag. With a null odd it unregisters instead.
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
        // Example: a present odd whose show-locked flag is true gives locked true and alpha 1. A
        // present odd with the flag false gives alpha 0.
        if ((dirtyFlags & 0x15L) != 0) {
            // a missing odd is shown as locked
            if (oddIsNull) {
                locked = true;
            }
            dirtyFlags |= locked ? 0x1000L : 0x800L;
            if (locked) {
                ivLockedAlpha = 1.0f;
            }
        } else {
            locked = false;
        }

        // True only for a present odd whose show-locked flag is false. The notLocked check below
        // clears it for locked odds.
        boolean unlockedWithOdd = (dirtyFlags & 0x100L) != 0 && odd != null;
        if ((dirtyFlags & 0x17L) != 0) {
            if (!notLocked) {
                unlockedWithOdd = false;
            }
            // 0x400 is what later decides whether the animation flag is read.
            dirtyFlags |= unlockedWithOdd ? 0x400L : 0x200L;
        } else {
            unlockedWithOdd = false;
        }

        boolean mShowLottieWhenOddChangedGet = false;
        // The animation flag is read and slot 1 re-pointed only for an unlocked, present odd.
        // Otherwise slot 1 keeps its previous registration.
        if ((dirtyFlags & 0x400L) != 0) {
            ObservableBoolean mShowLottieWhenOddChanged = null;
            if (odd != null) {
                mShowLottieWhenOddChanged = odd.getShowLottieWhenOddChanged();
            }
            updateRegistration(1, mShowLottieWhenOddChanged);
            if (mShowLottieWhenOddChanged != null) {
                mShowLottieWhenOddChangedGet = mShowLottieWhenOddChanged.get();
            }
        }

        if ((dirtyFlags & 0x17L) != 0 && unlockedWithOdd) {
            lottieVisible = mShowLottieWhenOddChangedGet;
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // Unlike the click rule that skips placeholders, this passes unlockedWithOdd straight
            // through. For example, an unlocked present odd is clickable even if it is a
            // placeholder.
            this.actionComboSelected.setClickable(unlockedWithOdd);
            BindingsKt.setLocked(this.tvOdd, locked);
            // api target 11
            if (getBuildSdkInt() >= 11) {
                this.ivLocked.setAlpha(ivLockedAlpha);
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // The animation view gets false whenever the cell is locked or has no odd, and the
            // odd's flag otherwise.
            BindingsKt.setVisibleUnless(this.lottieOddChanged, lottieVisible);
        }
    }
}
