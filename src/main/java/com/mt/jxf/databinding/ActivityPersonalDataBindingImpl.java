/*
 * Binds a personal-data screen's views to a PersonalDataViewModel. The view model is observed as
 * local field 1 and its userInfo StateFlow as local field 0, and each change ORs a bit into
 * mDirtyFlags under the object lock. executeBindings takes and clears those bits, then re-reads
 * only the groups they cover: phone text on mask 0x16, email text on mask 0x1a, and every
 * userInfo-derived view on mask 0x13. Empty userInfo strings are replaced with the uncompleted
 * string resource, and the same emptiness decides which rows are enabled. The constructor maps a
 * 36-slot view array, clears binding tags and calls invalidateAll, so the first pass fills every
 * view.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

/**
 * Slots 0 to 16 of the bindings array hold views tagged for expressions, and slots 17 to 35 hold
 * views found by id through sViewsWithIds.
 */
public class ActivityPersonalDataBindingImpl extends ActivityPersonalDataBinding {

    /**
     * No included layouts go through this table; the toolbar at slot 17 is wrapped in the
     * constructor with CommentHeaderToolbarBinding.bind instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its fixed slot; mapBindings stores a found view at that index, so
        // these numbers must match the casts in the constructor, e.g. R.id.iv_avatar at 21 is read
        // back as bindings[21].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(R.id.statusBar, 18);
        sViewsWithIds.put(R.id.header_top_layout, 19);
        sViewsWithIds.put(R.id.iv_avar_layout, 20);
        sViewsWithIds.put(R.id.iv_avatar, 21);
        sViewsWithIds.put(R.id.iv_edit, 22);
        sViewsWithIds.put(R.id.tv_login_time, 23);
        sViewsWithIds.put(R.id.gender_layout, 24);
        sViewsWithIds.put(R.id.nick_name_layout, 25);
        sViewsWithIds.put(R.id.login_password_layout, 26);
        sViewsWithIds.put(R.id.tv_login_password, 27);
        sViewsWithIds.put(R.id.withdraw_password_layout, 28);
        sViewsWithIds.put(R.id.withdraw_account_layout, 29);
        sViewsWithIds.put(R.id.tv_withdraw_account, 30);
        sViewsWithIds.put(R.id.phone_layout, 31);
        sViewsWithIds.put(R.id.email_address_layout, 32);
        sViewsWithIds.put(R.id.country_of_residence_layout, 33);
        sViewsWithIds.put(R.id.tv_country_of_residence, 34);
        sViewsWithIds.put(R.id.residential_address_layout, 35);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView6;
    /**
     * The root NestedScrollView (slot 0) and the views at slots 1, 6, 11 and 14 are held here
     * rather than in the base class, and the ImageViews among them receive visibility bindings.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityPersonalDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 36-element array (17 tagged views plus 19 id'd ones)
        // before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved: 0 for the userInfo flow and 1 for the view model,
        // matching the ids onFieldChange switches on; the casts must follow the base constructor's
        // parameter order, and slot 17 yields a null title when that view is absent.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.view.View) bindings[18]
            , bindings[17] != null ? com.mt.jxf.databinding.CommentHeaderToolbarBinding.bind((android.view.View) bindings[17]) : null
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            );
        // Clearing the tags used for mapping frees the views' tag slots; setRootTag then links
        // root back to this binding.
        this.birthdayLayout.setTag(null);
        this.ivVipLevel.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.realNameLayout.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvEmailAddress.setTag(null);
        this.tvGender.setTag(null);
        this.tvNickName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvRealName.setTag(null);
        this.tvResidentialAddress.setTag(null);
        this.tvUserName.setTag(null);
        this.tvWithdrawPassword.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            setViewModel((com.mt.jxf.ui.mine.personal.PersonalDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.personal.PersonalDataViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInfo((kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.mt.jxf.ui.mine.personal.PersonalDataViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification from the flow marks bit 0x1, which only the 0x13 group tests;
     * returning true makes the base class schedule a rebind.
     */
    private boolean onChangeViewModelUserInfo(kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse> ViewModelUserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Narrow notifications map to narrow bits: phoneDisplay to 0x4 (tested only by mask 0x16) and
     * emailDisplay to 0x8 (only mask 0x1a), so a phone change leaves the email and userInfo views
     * untouched; BR._all sets 0x2 and refreshes everything.
     */
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.personal.PersonalDataViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.phoneDisplay) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.emailDisplay) {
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
        // Copies and zeroes the flags under the lock, so a change that arrives mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, false or 0; when userInfo or its value is null the strings
        // stay null, so the isEmpty checks below read true and those rows show the uncompleted
        // text.
        java.lang.String viewModelPhoneDisplay = null;
        java.lang.String viewModelUserInfoPhone = null;
        java.lang.String viewModelUserInfoAccountName = null;
        java.lang.String viewModelUserInfoPayPassword = null;
        java.lang.String viewModelUserInfoBirthday = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoPhoneIsEmptyViewModelUserInfoPhone = false;
        java.lang.String viewModelRealNameandroidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoAccountName = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoBirthdayIsEmptyViewModelUserInfoBirthday = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoGender = 0;
        java.lang.String viewModelUserInfoBirthdayString = null;
        java.lang.String viewModelUserInfoAliasName = null;
        com.mt.jxf.ui.mine.personal.PersonalDataViewModel viewModel = mViewModel;
        java.lang.String viewModelUserInfoLevel = null;
        java.lang.String viewModelRealName = null;
        java.lang.String viewModelEmailDisplay = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoAccountNameIsEmptyViewModelUserInfoAccountName = false;
        java.lang.String viewModelWithdrawPassword = null;
        java.lang.String viewModelUserInfoLoginname = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoAliasNameIsEmptyViewModelUserInfoAliasName = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoPayPasswordIsEmptyViewModelUserInfoPayPassword = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoUserAddressNum = 0;
        kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse> viewModelUserInfo = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse viewModelUserInfoGet = null;

        // 0x1f covers all five source bits, so any recorded change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Mask 0x16 is bits 1, 2 and 4: the view model, phoneDisplay or invalidate-all.
                if (((dirtyFlags & 0x16L) != 0) && (viewModel != null)) {
                        // read viewModel.phoneDisplay
                        viewModelPhoneDisplay = viewModel.getPhoneDisplay();
                }


            // Mask 0x13 is bits 0, 1 and 4: the flow value, the view model or invalidate-all.
            if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                        // read viewModel.userInfo
                        viewModelUserInfo = viewModel.getUserInfo();
                }
                // Points local field 0 at the current flow, so after setViewModel swaps the view
                // model, the new flow's emissions reach onChangeViewModelUserInfo.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUserInfo);


                // The flow's current value is read once per pass; a null value leaves every field
                // below at its default, including gender and userAddressNum at 0.
                if (viewModelUserInfo != null) {
                        // read viewModel.userInfo.get()
                        viewModelUserInfoGet = viewModelUserInfo.getValue();
                }


                if (viewModelUserInfoGet != null) {
                        // read viewModel.userInfo.get().gender
                        androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoGender = viewModelUserInfoGet.getGender();
                        // read viewModel.userInfo.get().userAddressNum
                        androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoUserAddressNum = viewModelUserInfoGet.getUserAddressNum();
                        // read viewModel.userInfo.get().accountName
                        viewModelUserInfoAccountName = viewModelUserInfoGet.getAccountName();
                        // read viewModel.userInfo.get().payPassword
                        viewModelUserInfoPayPassword = viewModelUserInfoGet.getPayPassword();
                        // read viewModel.userInfo.get().birthday
                        viewModelUserInfoBirthday = viewModelUserInfoGet.getBirthday();
                        // read viewModel.userInfo.get().level
                        viewModelUserInfoLevel = viewModelUserInfoGet.getLevel();
                        // read viewModel.userInfo.get().loginname
                        viewModelUserInfoLoginname = viewModelUserInfoGet.getLoginname();
                        // read viewModel.userInfo.get().phone
                        viewModelUserInfoPhone = viewModelUserInfoGet.getPhone();
                        // read viewModel.userInfo.get().aliasName
                        viewModelUserInfoAliasName = viewModelUserInfoGet.getAliasName();
                }


                // read TextUtils.isEmpty(viewModel.userInfo.get().accountName)
                androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoAccountNameIsEmptyViewModelUserInfoAccountName = android.text.TextUtils.isEmpty(viewModelUserInfoAccountName);


                // Records the branch in the local copy of the flags: 0x20 for a non-empty
                // accountName, 0x40 for an empty one; 0x20 later gates the masking call.
                if ((dirtyFlags & 0x13L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoAccountNameIsEmptyViewModelUserInfoAccountName) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.userInfo.get().payPassword)
                androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoPayPasswordIsEmptyViewModelUserInfoPayPassword = android.text.TextUtils.isEmpty(viewModelUserInfoPayPassword);
                // payPassword, birthday and aliasName follow the same pattern with the bit pairs
                // in the flag mapping.
                if ((dirtyFlags & 0x13L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoPayPasswordIsEmptyViewModelUserInfoPayPassword) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.userInfo.get().birthday)
                androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoBirthdayIsEmptyViewModelUserInfoBirthday = android.text.TextUtils.isEmpty(viewModelUserInfoBirthday);
                if ((dirtyFlags & 0x13L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoBirthdayIsEmptyViewModelUserInfoBirthday) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read TextUtils.isEmpty(viewModel.userInfo.get().phone)
                androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoPhoneIsEmptyViewModelUserInfoPhone = android.text.TextUtils.isEmpty(viewModelUserInfoPhone);


                // read TextUtils.isEmpty(viewModel.userInfo.get().aliasName)
                androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoAliasNameIsEmptyViewModelUserInfoAliasName = android.text.TextUtils.isEmpty(viewModelUserInfoAliasName);
                if ((dirtyFlags & 0x13L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoAliasNameIsEmptyViewModelUserInfoAliasName) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // The withdraw-password row shows only a status word and never the stored value:
                // an empty or null payPassword gives R.string.uncompleted, and anything else gives
                // R.string.modify.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoPayPasswordIsEmptyViewModelUserInfoPayPassword) {
                    // read @string/uncompleted
                    viewModelWithdrawPassword = tvWithdrawPassword.getResources().getString(R.string.uncompleted);
                }
                else {
                    // read @string/modify
                    viewModelWithdrawPassword = tvWithdrawPassword.getResources().getString(R.string.modify);
                }
            }

                // Mask 0x1a is bits 1, 3 and 4: the view model, emailDisplay or invalidate-all.
                if (((dirtyFlags & 0x1aL) != 0) && (viewModel != null)) {
                        // read viewModel.emailDisplay
                        viewModelEmailDisplay = viewModel.getEmailDisplay();
                }


                if ((dirtyFlags & 0x13L) != 0) {
                    // Birthday shows its raw value when present and otherwise the uncompleted
                    // string; e.g. a null userInfo value gives uncompleted.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoBirthdayIsEmptyViewModelUserInfoBirthday) {
                            // read @string/uncompleted
                            viewModelUserInfoBirthdayString = tvBirthday.getResources().getString(R.string.uncompleted);
                    }
                    else {
                            // read viewModel.userInfo.get().birthday
                            viewModelUserInfoBirthdayString = viewModelUserInfoBirthday;
                    }
                    // An empty aliasName is overwritten in place with the uncompleted string, and
                    // a non-empty one is shown as read.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoAliasNameIsEmptyViewModelUserInfoAliasName) {
                            // read @string/uncompleted
                            viewModelUserInfoAliasName = tvNickName.getResources().getString(R.string.uncompleted);
                    }
                }
        }

        // Bit 0x20 is set only in a 0x13 pass whose accountName is non-empty, so
        // maskAllButFirstChar runs only for a non-empty name.
        if ((dirtyFlags & 0x20L) != 0) {
                // read UiUtils.maskAllButFirstChar(viewModel.userInfo.get().accountName)
                viewModelRealNameandroidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoAccountName = com.mt.jxf.ui.utils.UiUtils.maskAllButFirstChar(viewModelUserInfoAccountName);
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // Real name shows the uncompleted string when accountName is empty, and otherwise
                // the masked form from the step above.
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoAccountNameIsEmptyViewModelUserInfoAccountName) {
                        // read @string/uncompleted
                        viewModelRealName = tvRealName.getResources().getString(R.string.uncompleted);
                }
                else {
                        viewModelRealName = viewModelRealNameandroidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoAccountName;
                }
        }
        // Applies every userInfo-derived value together, since all of them were recomputed under
        // the same mask.
        if ((dirtyFlags & 0x13L) != 0) {

            // The birthday row is enabled only while the birthday is empty; realNameLayout below
            // follows the same rule for accountName.
            this.birthdayLayout.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoBirthdayIsEmptyViewModelUserInfoBirthday);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindVipLevelIcon(this.ivVipLevel, viewModelUserInfoLevel);
            // The ImageViews at slots 11, 14 and 6 receive, in turn, the emptiness flags of
            // birthday, phone and accountName through bindVisibleIf.
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindVisibleIf(this.mboundView11, androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoBirthdayIsEmptyViewModelUserInfoBirthday);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindVisibleIf(this.mboundView14, androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoPhoneIsEmptyViewModelUserInfoPhone);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindVisibleIf(this.mboundView6, androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoAccountNameIsEmptyViewModelUserInfoAccountName);
            this.realNameLayout.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoAccountNameIsEmptyViewModelUserInfoAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, viewModelUserInfoBirthdayString);
            // Gender and address count reach their adapters as ints, which are 0 when there is no
            // userInfo value.
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindGenderText(this.tvGender, androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, viewModelUserInfoAliasName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRealName, viewModelRealName);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindAddressCountText(this.tvResidentialAddress, androidxDatabindingViewDataBindingSafeUnboxViewModelUserInfoUserAddressNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelUserInfoLoginname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawPassword, viewModelWithdrawPassword);
        }
        // Email and phone are set in separate groups, so each refreshes on its own notification
        // without rebinding the other rows.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmailAddress, viewModelEmailDisplay);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelPhoneDisplay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.phoneDisplay
        flag 3 (0x8L): viewModel.emailDisplay
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.userInfo.get().accountName not empty
        flag 6 (0x40L): viewModel.userInfo.get().accountName empty
        flag 7 (0x80L): viewModel.userInfo.get().birthday not empty
        flag 8 (0x100L): viewModel.userInfo.get().birthday empty
        flag 9 (0x200L): viewModel.userInfo.get().aliasName not empty
        flag 10 (0x400L): viewModel.userInfo.get().aliasName empty
        flag 11 (0x800L): viewModel.userInfo.get().payPassword not empty
        flag 12 (0x1000L): viewModel.userInfo.get().payPassword empty
    flag mapping end*/
}
