/*
 * Concrete binding that renders one Market.Odd in the odd cell. It decides whether the odd is
 * locked, sets the click area's clickability, hides the odd text and shows the lock icon when
 * locked, and drives the Lottie view from the odd's change flag. The odd's two ObservableBoolean
 * flags are observed in slots 0 and 1. Their callbacks and setM OR bits into mDirtyFlags, and
 * executeBindings turns those bits into branch flags on a local copy before calling the view
 * setters.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class LayoutOddItemL1c1LrBindingImpl extends LayoutOddItemL1c1LrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_bet_type has an id but no bound expression, so it is found by id at slot 5 and,
        // unlike the other views, keeps its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bet_type, 5);
    }

    public LayoutOddItemL1c1LrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are 0 container, 1 click area, 2 lock icon, 3 odd text, 4 Lottie view and 5 bet-type
     * text; the 2 passed up is the number of observable slots.
     */
    private LayoutOddItemL1c1LrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.actionComboSelected.setTag(null);
        this.container.setTag(null);
        this.ivLocked.setTag(null);
        this.lottieOddChanged.setTag(null);
        this.tvOdd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x10 requests a full refresh and is part of both masks, 0x17 and 0x15, used in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10l;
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
            setM((Market.Odd) variable);
        }
        else if (BR.view == variableId) {
            setView((HandicapItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which is in both masks, so a new odd recomputes lock state, clickability and
     * the Lottie view. Slots 0 and 1 are re-pointed to the new odd's flags only during the next
     * pass.
     */
    @Override
    public void setM(@Nullable Market.Odd M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    /**
     * Stores the view only: no dirty bit, no notifyPropertyChanged and no rebind, and
     * executeBindings does not read it.
     */
    @Override
    public void setView(@Nullable HandicapItemView View) {
        this.mView = View;
    }

    /**
     * Slot 0 (showLockedView) maps to 0x1 and slot 1 (showLottieWhenOddChanged) to 0x2; only
     * BR._all notifications, which the observable fields send on set, mark the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMShowLockedView((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMShowLottieWhenOddChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMShowLockedView(ObservableBoolean MShowLockedView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMShowLottieWhenOddChanged(ObservableBoolean MShowLottieWhenOddChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x10 come from mDirtyFlags. Bits 0x20 to 0x1000 are set only on the
     * local copy to record which branch of each condition was taken, and only 0x100 and 0x400 are
     * read back.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Market.Odd m = mM;
        boolean mMShowLockedViewGet;
        boolean mMNotLocked;
        boolean mIsNull;
        boolean showLottie = false;

        // Every source change reaches this block because 0x17 holds all four source bits. A
        // missing odd or missing flag reads as not locked here, and 0x100 records the not-locked
        // case.
        if ((dirtyFlags & 0x17l) != 0) {
            ObservableBoolean mMShowLockedView = null;

            if (m != null) {
                // read m.showLockedView
                mMShowLockedView = m.getShowLockedView();
            }
            updateRegistration(0, mMShowLockedView);

            if (mMShowLockedView != null) {
                // read m.showLockedView.get()
                mMShowLockedViewGet = mMShowLockedView.get();
            }
            else {
                mMShowLockedViewGet = false;
            }
            // read !m.showLockedView.get()
            mMNotLocked = !mMShowLockedViewGet;
            if ((dirtyFlags & 0x17l) != 0) {
                if (!mMShowLockedViewGet) {
                    dirtyFlags |= 0x100l;
                }
                else {
                    dirtyFlags |= 0x80l;
                }
            }
            // The null test runs only for 0x15 (lock flag, new odd or full refresh); when just the
            // Lottie flag changed, mIsNull stays false.
            if ((dirtyFlags & 0x15l) != 0) {
                mIsNull = m == null;
                if ((dirtyFlags & 0x15l) != 0) {
                    dirtyFlags |= mIsNull ? 0x40l : 0x20l;
                }
            }
            else {
                mIsNull = false;
            }
        }
        else {
            mMShowLockedViewGet = false;
            mMNotLocked = false;
            mIsNull = false;
        }

        // locked when m is null or m.showLockedView.get()
        float ivLockedAlpha = 0f;
        // A null odd is forced to locked, so the lock icon gets alpha 1 and the odd text is
        // hidden. Example: m is null after invalidateAll, so dirtyFlags is 0x10 plus 0x100 from
        // above; mIsNull is true, the locked value becomes true and ivLockedAlpha is 1.0.
        if ((dirtyFlags & 0x15l) != 0) {
            if (mIsNull) {
                mMShowLockedViewGet = true;
            }
            if ((dirtyFlags & 0x15l) != 0) {
                dirtyFlags |= mMShowLockedViewGet ? 0x1000l : 0x800l;
            }
            if (mMShowLockedViewGet) {
                ivLockedAlpha = 1.0f;
            }
        }
        else {
            // On a Lottie-only change the lock value is reset here; the view setters that read it
            // sit under 0x15 and do not run in that case.
            mMShowLockedViewGet = false;
        }

        // clickable when m is not null and not locked
        boolean actionComboClickable = (dirtyFlags & 0x100l) != 0 && m != null;
        // Clickable needs the not-locked branch bit 0x100 and a non-null odd, and the mMNotLocked
        // check clears it when locked. Example: m set, showLockedView false, dirtyFlags 0x4, so
        // 0x100 is set, m is non-null, clickable is true and 0x400 is recorded.
        if ((dirtyFlags & 0x17l) != 0) {
            if (!mMNotLocked) {
                actionComboClickable = false;
            }
            if ((dirtyFlags & 0x17l) != 0) {
                if (actionComboClickable) {
                    dirtyFlags |= 0x400l;
                }
                else {
                    dirtyFlags |= 0x200l;
                }
            }
        }
        else {
            actionComboClickable = false;
        }

        boolean mMShowLottieWhenOddChangedGet = false;
        // The Lottie flag is read and slot 1 re-registered only on the clickable branch 0x400;
        // otherwise the flag stays false.
        if ((dirtyFlags & 0x400l) != 0) {
            ObservableBoolean mMShowLottieWhenOddChanged = null;

            if (m != null) {
                // read m.showLottieWhenOddChanged
                mMShowLottieWhenOddChanged = m.getShowLottieWhenOddChanged();
            }
            updateRegistration(1, mMShowLottieWhenOddChanged);

            if (mMShowLottieWhenOddChanged != null) {
                // read m.showLottieWhenOddChanged.get()
                mMShowLottieWhenOddChangedGet = mMShowLottieWhenOddChanged.get();
            }
        }
        // showLottie can only be true for a clickable odd; locked or null odds pass false.
        if ((dirtyFlags & 0x17l) != 0 && actionComboClickable) {
            showLottie = mMShowLottieWhenOddChangedGet;
        }

        // Clickability, odd-text visibility and lock alpha depend only on the lock flag, the odd
        // or a full refresh, so a change to the Lottie flag alone skips them.
        if ((dirtyFlags & 0x15l) != 0) {
            this.actionComboSelected.setClickable(actionComboClickable);
            BindingsKt.setInvisibleWhen(this.tvOdd, mMShowLockedViewGet);
            // View.setAlpha exists from API 11, so older platforms skip the alpha.
            if(getBuildSdkInt() >= 11) {
                this.ivLocked.setAlpha(ivLockedAlpha);
            }
        }
        // The Lottie view is refreshed for every source bit, including a change to the Lottie flag
        // alone.
        if ((dirtyFlags & 0x17l) != 0) {
            BindingsKt.setVisibleUnless(this.lottieOddChanged, showLottie);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
