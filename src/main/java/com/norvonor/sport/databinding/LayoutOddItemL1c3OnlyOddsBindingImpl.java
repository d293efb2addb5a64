/*
 * Keeps the odds-only cell in step with one Market.Odd. ivLocked's alpha and tvOdd's visibility
 * follow the lock state, actionComboSelected is clickable only for a present, unlocked odd, and
 * the Lottie view follows showLottieWhenOddChanged. setM and the listeners on the odd's two
 * ObservableBooleans OR bits 0x4, 0x1 and 0x2 into mDirtyFlags, and invalidateAll sets 0x10.
 * executeBindings takes and clears those bits, then uses mask 0x17 for work that depends on any of
 * them and mask 0x15 for work that a lone 0x2 does not affect.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.BR;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class LayoutOddItemL1c3OnlyOddsBindingImpl extends LayoutOddItemL1c3OnlyOddsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are mapped by id alone, so mapBindings fills all five slots from the layout
        // itself.
        sViewsWithIds = null;
    }

    public LayoutOddItemL1c3OnlyOddsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOddItemL1c3OnlyOddsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observable slot 0 is showLockedView and slot 1 is showLottieWhenOddChanged;
        // onFieldChange switches on the same numbers.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[3]
            );
        this.actionComboSelected.setTag(null);
        this.container.setTag(null);
        this.ivLocked.setTag(null);
        this.lottieOddChanged.setTag(null);
        this.tvOdd.setTag(null);
        setRootTag(root);
        // First pass with no odd: lockedOrNoModel is true, so ivLocked gets alpha 1, setGoneWhen
        // gets true for tvOdd, and the area is not clickable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing, since 0x10 alone satisfies both masks and
                // forces every update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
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

    @Override
    public void setM(@Nullable Market.Odd MainModel) {
        // Bit 0x4 lies in both masks, so a new odd recomputes all four view updates.
        this.mM = MainModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable HandicapItemView View) {
        // Stored only; it sets no bit and schedules no rebind.
        this.mView = View;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainModelShowLockedView((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMainModelShowLottieWhenOddChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainModelShowLockedView(ObservableBoolean MainModelShowLockedView, int fieldId) {
        // ObservableBoolean.set reports BR._all, which marks 0x1; returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainModelShowLottieWhenOddChanged(ObservableBoolean MainModelShowLottieWhenOddChanged, int fieldId) {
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
            // The copy and the reset happen under one lock, so a bit set during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean mainModelShowLockedView = null;
        Market.Odd mainModel = mM;
        ObservableBoolean mainModelShowLottieWhenOddChanged = null;
        boolean mainModelShowLottieWhenOddChangedGet = false;
        boolean mainModelShowLockedViewGet = false;
        boolean notMainModelShowLockedViewGet = false;
        boolean mainModelIsNull = false;
        boolean lockedOrNoModel = false;
        float ivLockedAlpha = 0.0f;
        boolean unlockedWithModel = false;
        boolean lottieVisible = false;

        if ((dirtyFlags & 0x17L) != 0) {

                if (mainModel != null) {
                    // read mainModel.showLockedView
                    mainModelShowLockedView = mainModel.getShowLockedView();
                }
                // Re-registers slot 0 on each relevant pass, so replacing the odd moves the
                // listener to the new odd's field.
                updateRegistration(0, mainModelShowLockedView);

                if (mainModelShowLockedView != null) {
                    // read mainModel.showLockedView.get()
                    mainModelShowLockedViewGet = mainModelShowLockedView.get();
                }

                // read !mainModel.showLockedView.get()
                notMainModelShowLockedViewGet = !mainModelShowLockedViewGet;
            // These bits are local only: 0x1000 means unlocked and 0x800 locked, then 0x400 a null
            // odd and 0x200 a present one. They never reach mDirtyFlags.
            if((dirtyFlags & 0x17L) != 0) {
                if(notMainModelShowLockedViewGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                mainModelIsNull = mainModel == null;
                if(mainModelIsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // read !mainModel.showLockedView.get() && mainModel != null
        unlockedWithModel = ((dirtyFlags & 0x1000L) != 0) && mainModel != null;

        if ((dirtyFlags & 0x15L) != 0) {

                // read mainModel == null || mainModel.showLockedView.get()
                lockedOrNoModel = mainModelIsNull || mainModelShowLockedViewGet;
                if(lockedOrNoModel) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                ivLockedAlpha = lockedOrNoModel ? 1.0f : 0.0f;
        }

        if ((dirtyFlags & 0x17L) != 0) {
            // Example: showLockedView is true, so notMainModelShowLockedViewGet is false.
            // unlockedWithModel becomes false, 0x20 is recorded, and the lottie field is not read.
            if (!notMainModelShowLockedViewGet) {
                unlockedWithModel = false;
            }
            if(unlockedWithModel) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        else {
            unlockedWithModel = false;
        }

        // Slot 1 is registered and read only for an unlocked odd; otherwise
        // mainModelShowLottieWhenOddChangedGet stays false.
        if ((dirtyFlags & 0x40L) != 0) {

                if (mainModel != null) {
                    // read mainModel.showLottieWhenOddChanged
                    mainModelShowLottieWhenOddChanged = mainModel.getShowLottieWhenOddChanged();
                }
                updateRegistration(1, mainModelShowLottieWhenOddChanged);

                if (mainModelShowLottieWhenOddChanged != null) {
                    // read mainModel.showLottieWhenOddChanged.get()
                    mainModelShowLottieWhenOddChangedGet = mainModelShowLottieWhenOddChanged.get();
                }
        }

        if ((dirtyFlags & 0x17L) != 0 && unlockedWithModel) {
                lottieVisible = mainModelShowLottieWhenOddChangedGet;
        }

        if ((dirtyFlags & 0x15L) != 0) {

                // Clickable exactly when the odd is present and unlocked; this layout has no
                // placeholder check.
                this.actionComboSelected.setClickable(unlockedWithModel);
                BindingsKt.setGoneWhen(this.tvOdd, lockedOrNoModel);
               // View.setAlpha exists from API 11 onward.
               if(getBuildSdkInt() >= 11) {
                    this.ivLocked.setAlpha(ivLockedAlpha);
               }
        }

        if ((dirtyFlags & 0x17L) != 0) {

                // Runs for any tracked bit, so a lone 0x2 updates the animation view without
                // touching clickability, tvOdd or alpha.
                BindingsKt.setVisibleUnless(this.lottieOddChanged, lottieVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
