/*
 * Concrete binding that maps an odd's lock state onto the item views. A setM call, or a change in
 * one of the odd's two ObservableBoolean fields, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock, reads the odd, and sets
 * clickability, odd text visibility, lock icon alpha and the change animation. The lock flag is
 * watched in slot 0 and the animation flag in slot 1, and onFieldChange maps each slot back to its
 * bit.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class LayoutOddItemL1c2LrBindingImpl extends LayoutOddItemL1c2LrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_bet_type is found by id and stored at index 5, after the tagged views at 0 to 4,
        // which is why mapBindings is asked for six slots.
        sViewsWithIds.put(R.id.tv_bet_type, 5);
    }

    public LayoutOddItemL1c2LrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutOddItemL1c2LrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 gives the base class two watch slots, one per observable field; each cast follows
        // the index its view got in the bindings array.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only on the tagged views; tvBetType was matched by id, so it is left
        // alone.
        this.actionComboSelected.setTag(null);
        this.container.setTag(null);
        this.ivLocked.setTag(null);
        this.lottieOddChanged.setTag(null);
        this.tvOdd.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. With mM still null, executeBindings treats the odd as
        // locked: alpha 1f, tvOdd gets true, the action area is not clickable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside both the 0x17 and 0x15 masks, so every block in executeBindings
                // runs after this.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the all-ones start value held until the
            // constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this binding does not handle, so the caller can tell the
        // variable was not taken.
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd) variable);
        }
        else if (BR.view == variableId) {
            setView((com.norvonor.sport.ui.pages.detail.widget.HandicapItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable com.norvonor.sport.ui.pages.detail.widget.HandicapItemView View) {
        // Only stores the view: no dirty bit is set, no rebind is asked for, and executeBindings
        // never reads mView.
        this.mView = View;
    }
    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd M) {
        this.mM = M;
        synchronized(this) {
            // 0x4 lies in both masks, so a new odd refreshes every bound view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for the lock flag,
        // 1 for the animation flag.
        switch (localFieldId) {
            case 0 :
                return onChangeMShowLockedView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMShowLottieWhenOddChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMShowLockedView(androidx.databinding.ObservableBoolean MShowLockedView, int fieldId) {
        // Only a whole-object change (BR._all) dirties the binding; returning true reports that
        // the change affects the views.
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
                    // 0x2 is in 0x17 but not in 0x15, so a change in the animation flag alone
                    // reruns only the lottie path and leaves clickability, text and alpha as they
                    // were.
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
            // Copying and zeroing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd mainModel = this.mM;
        boolean mainModelShowLockedViewGet = false;
        androidx.databinding.ObservableBoolean mainModelShowLockedView = null;
        boolean notMainModelShowLockedViewGet = false;
        boolean mainModelIsNull = false;
        boolean mainModelIsNullMainModelShowLockedViewGet = false;
        float lockedViewAlpha = 0f;
        boolean notLockedAndHasModel = false;
        boolean mainModelShowLottieWhenOddChangedGet = false;
        androidx.databinding.ObservableBoolean mainModelShowLottieWhenOddChanged = null;
        boolean showLottie = false;

        if ((dirtyFlags & 0x17L) != 0) {

                if (mainModel != null) {
                    // read mainModel.showLockedView
                    mainModelShowLockedView = mainModel.getShowLockedView();
                }
                // Registering on every pass keeps slot 0 on the current odd's lock observable.
                updateRegistration(0, mainModelShowLockedView);

                if (mainModelShowLockedView != null) {
                    // read mainModel.showLockedView.get()
                    mainModelShowLockedViewGet = mainModelShowLockedView.get();
                }
            // read ! mainModel.showLockedView.get()
            notMainModelShowLockedViewGet = !mainModelShowLockedViewGet;
                // Bits from 0x20 upward live only in this local copy: 0x100 means unlocked, 0x80
                // locked.
                if((dirtyFlags & 0x17L) != 0) {
                    if(notMainModelShowLockedViewGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    mainModelIsNull = (mainModel) == (null);
                    if((dirtyFlags & 0x15L) != 0) {
                        // 0x40 marks a null odd and 0x20 a present one.
                        if(mainModelIsNull) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // read mainModel == null ? true : mainModel.showLockedView.get()
            mainModelIsNullMainModelShowLockedViewGet = mainModelIsNull ? true : mainModelShowLockedViewGet;
            if((dirtyFlags & 0x15L) != 0) {
                if(mainModelIsNullMainModelShowLockedViewGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if (mainModelIsNullMainModelShowLockedViewGet) {
                // Otherwise alpha stays 0f, so the lock icon is fully transparent for an unlocked
                // odd.
                lockedViewAlpha = 1f;
            }
        }
        // only an unlocked, existing odd can be selected
        notLockedAndHasModel = ((dirtyFlags & 0x100L) != 0) && mainModel != null;
        if ((dirtyFlags & 0x17L) != 0) {
            // Clears the result for a locked odd; the else branch covers passes where none of the
            // 0x17 bits is set.
            if (!notMainModelShowLockedViewGet) {
                notLockedAndHasModel = false;
            }
            if((dirtyFlags & 0x17L) != 0) {
                if(notLockedAndHasModel) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            notLockedAndHasModel = false;
        }
        // 0x400 is set only when notLockedAndHasModel is true, so for a locked or missing odd the
        // animation flag is not read and slot 1 is not re-registered in this pass.
        if ((dirtyFlags & 0x400L) != 0) {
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
        // Example: odd present, showLockedView false, showLottieWhenOddChanged true sets 0x100,
        // 0x20, 0x800 and 0x400, so showLottie is true; with showLockedView true it stays false.
        if ((dirtyFlags & 0x17L) != 0 && notLockedAndHasModel) {
            showLottie = mainModelShowLottieWhenOddChangedGet;
        }

        if ((dirtyFlags & 0x15L) != 0) {

            this.actionComboSelected.setClickable(notLockedAndHasModel);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.tvOdd, mainModelIsNullMainModelShowLockedViewGet);
            // View.setAlpha is only available from API 11, so older platforms skip the alpha
            // update.
            if (getBuildSdkInt() >= 11) {

                    this.ivLocked.setAlpha(lockedViewAlpha);
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Also runs on 0x2, so toggling the animation flag alone updates just this view.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.lottieOddChanged, showLottie);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
