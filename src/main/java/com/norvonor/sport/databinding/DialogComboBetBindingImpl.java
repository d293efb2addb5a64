/*
 * Maps the inflated combo bet dialog views into a slot table, then keeps them in step with the
 * view model through a bit mask of dirty flags. Replacing the model, a change in one of its
 * observable fields, or invalidateAll sets bits, and requestRebind later runs executeBindings.
 * That pass snapshots and clears the mask, re-reads only the values whose bits are set,
 * re-registers listeners on the observables it read, and writes the affected views. The included
 * footer binding gets the same view model and lifecycle owner and is rebound at the end of each
 * pass.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.bet.keyboard.KeyboardView;
import com.welvarix.sport.sdk.core.utils.binding.BindingListener;

/**
 * Dirty bits are: 0x1 platform, 0x2 interceptTouchEvent, 0x4 totalBetAmount, 0x8 userBalance, 0x10
 * totalBetCount, 0x20 footer binding, 0x40 totalWinAmount, 0x80 view model replaced, 0x100
 * everything invalidated. Each group in executeBindings tests its own bit together with 0x180.
 */
public class DialogComboBetBindingImpl extends DialogComboBetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 24 binding slots; the view in slot 3 (clBottom) contains
        // item_combo_bet_selection_footer, whose binding goes into slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(3, 
            new String[] {"item_combo_bet_selection_footer"},
            new int[] {11},
            new int[] {com.norvonor.sport.R.layout.item_combo_bet_selection_footer});
        // Views with an id but no binding expression get slots 12 to 23, so mapBindings can find
        // them by id; slots 0 to 10 hold views with expressions, found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 12);
        sViewsWithIds.put(R.id.iv_title_logo, 13);
        sViewsWithIds.put(R.id.tv_combo_count, 14);
        sViewsWithIds.put(R.id.ll_balance, 15);
        sViewsWithIds.put(R.id.action_delete_all, 16);
        sViewsWithIds.put(R.id.ll_balance_loading, 17);
        sViewsWithIds.put(R.id.iv_balance_loading, 18);
        sViewsWithIds.put(R.id.lottie_balance, 19);
        sViewsWithIds.put(R.id.nsv, 20);
        sViewsWithIds.put(R.id.list, 21);
        sViewsWithIds.put(R.id.loading_status_container, 22);
        sViewsWithIds.put(R.id.list_bet_selection, 23);
    }
    /**
     * These two TextViews have expressions but no id, so they are kept only here and not exposed
     * as public fields.
     */
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;

    public DialogComboBetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 24-entry array indexed by the slot
        // numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogComboBetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots used by updateRegistration and onFieldChange (ids 0
        // to 6); each cast takes the slot the layout assigned to that view.
        super(bindingComponent, root, 7
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.view.View) bindings[13]
            , (com.norvonor.sport.ui.pages.bet.keyboard.KeyboardView) bindings[4]
            , (com.norvonor.sport.databinding.ItemComboBetSelectionFooterBinding) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.ProgressBar) bindings[8]
            , (com.norvonor.sport.ui.pages.bet.FrameLayoutInterceptTouchEvent) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags on views with expressions, which were only needed to locate them
        // during mapBindings.
        this.actionPlaceBet.setTag(null);
        this.clBottom.setTag(null);
        this.keyboardView.setTag(null);
        // Makes the footer a child of this binding, so rebind requests from the footer are routed
        // through this one.
        setContainedBinding(this.layoutFooter);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.pbLoading.setTag(null);
        this.rootView.setTag(null);
        this.tvBalance.setTag(null);
        this.tvBetCount.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTotalBetAmount.setTag(null);
        // Stores this binding on the root view, so a later bind on that view returns this instance
        // instead of creating another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 appears in every mask tested in executeBindings,
                // so every group reruns. The footer keeps its own flags and is invalidated
                // separately.
                mDirtyFlags = 0x100L;
        }
        layoutFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is also reported when only the footer has changes that have not been
        // applied yet.
        if (layoutFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel ViewModel) {
        // The model is stored before the flag is set, so a pass started by requestRebind reads the
        // new model. Because 0x80 is in every mask, replacing the model refreshes every group.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same owner, so its observations follow the same lifecycle.
        layoutFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each case casts the object to the
        // type registered in that slot and marks its bit; true requests a rebind, and an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlatform((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelInterceptTouchEvent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTotalBetAmount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewModelUserBalance((androidx.databinding.ObservableDouble) object, fieldId);
            case 4 :
                return onChangeViewModelTotalBetCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeLayoutFooter((com.norvonor.sport.databinding.ItemComboBetSelectionFooterBinding) object, fieldId);
            case 6 :
                return onChangeViewModelTotalWinAmount((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlatform(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelPlatform, int fieldId) {
        // Only a whole-object change (BR._all), which the observable field types report when set,
        // marks the bit; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInterceptTouchEvent(androidx.databinding.ObservableBoolean ViewModelInterceptTouchEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalBetAmount(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTotalBetAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserBalance(androidx.databinding.ObservableDouble ViewModelUserBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalBetCount(androidx.databinding.ObservableField<java.lang.String> ViewModelTotalBetCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFooter(com.norvonor.sport.databinding.ItemComboBetSelectionFooterBinding LayoutFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalWinAmount(androidx.databinding.ObservableField<java.lang.CharSequence> ViewModelTotalWinAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleViewModelPlatformToString = null;
        java.lang.String viewModelTotalBetCountToString = null;
        java.lang.CharSequence viewModelTotalBetAmountGet = null;
        boolean viewModelTotalWinAmountIsCan = false;
        boolean viewModelInterceptTouchEventGet = false;
        BindingListener viewModelGetCollapseKeyboardClickListener = null;
        androidx.databinding.ObservableDouble viewModelUserBalance = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTotalBetAmount = null;
        com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel viewModel = mViewModel;
        java.lang.String mboundView6AndroidStringTextPlaceBet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTotalBetCount = null;
        java.lang.CharSequence viewModelTotalWinAmountGet = null;
        float viewModelInterceptTouchEventGetMboundView6AndroidJavaLangObjectFloat075f10 = 0;
        androidx.databinding.ObservableBoolean viewModelInterceptTouchEvent = null;
        double viewModelUserBalanceGet = 0.0;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelTotalWinAmount = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> viewModelPlatform = null;
        java.lang.CharSequence viewModelPlatformGet = null;
        java.lang.String viewModelTotalWinAmountAndroidStringTextBetCanWinMboundView7JavaLangObject = null;
        java.lang.String viewModelTotalBetCountAndroidStringTextBetCountTvBetCountJavaLangObject = null;

        // 0x181 means platform, model or full invalidation. Example: after setViewModel the mask
        // is 0x80, which meets every test below, so all groups run. A later set on totalBetAmount
        // alone gives 0x4, so only the 0x184 groups run and only tvTotalBetAmount is rewritten.
        if ((dirtyFlags & 0x181L) != 0) {



                if (viewModel != null) {
                    // read viewModel.platform
                    viewModelPlatform = viewModel.getPlatform();
                }
                // updateRegistration drops the listener on whatever observable held slot 0 before
                // and listens to this one; a null model passes null, leaving slot 0 without a
                // listener.
                updateRegistration(0, viewModelPlatform);


                if (viewModelPlatform != null) {
                    // read viewModel.platform.get()
                    viewModelPlatformGet = viewModelPlatform.get();
                }

            // A null model or platform is passed to the format as a null argument.
            viewModelTitleViewModelPlatformToString = java.lang.String.format(tvTitle.getResources().getString(R.string.text_combo_bet_title), viewModelPlatformGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {



                if (viewModel != null) {
                    // read viewModel.interceptTouchEvent
                    viewModelInterceptTouchEvent = viewModel.getInterceptTouchEvent();
                }
                updateRegistration(1, viewModelInterceptTouchEvent);


                if (viewModelInterceptTouchEvent != null) {
                    // read viewModel.interceptTouchEvent.get()
                    viewModelInterceptTouchEventGet = viewModelInterceptTouchEvent.get();
                }
            if((dirtyFlags & 0x182L) != 0) {
                if(viewModelInterceptTouchEventGet) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x200L;
                }
            }


                // Example: true gives the place-bet action an alpha of 0.75, false gives 1.
                viewModelInterceptTouchEventGetMboundView6AndroidJavaLangObjectFloat075f10 = ((viewModelInterceptTouchEventGet) ? (0.75f) : (1f));
                mboundView6AndroidStringTextPlaceBet = mboundView6.getResources().getString(R.string.text_place_bet);
        }
        // This read depends only on the model reference, hence the bare 0x180 mask, and no
        // observable is registered for it.
        if ((dirtyFlags & 0x180L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCollapseKeyboardClickListener()
                viewModelGetCollapseKeyboardClickListener = viewModel.getCollapseKeyboardClickListener();
            }
        }
        if ((dirtyFlags & 0x184L) != 0) {



                if (viewModel != null) {
                    // read viewModel.totalBetAmount
                    viewModelTotalBetAmount = viewModel.getTotalBetAmount();
                }
                updateRegistration(2, viewModelTotalBetAmount);


                if (viewModelTotalBetAmount != null) {
                    // read viewModel.totalBetAmount.get()
                    viewModelTotalBetAmountGet = viewModelTotalBetAmount.get();
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {



                if (viewModel != null) {
                    // read viewModel.userBalance
                    viewModelUserBalance = viewModel.getUserBalance();
                }
                updateRegistration(3, viewModelUserBalance);


                if (viewModelUserBalance != null) {
                    // read viewModel.userBalance.get()
                    viewModelUserBalanceGet = viewModelUserBalance.get();
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {



                if (viewModel != null) {
                    // read viewModel.totalBetCount
                    viewModelTotalBetCount = viewModel.getTotalBetCount();
                }
                updateRegistration(4, viewModelTotalBetCount);


                if (viewModelTotalBetCount != null) {
                    // read viewModel.totalBetCount.get()
                    viewModelTotalBetCountToString = viewModelTotalBetCount.get();
                }

            viewModelTotalBetCountAndroidStringTextBetCountTvBetCountJavaLangObject = java.lang.String.format(tvBetCount.getResources().getString(R.string.text_bet_count), viewModelTotalBetCountToString);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.totalWinAmount
                    viewModelTotalWinAmount = viewModel.getTotalWinAmount();
                }
                updateRegistration(6, viewModelTotalWinAmount);


                if (viewModelTotalWinAmount != null) {
                    // read viewModel.totalWinAmount.get()
                    viewModelTotalWinAmountGet = viewModelTotalWinAmount.get();
                }


                // compares contents with the "0" literal
                viewModelTotalWinAmountIsCan = !android.text.TextUtils.equals(viewModelTotalWinAmountGet, "0");

                // The text is formatted even when it will be hidden. The flag above is false only
                // for the exact text "0" and true for anything else, including null; for example
                // "0" gives false and "15.20" gives true.
                viewModelTotalWinAmountAndroidStringTextBetCanWinMboundView7JavaLangObject = java.lang.String.format(mboundView7.getResources().getString(R.string.text_bet_can_win), viewModelTotalWinAmountGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // View.setAlpha exists from API 11, so the alpha is written only when the reported
            // build SDK level is at least 11.
            if (getBuildSdkInt() >= 11) {

                    actionPlaceBet.setAlpha(viewModelInterceptTouchEventGetMboundView6AndroidJavaLangObjectFloat075f10);
            }
            TextViewAdapter.setText(this.mboundView6, mboundView6AndroidStringTextPlaceBet);
            BindingsKt.setVisibleUnless(this.pbLoading, viewModelInterceptTouchEventGet);
            // One flag drives three views: the action alpha, pbLoading via setVisibleUnless, and
            // the root frame via its static bind method.
            com.norvonor.sport.ui.pages.bet.FrameLayoutInterceptTouchEvent.bindInterceptTouchEvent(this.rootView, viewModelInterceptTouchEventGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            KeyboardView.setCollapseKeyboardClickListener(this.keyboardView, viewModelGetCollapseKeyboardClickListener);
            // The footer receives the model whenever it is replaced; the footer's own bindings run
            // in executeBindingsOn below.
            this.layoutFooter.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            BindingsKt.setVisibleUnless(this.mboundView7, viewModelTotalWinAmountIsCan);
            TextViewAdapter.setText(this.mboundView7, viewModelTotalWinAmountAndroidStringTextBetCanWinMboundView7JavaLangObject);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // The raw double is handed to formatAmount, and it is 0.0 when the model or its
            // observable is null.
            com.norvonor.sport.ui.extension.android.databinding.BindingAdaptersKt.formatAmount(this.tvBalance, viewModelUserBalanceGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewAdapter.setText(this.tvBetCount, viewModelTotalBetCountAndroidStringTextBetCountTvBetCountJavaLangObject);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewAdapter.setText(this.tvTitle, viewModelTitleViewModelPlatformToString);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewAdapter.setText(this.tvTotalBetAmount, viewModelTotalBetAmountGet);
        }
        // Runs the footer's pending bindings after this binding's own views, within the same pass.
        executeBindingsOn(layoutFooter);
    }
    // bit set of bound values that still have to be pushed to the views
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
