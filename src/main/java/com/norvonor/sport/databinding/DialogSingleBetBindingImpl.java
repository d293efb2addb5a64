/*
 * Binds a SingleBetDialogViewModel to the views of the single-bet dialog. It pushes the model's
 * observable values into text, colour, alpha, visibility, keyboard and input widgets. Construction
 * resolves the layout's views into a 40-slot array, hands them to the superclass and marks
 * everything dirty. Later changes arrive through setViewModel, or through onFieldChange for any of
 * the fifteen observables read from the model, and each sets a bit in mDirtyFlags. executeBindings
 * then takes and clears those bits under the object lock, re-reads only the values whose bits are
 * set, re-registers listeners on them and writes the results to the matching views.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

/**
 * Dirty-bit layout used throughout: bits 0 to 14 belong one-to-one to the local field ids
 * registered in executeBindings (id n sets 1<<n), bit 15 (0x8000) means the view model was
 * replaced, and bit 16 (0x10000) means everything must be rebound. Every apply mask includes
 * 0x18000, so either of the two high bits runs every block.
 */
public class DialogSingleBetBindingImpl extends DialogSingleBetBinding  {

    /**
     * Null because this layout pulls in no other binding layouts, so mapBindings gets no include
     * information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry an id but no bound expression to array slots 19 to 39.
     * mapBindings uses this map to place those views; slots 0 to 18 hold the views that have bound
     * expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor reads for the same
        // view, or a view would be cast to the wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 19);
        sViewsWithIds.put(R.id.iv_title_logo, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.ll_balance, 22);
        sViewsWithIds.put(R.id.action_delete, 23);
        sViewsWithIds.put(R.id.ll_balance_loading, 24);
        sViewsWithIds.put(R.id.iv_balance_loading, 25);
        sViewsWithIds.put(R.id.lottie_balance, 26);
        sViewsWithIds.put(R.id.nsv, 27);
        sViewsWithIds.put(R.id.content, 28);
        sViewsWithIds.put(R.id.delete_container, 29);
        sViewsWithIds.put(R.id.action_item_delete, 30);
        sViewsWithIds.put(R.id.lottie_odd_changed, 31);
        sViewsWithIds.put(R.id.tv_at, 32);
        sViewsWithIds.put(R.id.iv_warn, 33);
        sViewsWithIds.put(R.id.tv_limit, 34);
        sViewsWithIds.put(R.id.rl_bottom, 35);
        sViewsWithIds.put(R.id.tv_place_bet, 36);
        sViewsWithIds.put(R.id.tv_accect_change, 37);
        sViewsWithIds.put(R.id.tv_amount_not_enough, 38);
        sViewsWithIds.put(R.id.tv_bet_count, 39);
    }

    /**
     * The size 40 must cover the highest slot used, which is 39 (tv_bet_count), or mapBindings
     * would have nowhere to put that view.
     */
    public DialogSingleBetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 passed up is the number of observable local fields, matching onFieldChange cases 0 to
     * 14 and dirty bits 0 to 14. Each array slot is cast to the widget type of the superclass
     * field in the same argument position, so the argument order must follow the superclass
     * constructor exactly.
     */
    private DialogSingleBetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[29]
            , (com.norvonor.sport.ui.widget.BetAmountInputEditText) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[33]
            , (com.norvonor.sport.ui.pages.bet.keyboard.KeyboardView) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (com.airbnb.lottie.LottieAnimationView) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[27]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.RelativeLayout) bindings[35]
            , (com.norvonor.sport.ui.pages.bet.FrameLayoutInterceptTouchEvent) bindings[0]
            , (android.widget.TextView) bindings[37]
            , (com.norvonor.sport.ui.widget.ripple.RippleButton) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[5]
            , (com.norvonor.runtime.widget.MarqueeTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the locator tags on the 19 views that hold bound expressions (slots 0 to 18) now
        // that mapBindings has found them. After this, those tags do not stay on the views.
        this.actionPlaceBet.setTag(null);
        this.inputEditText.setTag(null);
        this.keyboardView.setTag(null);
        this.llInput.setTag(null);
        this.llOddChanged.setTag(null);
        this.pbLoading.setTag(null);
        this.rootView.setTag(null);
        this.tvAddToCombo.setTag(null);
        this.tvBalance.setTag(null);
        this.tvBetOn.setTag(null);
        this.tvBetTypeName.setTag(null);
        this.tvLeagueName.setTag(null);
        this.tvLimitContent.setTag(null);
        this.tvMarketClosed.setTag(null);
        this.tvMatchInfo.setTag(null);
        this.tvMaxWin.setTag(null);
        this.tvOdd.setTag(null);
        this.tvOddsType.setTag(null);
        this.tvTotalBetAmount.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // Forces the first executeBindings to run every block even before a view model is set, so
        // all bound views start from the default values of the locals.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding object itself that the viewModel property changed, in
        // addition to scheduling the view rebind below.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBetOn((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelInterceptTouchEvent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelBetSelection2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInputBetAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLeagueName((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewModelOdd((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeViewModelBetTypeName((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeViewModelTotalBetAmount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewModelUserBalance((androidx.databinding.ObservableDouble) object, fieldId);
            case 9 :
                return onChangeViewModelMatchInfo((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onChangeViewModelCanComboSelection((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelMarketClosed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelKeyboardVisibilityObserver((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelTotalWinAmount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 14 :
                return onChangeViewModelBetSelection((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the value dirty only when the whole observable reports a change (BR._all), which is
     * what set() on the observable types used here sends. Any other fieldId returns false and
     * causes no rebind; the handlers below follow the same pattern, each with its own bit.
     */
    private boolean onChangeViewModelBetOn(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelBetOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the dimming alpha, the progress bar and the root's touch interception in one
     * block.
     */
    private boolean onChangeViewModelInterceptTouchEvent(androidx.databinding.ObservableBoolean ViewModelInterceptTouchEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBetSelection2(androidx.databinding.ObservableField<java.lang.String> ViewModelBetSelection2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputBetAmount(androidx.databinding.ObservableField<java.lang.String> ViewModelInputBetAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeagueName(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelLeagueName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOdd(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelOdd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBetTypeName(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelBetTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalBetAmount(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTotalBetAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 covers the balance; an ObservableDouble reports through the same BR._all path as
     * the field types.
     */
    private boolean onChangeViewModelUserBalance(androidx.databinding.ObservableDouble ViewModelUserBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMatchInfo(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelMatchInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanComboSelection(androidx.databinding.ObservableBoolean ViewModelCanComboSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarketClosed(androidx.databinding.ObservableBoolean ViewModelMarketClosed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is one of the three bits that share the bet-amount input block.
     */
    private boolean onChangeViewModelKeyboardVisibilityObserver(androidx.databinding.ObservableInt ViewModelKeyboardVisibilityObserver, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 rebuilds the formatted maximum-winnings text.
     */
    private boolean onChangeViewModelTotalWinAmount(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTotalWinAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBetSelection(androidx.databinding.ObservableField<java.lang.String> ViewModelBetSelection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the flags and resets them in one locked step. A change that lands while this pass
        // runs sets a fresh bit and schedules another pass instead of being lost between the read
        // and the clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when the view model is null or a block is skipped. With
        // a null model those defaults are what reach the views, for example empty text, 1.0f alpha
        // and a balance of 0.0.
        java.lang.String viewModelBetSelection2Get = null;
        java.lang.String viewModelInputBetAmountGet = null;
        int viewModelKeyboardVisibilityObserverGet = 0;
        java.lang.String viewModelBetSelectionGet = null;
        float valueFloat = 0;
        double viewModelUserBalanceGet = 0.0;
        boolean viewModelInterceptTouchEventGet = false;
        boolean viewModelCanComboSelectionGet = false;
        java.lang.CharSequence viewModelLeagueNameGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelBetOn = null;
        androidx.databinding.ObservableInt viewModelKeyboardVisibilityObserver = null;
        com.welvarix.sport.sdk.core.utils.binding.BindingListener viewModelCollapseKeyboardClickListener = null;
        java.lang.String viewModelOddsType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputBetAmount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBetSelection = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBetSelection2 = null;
        boolean viewModelMarketClosedIsTrue = false;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTotalWinAmount = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelBetTypeName = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelLeagueName = null;
        java.lang.CharSequence viewModelMatchInfoGet = null;
        androidx.databinding.ObservableBoolean viewModelInterceptTouchEvent = null;
        boolean viewModelMatchInfoEmpty = false;
        com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel viewModel = mViewModel;
        androidx.databinding.ObservableDouble viewModelUserBalance = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelMatchInfo = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTotalBetAmount = null;
        androidx.databinding.ObservableBoolean viewModelCanComboSelection = null;
        int viewModelCanComboSelectionTextColor = 0;
        boolean viewModelKeyboardVisibilityObserverGetIsGone = false;
        java.lang.CharSequence viewModelTotalWinAmountGet = null;
        boolean viewModelMarketClosedNot = false;
        androidx.databinding.ObservableBoolean viewModelMarketClosed = null;
        java.lang.CharSequence viewModelOddGet = null;
        java.lang.CharSequence viewModelBetOnGet = null;
        java.lang.CharSequence viewModelBetTypeNameGet = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelOdd = null;
        java.lang.CharSequence viewModelTotalBetAmountGet = null;
        java.lang.String formatStringRes = null;

        // 0x1ffff covers bits 0 to 16, so the read stage runs if any known bit is set.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // 0x18002 is the intercept bit 0x2 plus the view-model and rebind-all bits.
            if((dirtyFlags & 0x18002L) != 0) {

                if (viewModel != null) {
                    // read viewModel.interceptTouchEvent
                    viewModelInterceptTouchEvent = viewModel.getInterceptTouchEvent();
                }
                // Moves listener slot 1 onto the observable just read, detaching it from any
                // earlier instance, or detaches it if the value is null. Later changes then come
                // back through onFieldChange with id 1.
                updateRegistration(1, viewModelInterceptTouchEvent);


                // A null observable leaves the flag false, which gives an alpha of 1.0f, for
                // example 0.7f when true and 1.0f when false.
                if (viewModelInterceptTouchEvent != null) {
                    // read viewModel.interceptTouchEvent.get()
                    viewModelInterceptTouchEventGet = viewModelInterceptTouchEvent.get();
                }
                if((dirtyFlags & 0x18002L) != 0) {
                    if(viewModelInterceptTouchEventGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read viewModel.interceptTouchEvent.get() ? 0.7f : 1.0f
                valueFloat = ((viewModelInterceptTouchEventGet) ? (0.7f) : (1.0f));
            }
            // Bit 0x4 refreshes only the limit text from the second bet-selection field.
            if((dirtyFlags & 0x18004L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getBetSelection2()
                            viewModelBetSelection2 = viewModel.getBetSelection2();
                        }
                        updateRegistration(2, viewModelBetSelection2);


                        if (viewModelBetSelection2 != null) {
                            // read viewModel.getBetSelection2().get()
                            viewModelBetSelection2Get = viewModelBetSelection2.get();
                        }
            }
            // 0x1d008 combines bits 3 (input amount), 12 (keyboard visibility) and 14 (bet
            // selection), because one adapter call takes all three. For example, a keyboard change
            // sets 0x1000, and 0x1000 & 0x1d008 is non-zero, so the amount and selection are
            // re-read too and the adapter always gets a matching set.
            if((dirtyFlags & 0x1d008L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getInputBetAmount()
                            viewModelInputBetAmount = viewModel.getInputBetAmount();
                            // read viewModel.getKeyboardVisibilityObserver()
                            viewModelKeyboardVisibilityObserver = viewModel.getKeyboardVisibilityObserver();
                            // read viewModel.getBetSelection()
                            viewModelBetSelection = viewModel.getBetSelection();
                        }
                        // All three registrations run together because the block re-reads all
                        // three observables whichever bit triggered it.
                        updateRegistration(3, viewModelInputBetAmount);
                        updateRegistration(12, viewModelKeyboardVisibilityObserver);
                        updateRegistration(14, viewModelBetSelection);


                        if (viewModelInputBetAmount != null) {
                            // read viewModel.getInputBetAmount().get()
                            viewModelInputBetAmountGet = viewModelInputBetAmount.get();
                        }


                        // With a null observable the value stays 0, which is not View.GONE (8), so
                        // the input adapter receives false.
                        if (viewModelKeyboardVisibilityObserver != null) {
                            // read viewModel.getKeyboardVisibilityObserver().get()
                            viewModelKeyboardVisibilityObserverGet = viewModelKeyboardVisibilityObserver.get();
                        }


                        if (viewModelBetSelection != null) {
                            // read viewModel.getBetSelection().get()
                            viewModelBetSelectionGet = viewModelBetSelection.get();
                        }


                // read viewModel.keyboardVisibilityObserver.get() == View.GONE
                viewModelKeyboardVisibilityObserverGetIsGone = viewModelKeyboardVisibilityObserverGet == android.view.View.GONE;
            }
            // Bit 0x10 refreshes the league name text only.
            if((dirtyFlags & 0x18010L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getLeagueName()
                            viewModelLeagueName = viewModel.getLeagueName();
                        }
                        updateRegistration(4, viewModelLeagueName);


                        if (viewModelLeagueName != null) {
                            // read viewModel.getLeagueName().get()
                            viewModelLeagueNameGet = viewModelLeagueName.get();
                        }
            }
            // Bit 0x20 refreshes the odd text only.
            if((dirtyFlags & 0x18020L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getOdd()
                            viewModelOdd = viewModel.getOdd();
                        }
                        updateRegistration(5, viewModelOdd);


                        if (viewModelOdd != null) {
                            // read viewModel.getOdd().get()
                            viewModelOddGet = viewModelOdd.get();
                        }
            }
            // Bit 0x1 refreshes the bet-on text only.
            if((dirtyFlags & 0x18001L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getBetOn()
                            viewModelBetOn = viewModel.getBetOn();
                        }
                        updateRegistration(0, viewModelBetOn);


                        if (viewModelBetOn != null) {
                            // read viewModel.getBetOn().get()
                            viewModelBetOnGet = viewModelBetOn.get();
                        }
            }
            // The collapse listener and odds type are read through plain getters and never
            // registered. They refresh only when a new view model is set or everything is
            // invalidated, not when they change inside the model.
            if((dirtyFlags & 0x18000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.collapseKeyboardClickListener
                    viewModelCollapseKeyboardClickListener = viewModel.getCollapseKeyboardClickListener();

                    // read viewModel.oddsType
                    viewModelOddsType = viewModel.getOddsType();
                }
            }
            // Bit 0x40 refreshes the bet type name text only.
            if((dirtyFlags & 0x18040L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getBetTypeName()
                            viewModelBetTypeName = viewModel.getBetTypeName();
                        }
                        updateRegistration(6, viewModelBetTypeName);


                        if (viewModelBetTypeName != null) {
                            // read viewModel.getBetTypeName().get()
                            viewModelBetTypeNameGet = viewModelBetTypeName.get();
                        }
            }
            // Bit 0x80 re-reads the total bet amount, which feeds two adapter calls on the same
            // view.
            if((dirtyFlags & 0x18080L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getTotalBetAmount()
                            viewModelTotalBetAmount = viewModel.getTotalBetAmount();
                        }
                        updateRegistration(7, viewModelTotalBetAmount);


                        if (viewModelTotalBetAmount != null) {
                            // read viewModel.getTotalBetAmount().get()
                            viewModelTotalBetAmountGet = viewModelTotalBetAmount.get();
                        }
            }
            // A null observable leaves the balance at 0.0, and that value is still passed to
            // formatAmount.
            if((dirtyFlags & 0x18100L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getUserBalance()
                            viewModelUserBalance = viewModel.getUserBalance();
                        }
                        updateRegistration(8, viewModelUserBalance);


                        if (viewModelUserBalance != null) {
                            // read viewModel.getUserBalance().get()
                            viewModelUserBalanceGet = viewModelUserBalance.get();
                    }
            }
            // TextUtils.isEmpty is true for both null and empty text, so a missing model,
            // observable or value all make tvMatchInfo's setGoneWhen flag true.
            if((dirtyFlags & 0x18200L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getMatchInfo()
                            viewModelMatchInfo = viewModel.getMatchInfo();
                        }
                        updateRegistration(9, viewModelMatchInfo);


                        if (viewModelMatchInfo != null) {
                            // read viewModel.getMatchInfo().get()
                            viewModelMatchInfoGet = viewModelMatchInfo.get();
                        }


                // read TextUtils.isEmpty(viewModel.getMatchInfo().get())
                viewModelMatchInfoEmpty = android.text.TextUtils.isEmpty(viewModelMatchInfoGet);
            }
            // The colour is resolved from tvAddToCombo's own resources. A false flag, including
            // the null-model default, selects color_text_secondary and also disables the view
            // below.
            if((dirtyFlags & 0x18400L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getCanComboSelection()
                            viewModelCanComboSelection = viewModel.getCanComboSelection();
                        }
                        updateRegistration(10, viewModelCanComboSelection);


                        if (viewModelCanComboSelection != null) {
                            // read viewModel.getCanComboSelection().get()
                            viewModelCanComboSelectionGet = viewModelCanComboSelection.get();
                    }
                if((dirtyFlags & 0x18400L) != 0) {
                    if(viewModelCanComboSelectionGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.getCanComboSelection().get() ? @color/color_edit_text : @color/color_text_secondary
                viewModelCanComboSelectionTextColor = ((viewModelCanComboSelectionGet) ? (getColorFromResource(tvAddToCombo, R.color.color_edit_text)) : (getColorFromResource(tvAddToCombo, R.color.color_text_secondary)));
            }
            // With a null model the closed flag stays false, so its negation is true; both are
            // kept because the views below take opposite senses.
            if((dirtyFlags & 0x18800L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getMarketClosed()
                            viewModelMarketClosed = viewModel.getMarketClosed();
                        }
                        updateRegistration(11, viewModelMarketClosed);


                        if (viewModelMarketClosed != null) {
                            // read viewModel.getMarketClosed().get()
                            viewModelMarketClosedIsTrue = viewModelMarketClosed.get();
                    }


                // read !viewModel.getMarketClosed().get()
                viewModelMarketClosedNot = !viewModelMarketClosedIsTrue;
            }
            // 0x1a000 is bit 13 plus the two high bits. The format string is fetched from
            // tvMaxWin's resources on each pass and filled with the current total win value, which
            // may be null.
            if((dirtyFlags & 0x1a000L) != 0) {



                        if (viewModel != null) {
                            // read viewModel.getTotalWinAmount()
                            viewModelTotalWinAmount = viewModel.getTotalWinAmount();
                        }
                        updateRegistration(13, viewModelTotalWinAmount);


                        if (viewModelTotalWinAmount != null) {
                            // read viewModel.getTotalWinAmount().get()
                            viewModelTotalWinAmountGet = viewModelTotalWinAmount.get();
                    }


                // read String.format(@string/text_maximum_winnings_,viewModel.getTotalWinAmount().get())
                formatStringRes = java.lang.String.format(tvMaxWin.getResources().getString(R.string.text_maximum_winnings_), viewModelTotalWinAmountGet);
            }
        }
        // Each apply mask equals the mask of the read block that filled its locals, so a view is
        // written only with values re-read in this pass. For example, a league change sets 0x10,
        // which passes only 0x18010, so only tvLeagueName is touched.
        if ((dirtyFlags & 0x18400L) != 0) {
            // The colour and the enabled state come from the same combo flag, so the text colour
            // and clickability change together.
            com.norvonor.sport.ui.extension.android.databinding.BindingAdaptersKt.setTextColorInt(this.tvAddToCombo, viewModelCanComboSelectionTextColor);
            this.tvAddToCombo.setEnabled(viewModelCanComboSelectionGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            // setAlpha exists from API 11, hence the guard. Both views receive the same value,
            // 0.7f while touch interception is on and 1.0f otherwise.
            if(getBuildSdkInt() >= 11) {
                this.actionPlaceBet.setAlpha(valueFloat);
                this.tvAddToCombo.setAlpha(valueFloat);
            }
            // The progress bar and the root's interception both take the raw flag, so they switch
            // in the same pass as the alpha.
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.pbLoading, viewModelInterceptTouchEventGet);
            com.norvonor.sport.ui.pages.bet.FrameLayoutInterceptTouchEvent.bindInterceptTouchEvent(this.rootView, viewModelInterceptTouchEventGet);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            // Hands the listener to KeyboardView's static binder; with a null model the listener
            // passed is null.
            com.norvonor.sport.ui.pages.bet.keyboard.KeyboardView.setCollapseKeyboardClickListener(this.keyboardView, viewModelCollapseKeyboardClickListener);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvOddsType, viewModelOddsType);
        }
        if ((dirtyFlags & 0x1d008L) != 0) {
            // Passes the gone test, the raw amount text, the selection and a fixed true in one
            // call, which is why the three inputs share one dirty mask.
            com.norvonor.sport.ui.widget.BetAmountInputEditText.bindBetAmountInput(this.inputEditText, viewModelKeyboardVisibilityObserverGetIsGone, viewModelInputBetAmountGet, viewModelBetSelectionGet, true);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvLeagueName, viewModelLeagueNameGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // Passes the raw double to formatAmount, which produces the balance text from it.
            com.norvonor.sport.ui.extension.android.databinding.BindingAdaptersKt.formatAmount(this.tvBalance, viewModelUserBalanceGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvOdd, viewModelOddGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvBetOn, viewModelBetOnGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvBetTypeName, viewModelBetTypeNameGet);
        }
        // Visibility and text are set together from the same read, so an empty value is both
        // hidden and cleared in one pass.
        if ((dirtyFlags & 0x18200L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.tvMatchInfo, viewModelMatchInfoEmpty);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvMatchInfo, viewModelMatchInfoGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            // The limit view shows the second selection field, not the first.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvLimitContent, viewModelBetSelection2Get);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            // Receives the already formatted maximum-winnings string, not the raw amount.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvMaxWin, formatStringRes);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            // Both calls get the same raw text; the formatting adapter runs second, after the
            // plain text is in place.
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.setText(this.tvTotalBetAmount, viewModelTotalBetAmountGet);
            com.norvonor.sport.ui.extension.android.databinding.BindingAdaptersKt.formatAmountFromText(this.tvTotalBetAmount, viewModelTotalBetAmountGet);
        }
        // One flag drives three views: llInput gets the closed flag through setGoneWhen,
        // llOddChanged gets its negation through setVisibleUnless, and tvMarketClosed gets the
        // closed flag through setVisibleUnless.
        if ((dirtyFlags & 0x18800L) != 0) {
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.llInput, viewModelMarketClosedIsTrue);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.llOddChanged, viewModelMarketClosedNot);
            com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.tvMarketClosed, viewModelMarketClosedIsTrue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
