/*
 * Concrete binding that turns an odd's lock state into view state for the odds-only item. setM and
 * changes in the odd's two ObservableBoolean fields each OR a bit into mDirtyFlags and request a
 * rebind. executeBindings clears the flags under the lock, then sets the frame's clickability, the
 * odd text visibility, the lock icon alpha and the animation view from those values. Slot 0
 * watches the lock flag and slot 1 the animation flag.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;

public class LayoutOddItemL1c2OnlyOddsBindingImpl extends LayoutOddItemL1c2OnlyOddsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone; all five are tagged, so mapBindings needs five slots and
        // no id table.
        sViewsWithIds = null;
    }

    public LayoutOddItemL1c2OnlyOddsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutOddItemL1c2OnlyOddsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watch slots, one for each observable field; the casts follow each view's index in
        // the bindings array.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.actionComboSelected.setTag(null);
        this.container.setTag(null);
        this.ivLocked.setTag(null);
        this.lottieOddChanged.setTag(null);
        this.tvOdd.setTag(null);
        setRootTag(root);
        // First full bind: with mM still null the item shows as locked, with alpha 1f, tvOdd given
        // true and the frame not clickable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside both 0x17 and 0x15, so the next pass recomputes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, including the all-ones value held before invalidateAll
            // first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A false result tells the caller that this binding does not handle that variable id.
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
        this.mView = View;
    }
    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd M) {
        this.mM = M;
        synchronized(this) {
            // 0x4 is in both masks, so replacing the odd refreshes clickability, text, alpha and
            // animation.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 and slot 1 are the indices used by updateRegistration below.
                return onChangeMShowLockedView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMShowLottieWhenOddChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMShowLockedView(androidx.databinding.ObservableBoolean MShowLockedView, int fieldId) {
        // Marks the lock bit only for a whole-object change (BR._all); returning true reports that
        // the views are affected.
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
                    // Because 0x2 is outside 0x15, a change in the animation flag alone recomputes
                    // only the lottie view.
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
            // Taking and zeroing the flags under the lock means a change that arrives mid-pass
            // leaves new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Odd mainModel = this.mM;
        boolean mainModelIsNull = false;
        boolean notMainModelShowLockedViewGet = false;
        boolean mainModelShowLockedViewGet = false;
        androidx.databinding.ObservableBoolean mainModelShowLockedView = null;
        androidx.databinding.ObservableBoolean mainModelShowLottieWhenOddChanged = null;
        boolean mainModelShowLottieWhenOddChangedGet = false;
        boolean notLockedAndHasModel = false;
        boolean mainModelIsNullMainModelShowLockedViewGet = false;
        float lockedViewAlpha = 0f;
        boolean showLottie = false;

        if ((dirtyFlags & 0x17L) != 0) {

                if (mainModel != null) {
                    // read mainModel.showLockedView
                    mainModelShowLockedView = mainModel.getShowLockedView();
                }
                // Re-registering each pass keeps slot 0 on the current odd's lock observable.
                updateRegistration(0, mainModelShowLockedView);

                if (mainModelShowLockedView != null) {
                    // read mainModel.showLockedView.get()
                    mainModelShowLockedViewGet = mainModelShowLockedView.get();
                }
            // read ! mainModel.showLockedView.get()
            notMainModelShowLockedViewGet = !mainModelShowLockedViewGet;
                if((dirtyFlags & 0x17L) != 0) {
                    // Pass-local bits use different values from the lr binding: 0x1000 means
                    // unlocked, 0x800 locked.
                    if(notMainModelShowLockedViewGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    mainModelIsNull = (mainModel) == (null);
                    if((dirtyFlags & 0x15L) != 0) {
                        if(mainModelIsNull) {
                                // 0x400 marks a null odd, 0x200 a present one.
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
        }
        // only an unlocked, existing odd can be selected
        notLockedAndHasModel = ((dirtyFlags & 0x1000L) != 0) && mainModel != null;
        if ((dirtyFlags & 0x15L) != 0) {
            // read mainModel == null ? true : mainModel.showLockedView.get()
            mainModelIsNullMainModelShowLockedViewGet = mainModelIsNull ? true : mainModelShowLockedViewGet;
            if((dirtyFlags & 0x15L) != 0) {
                if(mainModelIsNullMainModelShowLockedViewGet) {
                        // 0x100 means null or locked, 0x80 neither.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if (mainModelIsNullMainModelShowLockedViewGet) {
                lockedViewAlpha = 1f;
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // A locked odd clears the result; with no 0x17 bit set the else branch also leaves it
            // false.
            if (!notMainModelShowLockedViewGet) {
                notLockedAndHasModel = false;
            }
            if((dirtyFlags & 0x17L) != 0) {
                if(notLockedAndHasModel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            notLockedAndHasModel = false;
        }
        // 0x40 is set only for a present, unlocked odd, so otherwise the animation flag is not
        // read and slot 1 is not re-registered.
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
        // Example: odd present, unlocked, showLottieWhenOddChanged true gives 0x1000, 0x200, 0x80
        // and 0x40, so showLottie is true; a locked odd keeps it false.
        if ((dirtyFlags & 0x17L) != 0 && notLockedAndHasModel) {
            showLottie = mainModelShowLottieWhenOddChangedGet;
        }

        if ((dirtyFlags & 0x15L) != 0) {

            this.actionComboSelected.setClickable(notLockedAndHasModel);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.tvOdd, mainModelIsNullMainModelShowLockedViewGet);
            // View.setAlpha requires API 11, so older platforms skip it.
            if (getBuildSdkInt() >= 11) {

                    this.ivLocked.setAlpha(lockedViewAlpha);
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Also reached on 0x2 alone, so toggling the animation flag updates only this view.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.lottieOddChanged, showLottie);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
