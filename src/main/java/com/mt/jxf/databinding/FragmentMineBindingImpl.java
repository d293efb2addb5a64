/*
 * Connects the views of this layout to a MineViewModel. The constructor resolves 78 view slots, a
 * bitmask of dirty flags records which values changed, and executeBindings reads and pushes only
 * the flagged values into views. The login LiveData sets the visibility of seven header views, the
 * user info level picks the VIP icon, and coupon count and coin balance fill two text views.
 * setViewModel observes the model as local field 3, while executeBindings registers the userInfo
 * and isLoggedIn LiveData as fields 0 and 1 each time it reads them. Later changes reach
 * onFieldChange, which sets a flag so the library schedules another executeBindings.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id to its slot in the bindings array, covering slots 10 to 77. Slots 0 to 9
     * are not listed, so mapBindings finds those views by the binding tags the layout gives them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so hasPendingBindings is true from construction; the constructor's
     * invalidateAll then replaces it with 0x40. Every later read and write happens under
     * synchronized (this).
     */
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts, so mapBindings fills slots only from tags and from the id
        // map below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_top_layout, 10);
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.ivRemind, 12);
        sViewsWithIds.put(R.id.red_number_view, 13);
        sViewsWithIds.put(R.id.nested_scroll_view, 14);
        sViewsWithIds.put(R.id.user_info_layout, 15);
        sViewsWithIds.put(R.id.tv_account_name, 16);
        sViewsWithIds.put(R.id.tv_balance, 17);
        sViewsWithIds.put(R.id.iv_account_balance_manage, 18);
        sViewsWithIds.put(R.id.ll_coupon, 19);
        sViewsWithIds.put(R.id.ll_integral, 20);
        sViewsWithIds.put(R.id.ivReceiveBenefits, 21);
        sViewsWithIds.put(R.id.dash_line, 22);
        sViewsWithIds.put(R.id.tvDeposit, 23);
        sViewsWithIds.put(R.id.tvWithdraw, 24);
        sViewsWithIds.put(R.id.tvTransfer, 25);
        sViewsWithIds.put(R.id.tvVip, 26);
        sViewsWithIds.put(R.id.ivPromo, 27);
        sViewsWithIds.put(R.id.tv_usual_tools, 28);
        sViewsWithIds.put(R.id.usual_data_layout, 29);
        sViewsWithIds.put(R.id.iv_usual_data, 30);
        sViewsWithIds.put(R.id.transaction_detail_layout, 31);
        sViewsWithIds.put(R.id.iv_transaction_detail, 32);
        sViewsWithIds.put(R.id.betRecordLayout, 33);
        sViewsWithIds.put(R.id.iv_bet_record, 34);
        sViewsWithIds.put(R.id.tv_square, 35);
        sViewsWithIds.put(R.id.my_collect_layout, 36);
        sViewsWithIds.put(R.id.iv_my_collect, 37);
        sViewsWithIds.put(R.id.match_result_search_layout, 38);
        sViewsWithIds.put(R.id.iv_match_result_search, 39);
        sViewsWithIds.put(R.id.shareLayout, 40);
        sViewsWithIds.put(R.id.iv_share, 41);
        sViewsWithIds.put(R.id.tv_sport_set, 42);
        sViewsWithIds.put(R.id.match_set_layout, 43);
        sViewsWithIds.put(R.id.iv_match_set, 44);
        sViewsWithIds.put(R.id.beginner_mode_layout, 45);
        sViewsWithIds.put(R.id.iv_beginner_mode, 46);
        sViewsWithIds.put(R.id.beginnerModelView, 47);
        sViewsWithIds.put(R.id.tv_system_set, 48);
        sViewsWithIds.put(R.id.odds_set_layout, 49);
        sViewsWithIds.put(R.id.iv_odds_set, 50);
        sViewsWithIds.put(R.id.handicap_select, 51);
        sViewsWithIds.put(R.id.tv_handicap_title, 52);
        sViewsWithIds.put(R.id.iv_down, 53);
        sViewsWithIds.put(R.id.vibration_set_layout, 54);
        sViewsWithIds.put(R.id.iv_vibration_set, 55);
        sViewsWithIds.put(R.id.vibration_switch, 56);
        sViewsWithIds.put(R.id.switch_theme_layout, 57);
        sViewsWithIds.put(R.id.iv_switch_theme, 58);
        sViewsWithIds.put(R.id.themeGroup, 59);
        sViewsWithIds.put(R.id.btn_light, 60);
        sViewsWithIds.put(R.id.btn_dark, 61);
        sViewsWithIds.put(R.id.btn_auto, 62);
        sViewsWithIds.put(R.id.tv_help, 63);
        sViewsWithIds.put(R.id.help_layout, 64);
        sViewsWithIds.put(R.id.iv_help, 65);
        sViewsWithIds.put(R.id.online_service_layout, 66);
        sViewsWithIds.put(R.id.iv_online, 67);
        sViewsWithIds.put(R.id.partnership_layout, 68);
        sViewsWithIds.put(R.id.iv_partnership, 69);
        sViewsWithIds.put(R.id.rules_layout, 70);
        sViewsWithIds.put(R.id.iv_rules, 71);
        sViewsWithIds.put(R.id.version_layout, 72);
        sViewsWithIds.put(R.id.iv_version, 73);
        sViewsWithIds.put(R.id.tv_version, 74);
        sViewsWithIds.put(R.id.iv_right, 75);
        sViewsWithIds.put(R.id.about_layout, 76);
        sViewsWithIds.put(R.id.iv_about, 77);
    }

    /**
     * Slot 0 (the root) and slot 6 are kept here because the base constructor takes no parameter
     * for them. Both lose their binding tag in the constructor, and plainTextView's visibility
     * follows the login flag.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView plainTextView;

    /**
     * mapBindings must walk the view tree before the base constructor runs, because every base
     * field is a cast element of its 78-slot result (indices 0 to 77).
     */
    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 78,
                        sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields (userInfo 0, isLoggedIn 1, MainviewModel 2,
        // viewModel 3, as dispatched in onFieldChange). Each cast slot must match the type and
        // position of the base constructor's parameter, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[76]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[47]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (android.widget.RadioButton) bindings[62]
                , (android.widget.RadioButton) bindings[61]
                , (android.widget.RadioButton) bindings[60]
                , (android.view.View) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
                , (android.widget.ImageView) bindings[77]
                , (android.widget.ImageView) bindings[18]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.ImageView) bindings[65]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[50]
                , (android.widget.ImageView) bindings[67]
                , (android.widget.ImageView) bindings[69]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[75]
                , (android.widget.ImageView) bindings[71]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.ImageView) bindings[58]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[73]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
                , (androidx.core.widget.NestedScrollView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
                , (com.norvonor.runtime.widget.RedCircleNumberView) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
                , (android.widget.RadioGroup) bindings[59]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[63]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[48]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[74]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[72]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
                , (com.kyleduo.switchbutton.SwitchButton) bindings[56]
        );
        // Clearing the tags that mapBindings used to locate slots 0 to 9 leaves each view's tag
        // free for other code.
        this.ivVipLevel.setTag(null);
        this.login.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.plainTextView = (android.widget.TextView) bindings[6];
        this.plainTextView.setTag(null);
        this.tvCouponCount.setTag(null);
        this.tvIntegralCount.setTag(null);
        this.tvLogin.setTag(null);
        this.tvLoginTime.setTag(null);
        this.tvRegister.setTag(null);
        this.tvUserName.setTag(null);
        // setRootTag links the root view to this binding so DataBindingUtil.getBinding can find
        // it; invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is flag 6, which every mask tested in executeBindings includes (0x7b, 0x68,
            // 0x49, 0x4a, 0x58). A full invalidation therefore rereads every value and rebinds
            // every view, and plain assignment is enough because this one bit reaches all of them.
            mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now, so
        // several invalidations in a row lead to one bind pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids come from BR; any other id leaves the binding unchanged and returns false.
        if (BR.MainviewModel == variableId) {
            setMainviewModel((com.mt.jxf.ui.main.MainViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.MineViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainviewModel(@Nullable com.mt.jxf.ui.main.MainViewModel Mainviewmodel) {
        // Only stores the reference: it registers no observer, sets no dirty bit and requests no
        // rebind, and executeBindings never reads mMainviewModel.
        this.mMainviewModel = Mainviewmodel;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.MineViewModel viewModel) {
        // Observes the model as local field 3, replacing any earlier registration in that slot, so
        // its property notifications arrive at onFieldChange case 3. Bit 0x8 is in every mask of
        // executeBindings, so a new model rereads all four values and re-registers its LiveData.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Lets listeners on this binding see that the viewModel variable changed; the rebind that
        // follows applies the new values to the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot the value was registered in. Returning true makes the library
        // schedule a rebind; false, as for any unknown slot, leaves the views alone.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUserInfo((androidx.lifecycle.LiveData<com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse>) object, fieldId);
            case 1:
                return onChangeViewModelLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeMainviewModel((com.mt.jxf.ui.main.MainViewModel) object, fieldId);
            case 3:
                return onChangeViewModel((com.mt.jxf.ui.mine.MineViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUserInfo(androidx.lifecycle.LiveData<com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse> ViewModelUserInfo, int fieldId) {
        // LiveData changes are reported with fieldId BR._all, which marks bit 0 so the next pass
        // rereads the userInfo value and its level.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoggedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 1 is only in masks 0x7b and 0x4a, so this reruns just the seven visibility
                // bindings and not the VIP icon or the counts.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMainviewModel(com.mt.jxf.ui.main.MainViewModel Mainviewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 is in none of the masks tested by executeBindings, so this flag schedules
                // a rebind that updates no view.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(com.mt.jxf.ui.mine.MineViewModel ViewModel, int fieldId) {
        // A change to the whole model marks bit 3, which rereads everything. A couponCount change
        // marks only 0x10 and reruns just the coupon text (mask 0x58), and a coinBalance change
        // marks 0x20 for the integral text (mask 0x68). Other property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.couponCount) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.coinBalance) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives while views
        // are being bound sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoggedInGetValueGetLevel = null;
        androidx.lifecycle.LiveData<com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse> viewModelUserInfo = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoggedIn = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse viewModelUserInfoGetValue = null;
        java.lang.String couponCount = null;
        java.lang.Boolean viewModelLoggedInGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoggedInGetValue = false;
        java.lang.String viewModelCoinBalance = null;
        // Reading the field once means the whole pass works on one model even if setViewModel runs
        // during it.
        com.mt.jxf.ui.mine.MineViewModel viewModel = mViewModel;

        // 0x7b is every flag except bit 2, so a pass with only the MainviewModel bit set reads
        // nothing.
        if ((dirtyFlags & 0x7bL) != 0) {


            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.coinBalance
                    viewModelCoinBalance = viewModel.getCoinBalance();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userInfo
                    viewModelUserInfo = viewModel.getUserInfo();
                }
                // Registering slot 0 on each reread replaces the LiveData observed before. With a
                // null view model this passes null, which drops the old observation.
                updateLiveDataRegistration(0, viewModelUserInfo);


                if (viewModelUserInfo != null) {
                    // read viewModel.userInfo.getValue()
                    viewModelUserInfoGetValue = viewModelUserInfo.getValue();
                }


                // The level stays null when the model, the LiveData or its current value is null,
                // and bindVipLevelIcon then receives null. Example: a model whose userInfo holds
                // no value yet yields a null level.
                if (viewModelUserInfoGetValue != null) {
                    // read viewModel.userInfo.getValue().getLevel()
                    viewModelLoggedInGetValueGetLevel = viewModelUserInfoGetValue.getLevel();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoggedIn
                    viewModelLoggedIn = viewModel.isLoggedIn();
                }
                // Same slot replacement as for userInfo, here in slot 1.
                updateLiveDataRegistration(1, viewModelLoggedIn);


                if (viewModelLoggedIn != null) {
                    // read viewModel.isLoggedIn.getValue()
                    viewModelLoggedInGetValue = viewModelLoggedIn.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoggedIn.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoggedInGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoggedInGetValue);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    // read viewModel.couponCount
                    couponCount = viewModel.getCouponCount();
                }
            }
        }
        // One boolean drives seven views: bindVisibleIf for ivVipLevel, login, tvLoginTime and
        // tvUserName, and bindGoneIf for plainTextView, tvLogin and tvRegister. Each view update
        // sits behind its own mask, so a pass with only 0x10 set touches just tvCouponCount.
        if ((dirtyFlags & 0x4aL) != 0) {

            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindVisibleIf(this.ivVipLevel, androidxDatabindingViewDataBindingSafeUnboxViewModelLoggedInGetValue);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindVisibleIf(this.login, androidxDatabindingViewDataBindingSafeUnboxViewModelLoggedInGetValue);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindGoneIf(this.plainTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelLoggedInGetValue);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindGoneIf(this.tvLogin, androidxDatabindingViewDataBindingSafeUnboxViewModelLoggedInGetValue);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindVisibleIf(this.tvLoginTime, androidxDatabindingViewDataBindingSafeUnboxViewModelLoggedInGetValue);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindGoneIf(this.tvRegister, androidxDatabindingViewDataBindingSafeUnboxViewModelLoggedInGetValue);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindVisibleIf(this.tvUserName, androidxDatabindingViewDataBindingSafeUnboxViewModelLoggedInGetValue);
        }
        // Runs on bit 0, 3 or 6, the same bits that caused the level to be read above, so the
        // value passed in is current for this pass.
        if ((dirtyFlags & 0x49L) != 0) {

            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindVipLevelIcon(this.ivVipLevel, viewModelLoggedInGetValueGetLevel);
        }
        // The coupon text updates on bit 3, 4 or 6, and the integral text below uses coinBalance
        // on bit 3, 5 or 6. This matches the masks under which each value was read.
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponCount, couponCount);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntegralCount, viewModelCoinBalance);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel.isLoggedIn
        flag 2 (0x4L): MainviewModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.couponCount
        flag 5 (0x20L): viewModel.coinBalance
        flag 6 (0x40L): null
    flag mapping end*/
}
