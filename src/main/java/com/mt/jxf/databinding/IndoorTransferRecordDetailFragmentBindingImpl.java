/*
 * Binds a record-detail screen's views to a view model that exposes two StateFlows: one carries a
 * base record (amount, order number, status) and the other a transfer record (platforms, date,
 * image URL). setViewModel stores the model and sets a dirty bit. executeBindings later reads the
 * dirty bits, registers observers on whichever flows the current view model returns, and pushes
 * their values into text views and the detail image. Flow emissions come back through
 * onFieldChange, which sets the matching bit so only the affected group of views is refreshed. The
 * instance lock guards every read and write of the dirty bits.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class IndoorTransferRecordDetailFragmentBindingImpl extends IndoorTransferRecordDetailFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 8 to 18 in the bindings
        // array, while slots 0 to 7 hold the root and the views with expressions; this is why
        // mapBindings is asked for 19 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.contentContainer, 9);
        sViewsWithIds.put(R.id.tv_withdrawal_type, 10);
        sViewsWithIds.put(R.id.tv_create_time_name, 11);
        sViewsWithIds.put(R.id.tv_platform, 12);
        sViewsWithIds.put(R.id.tv_platform_in, 13);
        sViewsWithIds.put(R.id.tv_transfer_note_name, 14);
        sViewsWithIds.put(R.id.tv_transfer_note, 15);
        sViewsWithIds.put(R.id.tv_order_number, 16);
        sViewsWithIds.put(R.id.tv_withdraw_copy, 17);
        sViewsWithIds.put(R.id.connect_service, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Kept privately because the base class gets no field for it; executeBindings loads the record
     * image into it.
     */
    @NonNull
    private final android.widget.ImageView detailImage;

    public IndoorTransferRecordDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 19-entry array indexed by slot number,
        // which the private constructor then casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private IndoorTransferRecordDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots: 0 and 1 for the two flows and 2 for the view
        // model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing each tag after lookup drops the marker that mapBindings used to locate the
        // view, leaving the tag free.
        this.rootLayout.setTag(null);
        this.detailImage = (android.widget.ImageView) bindings[1];
        this.detailImage.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvIntPlatform.setTag(null);
        this.tvOutPlatform.setTag(null);
        this.tvWithdrawOrderNumber.setTag(null);
        this.tvWithdrawStatus.setTag(null);
        this.tvWithdrawalTitle.setTag(null);
        setRootTag(root);
        // This must run last, once every field is assigned, because it schedules a rebind that
        // reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 3 still forces a full pass, because 0x8 & 0xd and 0x8 & 0xe are
                // both nonzero, so both groups of views are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known, and any other id returns false so the caller can
        // tell it was not applied. A value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel ViewModel) {
        // Registering slot 2 points the observer at this view model, so onFieldChange case 2
        // reports changes from the current object.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 lies in both masks 0xd and 0xe, so a new view model refreshes every bound
            // view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: updateStateFlowRegistration in executeBindings
        // sets slots 0 and 1, and setViewModel sets slot 2. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModel((kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIndoorTransferRecordModel((kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.IndoorTransferRecordModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModel(kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel> ViewModelModel, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; any other field id returns false, and
        // nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndoorTransferRecordModel(kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.IndoorTransferRecordModel> ViewModelIndoorTransferRecordModel, int fieldId) {
        // Same rule as above, but for the transfer-record flow, which marks bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel ViewModel, int fieldId) {
        // Same rule as above, for the view model itself, which marks bit 2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or 0, so when the view model, a flow or its value is null,
        // the views below receive null text and a null URL.
        java.lang.String viewModelIndoorTransferRecordModelFromPlatform = null;
        java.lang.String viewModelIndoorTransferRecordModelTransferDate = null;
        com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel> viewModelModel = null;
        java.lang.String viewModelIndoorTransferRecordModelToPlatform = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel viewModelModelValue = null;
        java.lang.String viewModelModelAmountStr = null;
        java.lang.String viewModelModelOrderNo = null;
        java.lang.String viewModelModelStatusStr = null;
        java.lang.String viewModelIndoorTransferRecordModelDetailImageUrl = null;
        kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.IndoorTransferRecordModel> viewModelIndoorTransferRecordModel = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.IndoorTransferRecordModel viewModelIndoorTransferRecordModelValue = null;
        int viewModelIndoorTransferRecordModelDetailImageUrlConstraintLayoutImageViewOptionsPlaceholderImageResId = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd covers bits 0, 2 and 3. For example, a base-record emission sets only 0x1,
                // so this block runs, the 0xe block is skipped, and the transfer fields keep their
                // text.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.model
                            viewModelModel = viewModel.getModel();
                        }
                        // The flow is fetched again on each pass and registered in slot 0, so
                        // replacing the view model switches which flow is observed.
                        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelModel);


                        if (viewModelModel != null) {
                            // read viewModel.model.value
                            viewModelModelValue = viewModelModel.getValue();
                        }

                        if (viewModelModelValue != null) {
                            // read viewModel.model.value.amountStr
                            viewModelModelAmountStr = viewModelModelValue.getAmountStr();
                            // read viewModel.model.value.orderNo
                            viewModelModelOrderNo = viewModelModelValue.getOrderNo();
                            // read viewModel.model.value.statusStr
                            viewModelModelStatusStr = viewModelModelValue.getStatusStr();
                        }
                }
            // 0xe covers bits 1, 2 and 3, so a transfer-record emission (0x2) refreshes only the
            // platforms, the date and the image.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.indoorTransferRecordModel
                        viewModelIndoorTransferRecordModel = viewModel.getIndoorTransferRecordModel();
                    }
                    // Re-registers slot 1 in the same way as slot 0, against the flow the current
                    // view model returns.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIndoorTransferRecordModel);


                    if (viewModelIndoorTransferRecordModel != null) {
                        // read viewModel.indoorTransferRecordModel.value
                        viewModelIndoorTransferRecordModelValue = viewModelIndoorTransferRecordModel.getValue();
                    }


                    if ((dirtyFlags & 0xeL) != 0) {

                            if (viewModelIndoorTransferRecordModelValue != null) {
                                // read viewModel.indoorTransferRecordModel.value.fromPlatform
                                viewModelIndoorTransferRecordModelFromPlatform = viewModelIndoorTransferRecordModelValue.getFromPlatform();
                                // read viewModel.indoorTransferRecordModel.value.transferDate
                                viewModelIndoorTransferRecordModelTransferDate = viewModelIndoorTransferRecordModelValue.getTransferDate();
                                // read viewModel.indoorTransferRecordModel.value.toPlatform
                                viewModelIndoorTransferRecordModelToPlatform = viewModelIndoorTransferRecordModelValue.getToPlatform();
                                // read viewModel.indoorTransferRecordModel.value.detailImageUrl
                                viewModelIndoorTransferRecordModelDetailImageUrl = viewModelIndoorTransferRecordModelValue.getDetailImageUrl();
                            }


                            // placeholder shown while the detail image loads
                            viewModelIndoorTransferRecordModelDetailImageUrlConstraintLayoutImageViewOptionsPlaceholderImageResId = R.drawable.icon_default_place_holder;
                    }
            }
        }
        // These views are written whenever their group was dirty, even when the values are null.
        // The from platform goes to the out view and the to platform to the in view.
        if ((dirtyFlags & 0xeL) != 0) {

            // The placeholder id is assigned only inside the 0xe branch, which has the same guard
            // as this block, so it is never 0 here.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage(this.detailImage, viewModelIndoorTransferRecordModelDetailImageUrl, viewModelIndoorTransferRecordModelDetailImageUrlConstraintLayoutImageViewOptionsPlaceholderImageResId, null,
                null, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, viewModelIndoorTransferRecordModelTransferDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntPlatform, viewModelIndoorTransferRecordModelToPlatform);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutPlatform, viewModelIndoorTransferRecordModelFromPlatform);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawOrderNumber, viewModelModelOrderNo);
            // The status colour is applied from the whole record object before its status text is
            // set, and the colour call receives null when no record is present.
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindDetailStatusColor(this.tvWithdrawStatus, viewModelModelValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawStatus, viewModelModelStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalTitle, viewModelModelAmountStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.model
        flag 1 (0x2L): viewModel.indoorTransferRecordModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
