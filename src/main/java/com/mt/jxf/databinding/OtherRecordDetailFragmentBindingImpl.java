/*
 * Keeps the views of other_record_detail_fragment in step with a RecordDetailViewModel. The
 * constructor maps the layout's views into a 17-slot array and clears their tags. setViewModel and
 * the two StateFlow listeners reached through onFieldChange set bits in mDirtyFlags, and
 * executeBindings later reads and clears those bits to decide which views to refresh. Bits 0 and 2
 * feed the icon image and the date, type and account texts; bits 1 and 2 feed the order number,
 * status and amount texts; bit 3 forces both groups.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class OtherRecordDetailFragmentBindingImpl extends OtherRecordDetailFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id table below.
        sIncludes = null;
        // Maps view ids to slots 9 to 16 of the bindings array; these views carry no binding
        // expression, while slots 0 to 8 are the expression-bound views that mapBindings finds by
        // their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.contentContainer, 10);
        sViewsWithIds.put(R.id.tv_create_time_name, 11);
        sViewsWithIds.put(R.id.tv_patch_account_name, 12);
        sViewsWithIds.put(R.id.tv_amount_note_name, 13);
        sViewsWithIds.put(R.id.tv_order_number, 14);
        sViewsWithIds.put(R.id.tv_withdraw_copy, 15);
        sViewsWithIds.put(R.id.connect_service, 16);
    }
    /**
     * These two views are targets of expressions but have no field in the parent class, so they
     * are kept privately here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    @NonNull
    private final android.widget.ImageView iconImage;

    public OtherRecordDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one more than the highest slot index used below, which is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OtherRecordDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed sources (local field ids 0, 1 and 2 in onFieldChange).
        // Each cast takes the slot for the parent's parameter at that position, for example
        // connectService is slot 16 and tvWithdrawalType slot 2.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag is reset to null once mapBindings has located the view; the same happens
        // for the icon and the seven TextViews below.
        this.constraintRoot.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.tvAmountNote.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvPatchAccount.setTag(null);
        this.tvWithdrawOrderNumber.setTag(null);
        this.tvWithdrawStatus.setTag(null);
        this.tvWithdrawalTitle.setTag(null);
        this.tvWithdrawalType.setTag(null);
        // setRootTag records this binding on the root view, so a later lookup on that view can
        // return it instead of building a new one.
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; flag 3 (0x8) alone is enough, because 0x8 & 0xd and 0x8
                // & 0xe are both non-zero, so both branches of executeBindings run.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a change has not yet been
            // consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.viewModel, even when the value is null; any other id leaves the
        // binding unchanged and returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A variable of another type fails at this cast with a ClassCastException.
            setViewModel((com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel ViewModel) {
        // Registers a listener on the new view model at local field 2 in place of the previous
        // one, so its change notifications are routed to onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is inside both masks, 0xd and 0xe, so a new view model refreshes every bound
            // view.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that its viewModel property changed; the view update
        // itself comes through requestRebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the source was registered: 0 for otherRecordModel, 1
        // for model, 2 for the view model. Unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtherRecordModel((kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.OtherRecordModel>) object, fieldId);
            case 1 :
                return onChangeViewModelModel((kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtherRecordModel(kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.OtherRecordModel> ViewModelOtherRecordModel, int fieldId) {
        // Only a whole-object change (BR._all) counts; returning false for any other field id
        // means no rebind follows from it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0 lies only inside 0xd (0x1 & 0xe = 0), so a new otherRecordModel value
                    // redraws the image and the date, type and account texts, but not the texts
                    // that come from model.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModel(kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel> ViewModelModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 1 lies only inside 0xe (0x2 & 0xd = 0), so only the order number, status
                    // and amount views refresh.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // This is the same bit that setViewModel sets, so an all-field change on the
                    // view model re-reads both flows.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; a change arriving while views are being
        // updated then sets fresh bits for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetOtherRecordModelDate = null;
        java.lang.String viewModelGetOtherRecordModelAccount = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.OtherRecordModel viewModelGetOtherRecordModelValue = null;
        kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.OtherRecordModel> viewModelOtherRecordModel = null;
        java.lang.String viewModelGetModelAmountStr = null;
        java.lang.String viewModelGetModelOrderNo = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel viewModelGetModelValue = null;
        com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelGetModelStatusStr = null;
        java.lang.String viewModelGetOtherRecordModelDetailImageUrl = null;
        kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel> viewModelModel = null;
        java.lang.String viewModelGetOtherRecordModelType = null;
        // Stays 0 unless the image branch runs, and that branch is the only place it is read.
        int defaultPlaceholderRes = 0;

        // 0xd covers bits 0, 2 and 3; for example, after setViewModel the flags are 0x4, and 0x4 &
        // 0xd = 0x4, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {



                viewModelGetOtherRecordModelDetailImageUrl = null;
            // read ViewModel.otherRecordModel
            viewModelOtherRecordModel = null;
            defaultPlaceholderRes = R.drawable.icon_default_place_holder;
                // read ViewModel.otherRecordModel.getValue()
                viewModelGetOtherRecordModelValue = null;

            if ((dirtyFlags & 0xdL) != 0) {
                // With no view model the flow stays null, so every derived string stays null and
                // the four texts are set to null below.
                if (viewModel != null) {
                    // read ViewModel.otherRecordModel
                    viewModelOtherRecordModel = viewModel.getOtherRecordModel();
                }

                // Points local field 0 at the current flow, so its later emissions reach
                // onChangeViewModelOtherRecordModel; a different flow object replaces the old
                // registration.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelOtherRecordModel);


                if (viewModelOtherRecordModel != null) {
                    // read ViewModel.otherRecordModel.getValue()
                    viewModelGetOtherRecordModelValue = viewModelOtherRecordModel.getValue();
                }


                if (viewModelGetOtherRecordModelValue != null) {
                    // read ViewModel.otherRecordModel.getValue().getDate()
                    viewModelGetOtherRecordModelDate = viewModelGetOtherRecordModelValue.getDate();
                    // read ViewModel.otherRecordModel.getValue().getType()
                    viewModelGetOtherRecordModelType = viewModelGetOtherRecordModelValue.getType();
                    // read ViewModel.otherRecordModel.getValue().getAccount()
                    viewModelGetOtherRecordModelAccount = viewModelGetOtherRecordModelValue.getAccount();
                    // read ViewModel.otherRecordModel.getValue().getDetailImageUrl()
                    viewModelGetOtherRecordModelDetailImageUrl = viewModelGetOtherRecordModelValue.getDetailImageUrl();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {



            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read ViewModel.model
                    viewModelModel = viewModel.getModel();
                }

                // The same registration for model at local field 1, which routes its emissions to
                // onChangeViewModelModel.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelModel);


                if (viewModelModel != null) {
                    // read ViewModel.model.getValue()
                    viewModelGetModelValue = viewModelModel.getValue();
                }


                if (viewModelGetModelValue != null) {
                    // read ViewModel.model.getValue().getAmountStr()
                    viewModelGetModelAmountStr = viewModelGetModelValue.getAmountStr();
                    // read ViewModel.model.getValue().getOrderNo()
                    viewModelGetModelOrderNo = viewModelGetModelValue.getOrderNo();
                    // read ViewModel.model.getValue().getStatusStr()
                    viewModelGetModelStatusStr = viewModelGetModelValue.getStatusStr();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the image URL, which may be null, together with the default placeholder
            // drawable; the remaining arguments are the same on every call.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage(this.iconImage, viewModelGetOtherRecordModelDetailImageUrl, defaultPlaceholderRes, null, null, Boolean.TRUE);
            // The record type is shown in two views, tvAmountNote and tvWithdrawalType.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountNote, viewModelGetOtherRecordModelType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, viewModelGetOtherRecordModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatchAccount, viewModelGetOtherRecordModelAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalType, viewModelGetOtherRecordModelType);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawOrderNumber, viewModelGetModelOrderNo);
            // The status colour call receives the whole model value, possibly null, and runs
            // before the status text is set.
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindDetailStatusColor(this.tvWithdrawStatus, viewModelGetModelValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawStatus, viewModelGetModelStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalTitle, viewModelGetModelAmountStr);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.otherRecordModel
        flag 1 (0x2L): viewModel.model
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
