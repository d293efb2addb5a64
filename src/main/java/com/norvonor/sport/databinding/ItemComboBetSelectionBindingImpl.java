/*
 * Keeps the views of one combo bet selection row in step with a bet selection object. Setting the
 * selection, or a change to one of its four observable values, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears the bits, reads the current values and
 * updates only the views whose inputs changed. Each pass moves the observable listeners to the
 * current selection's objects through updateRegistration, so the row follows whichever selection
 * was set last.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel;
import com.norvonor.sport.ui.widget.BetAmountInputEditText;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

public class ItemComboBetSelectionBindingImpl extends ItemComboBetSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView tvBetCount;
    @NonNull
    private final TextView tvLimit;

    /**
     * mapBindings finds the five views of the layout and returns them in an array: 0 container, 1
     * title, 2 count, 3 limit, 4 amount input.
     */
    public ItemComboBetSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemComboBetSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots, matching the four updateRegistration ids used in
        // executeBindings.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[0]
            , (BetAmountInputEditText) bindings[4]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.inputEditText.setTag(null);
        this.tvBetCount = (TextView) bindings[2];
        this.tvBetCount.setTag(null);
        this.tvLimit = (TextView) bindings[3];
        this.tvLimit.setTag(null);
        this.tvSingleBetTitle.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of mDirtyFlags with 0x40, so the first pass
        // binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit and falls in every mask tested in executeBindings
                // (0x5f, 0x5a, 0x50), so every view is rebound.
                mDirtyFlags = 0x40L;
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

    /**
     * Routes a variable by its BR id; false tells the caller that this layout has no variable with
     * that id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setM((IBet.BetSelection) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ComboBetDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model: no dirty bit is set, no rebind is requested, and no view in
     * executeBindings depends on it.
     */
    public void setViewModel(@Nullable ComboBetDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    /**
     * Sets bit 0x10, which lies in all three masks, so a new selection redraws the title, count,
     * limit and amount input.
     */
    public void setM(@Nullable IBet.BetSelection M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMLoseFocusWhenFocusChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMMaxBetAmountObservable((ObservableDouble) object, fieldId);
            case 2 :
                return onChangeMInputBetAmount((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeMMinBetAmountObservable((ObservableDouble) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMLoseFocusWhenFocusChanged(ObservableBoolean MLoseFocusWhenFocusChanged, int fieldId) {
        // These observable types report a new value with BR._all. A true result asks for a rebind,
        // and the bit set here selects which views executeBindings refreshes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMaxBetAmountObservable(ObservableDouble MMaxBetAmountObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMInputBetAmount(ObservableField<String> MInputBetAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMMinBetAmountObservable(ObservableDouble MMinBetAmountObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IBet.BetSelection m = mM;
        String betSelectionComboSelection = null;
        String tvLimitText = null;
        ObservableField<String> betSelectionInputBetAmount = null;
        ObservableDouble betSelectionMinBetAmountObservable = null;
        String tvBetCountText = null;
        double minBetAmount = 0.0;
        ObservableBoolean betSelectionLoseFocusWhenFocusChanged = null;
        int betSelectionNoOfCombination = 0;
        boolean loseFocus = false;
        double maxBetAmount = 0.0;
        String inputEditTextHint = null;
        ObservableDouble betSelectionMaxBetAmountObservable = null;
        String betSelectionInputBetAmountGet = null;

        // 0x5f covers the four observable bits, the selection bit 0x10 and the full-refresh bit
        // 0x40; any of them means the selection's values must be read again.
        if ((dirtyFlags & 0x5fL) != 0) {

                // With a null selection all four observables stay null. updateRegistration then
                // drops the old listeners, and the defaults apply: no focus loss, minimum and
                // maximum 0.0, and a null amount.
                if (m != null) {
                    // read m.loseFocusWhenFocusChanged
                    betSelectionLoseFocusWhenFocusChanged = m.getLoseFocusWhenFocusChanged();
                    // read m.maxBetAmountObservable
                    betSelectionMaxBetAmountObservable = m.getMaxBetAmountObservable();
                    // read m.inputBetAmount
                    betSelectionInputBetAmount = m.getInputBetAmount();
                    // read m.minBetAmountObservable
                    betSelectionMinBetAmountObservable = m.getMinBetAmountObservable();
                }


                updateRegistration(0, betSelectionLoseFocusWhenFocusChanged);
                updateRegistration(1, betSelectionMaxBetAmountObservable);
                updateRegistration(2, betSelectionInputBetAmount);
                updateRegistration(3, betSelectionMinBetAmountObservable);


                if (betSelectionLoseFocusWhenFocusChanged != null) {
                    // read m.loseFocusWhenFocusChanged.get()
                    loseFocus = betSelectionLoseFocusWhenFocusChanged.get();
                }
                if (betSelectionMaxBetAmountObservable != null) {
                    // read m.maxBetAmountObservable.get()
                    maxBetAmount = betSelectionMaxBetAmountObservable.get();
                }
                if (betSelectionInputBetAmount != null) {
                    // read m.inputBetAmount.get()
                    betSelectionInputBetAmountGet = betSelectionInputBetAmount.get();
                }
                if (betSelectionMinBetAmountObservable != null) {
                    // read m.minBetAmountObservable.get()
                    minBetAmount = betSelectionMinBetAmountObservable.get();
                }
                // Example: a new maximum sets 0x2, and 0x2 & 0x5a is nonzero, so the limit text is
                // rebuilt; a typed amount sets 0x4, and 0x4 & 0x5a is 0, so the limit text is left
                // as it is.
                if ((dirtyFlags & 0x5aL) != 0) {
                    tvLimitText = String.format(tvLimit.getResources().getString(R.string.text_combo_bet_amount_limited), minBetAmount, maxBetAmount);
                }
                // The hint uses the same string resource and the same minimum and maximum as the
                // limit text, but it is rebuilt on every pass through this block.
                inputEditTextHint = String.format(inputEditText.getResources().getString(R.string.text_combo_bet_amount_limited), minBetAmount, maxBetAmount);
                // 0x50 holds only the selection and full-refresh bits, because the combination
                // name and count are plain getters with no listener. A change to them shows only
                // after the selection is set again or everything is invalidated.
                if ((dirtyFlags & 0x50L) != 0) {

                        if (m != null) {
                            // read m.comboSelection
                            betSelectionComboSelection = m.getComboSelection();
                            // read m.noOfCombination
                            betSelectionNoOfCombination = m.getNoOfCombination();
                        }

                        // With no selection, the count passed to the format is 0.
                        tvBetCountText = String.format(tvBetCount.getResources().getString(R.string.text_bet_count), betSelectionNoOfCombination);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5fL) != 0) {
            // Runs for any bit in 0x5f, so editing the amount also reapplies the focus flag and
            // the hint.
            BetAmountInputEditText.bindBetAmountInput(this.inputEditText, loseFocus, betSelectionInputBetAmountGet, inputEditTextHint, false);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewAdapter.bindText(this.tvBetCount, tvBetCountText);
            TextViewAdapter.bindText(this.tvSingleBetTitle, betSelectionComboSelection);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            TextViewAdapter.bindText(this.tvLimit, tvLimitText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): m.loseFocusWhenFocusChanged
        flag 1 (0x2L): m.maxBetAmountObservable
        flag 2 (0x4L): m.inputBetAmount
        flag 3 (0x8L): m.minBetAmountObservable
        flag 4 (0x10L): m
        flag 6 (0x40L): null
    flag mapping end*/
}
