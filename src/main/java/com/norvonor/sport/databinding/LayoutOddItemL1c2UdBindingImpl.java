/*
 * Binds one Market.Odd to the cell's views: the lock icon's alpha, tvOdd's visibility, the Lottie
 * view, and whether actionComboSelected is clickable. Setting the odd, or a change to either of
 * its two ObservableBoolean fields, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and redoes only the updates
 * they affect. Bit 0x1 marks showLockedView, 0x2 showLottieWhenOddChanged, 0x4 the odd itself and
 * 0x10 a full invalidate. Higher bits record, in a local copy only, which branch each condition
 * took.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.pages.detail.widget.HandicapItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

public class LayoutOddItemL1c2UdBindingImpl extends LayoutOddItemL1c2UdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression; mapBindings stores tv_bet_type at index
        // 5 and fl_bottom at index 6 of the seven-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bet_type, 5);
        sViewsWithIds.put(R.id.fl_bottom, 6);
    }

    public LayoutOddItemL1c2UdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutOddItemL1c2UdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the number of observable slots: slot 0 for showLockedView and slot 1 for
        // showLottieWhenOddChanged, the same numbers onFieldChange switches on.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[2]
            , (LottieAnimationView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // Clears the tags mapBindings used to find these views.
        this.actionComboSelected.setTag(null);
        this.container.setTag(null);
        this.ivLocked.setTag(null);
        this.lottieOddChanged.setTag(null);
        this.tvOdd.setTag(null);
        setRootTag(root);
        // With no odd set yet, the first pass treats the cell as locked: ivLocked gets alpha 1 and
        // setGoneWhen receives true for tvOdd.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 lies inside both masks 0x17 and 0x15 and
                // so forces every update in executeBindings.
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
        // Bit 0x4 also lies in both masks, so a new odd recomputes all four view updates.
        this.mM = MainModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable HandicapItemView View) {
        // The view is only stored: no bit is set and no rebind is requested, since executeBindings
        // never reads it.
        this.mView = View;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind; any unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMainModelShowLockedView((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMainModelShowLottieWhenOddChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainModelShowLockedView(ObservableBoolean MainModelShowLockedView, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so setting showLockedView marks bit 0x1.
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
        // The copy and the reset happen under one lock, so a bit set during this pass is kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean mainModelShowLockedView = null;
        Market.Odd mainModel = mM;
        boolean mainModelPlaceHolder = false;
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
                // Points slot 0's listener at the current odd's showLockedView; passing null
                // removes the earlier listener, so a replaced odd stops triggering rebinds.
                updateRegistration(0, mainModelShowLockedView);

                if (mainModelShowLockedView != null) {
                    // read mainModel.showLockedView.get()
                    mainModelShowLockedViewGet = mainModelShowLockedView.get();
                }

                // read !mainModel.showLockedView.get()
                notMainModelShowLockedViewGet = !mainModelShowLockedViewGet;
            if((dirtyFlags & 0x17L) != 0) {
                if(notMainModelShowLockedViewGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // The null check runs only for bits that affect the lock-related views (mask 0x15,
            // which excludes 0x2). It records 0x40 for a null odd and 0x20 for a present one.
            if ((dirtyFlags & 0x15L) != 0) {
                mainModelIsNull = mainModel == null;
                if(mainModelIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Example: an odd is present and showLockedView is false, so lockedOrNoModel is false and
        // ivLocked gets alpha 0. A null odd gives alpha 1 instead.
        if ((dirtyFlags & 0x15L) != 0) {

                // read mainModel == null || mainModel.showLockedView.get()
                lockedOrNoModel = mainModelIsNull || mainModelShowLockedViewGet;
                if(lockedOrNoModel) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                ivLockedAlpha = lockedOrNoModel ? 1.0f : 0.0f;
        }

        if ((dirtyFlags & 0x17L) != 0) {

                // read !mainModel.showLockedView.get() && mainModel != null
                unlockedWithModel = ((dirtyFlags & 0x100L) != 0) && mainModel != null && notMainModelShowLockedViewGet;
            if((dirtyFlags & 0x15L) != 0) {
                if(unlockedWithModel) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if(unlockedWithModel) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }

        // Holds the negation of getPlaceHolder, so it is true for an odd that is not a
        // placeholder.
        if ((dirtyFlags & 0x400L) != 0) {

                // read !mainModel.getPlaceHolder()
                mainModelPlaceHolder = !(mainModel != null ? mainModel.getPlaceHolder() : false);
        }

        if ((dirtyFlags & 0x1000L) != 0) {

                if (mainModel != null) {
                    // read mainModel.showLottieWhenOddChanged
                    mainModelShowLottieWhenOddChanged = mainModel.getShowLottieWhenOddChanged();
                }
                // Slot 1 is re-registered only in the unlocked case. A later change to the flag
                // sets 0x2, which reruns the lottie update without touching clickability, tvOdd or
                // alpha.
                updateRegistration(1, mainModelShowLottieWhenOddChanged);

                if (mainModelShowLottieWhenOddChanged != null) {
                    // read mainModel.showLottieWhenOddChanged.get()
                    mainModelShowLottieWhenOddChangedGet = mainModelShowLottieWhenOddChanged.get();
                }
        }

        // A locked or absent odd keeps lottieVisible false whatever the lottie flag says.
        if ((dirtyFlags & 0x17L) != 0 && unlockedWithModel) {
                lottieVisible = mainModelShowLottieWhenOddChangedGet;
        }

        if ((dirtyFlags & 0x15L) != 0) {

                // Example: an unlocked odd whose getPlaceHolder is true gives false here, so the
                // area is not clickable.
                this.actionComboSelected.setClickable(unlockedWithModel && mainModelPlaceHolder);
                BindingsKt.setGoneWhen(this.tvOdd, lockedOrNoModel);
               // View.setAlpha exists from API 11 onward, hence the SDK check.
               if(getBuildSdkInt() >= 11) {
                    this.ivLocked.setAlpha(ivLockedAlpha);
               }
        }

        if ((dirtyFlags & 0x17L) != 0) {

                // Runs for any of the four pending bits, including a lone 0x2.
                BindingsKt.setVisibleUnless(this.lottieOddChanged, lottieVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
