/*
 * Copies the fields of a RecordDetailViewModel into the record detail screen and keeps them
 * current. setViewModel stores the model, registers it as observed slot 2 and sets a dirty bit;
 * executeBindings then reads two StateFlows from it, registers them as slots 0 and 1 so their
 * emissions call back into onFieldChange, and pulls order, status and amount from one and date,
 * platform, type, amount, rate, flow type and image URL from the other. Four bits in mDirtyFlags,
 * guarded by the object's lock, decide which of two view groups each pass rewrites, so an emission
 * from one flow leaves the other group untouched.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel;

public class WaterRecordDetailFragmentBindingImpl extends WaterRecordDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for views with no binding expression; slots 0 to 10 are filled by mapBindings from
     * binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.contentContainer, 12);
        sViewsWithIds.put(R.id.tv_create_time_name, 13);
        sViewsWithIds.put(R.id.tv_platform, 14);
        sViewsWithIds.put(R.id.tv_water_rate, 15);
        sViewsWithIds.put(R.id.tv_water_flow_amount_name, 16);
        sViewsWithIds.put(R.id.tv_game_type_name, 17);
        sViewsWithIds.put(R.id.tv_order_number, 18);
        sViewsWithIds.put(R.id.tv_withdraw_copy, 19);
        sViewsWithIds.put(R.id.connect_service, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public WaterRecordDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: 0 to 10 from tags and 11 to 20 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private WaterRecordDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for viewModel.getModel(), 1 for viewModel.getWaterRecordModel()
        // and 2 for the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root ConstraintLayout and slot 1 the ImageView for the detail image;
        // neither has a public field, so they are kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the lookup tags on each tag-located view now that mapping is done.
        this.tvCreateTime.setTag(null);
        this.tvGamePlatform.setTag(null);
        this.tvGameType.setTag(null);
        this.tvWaterFlowAmount.setTag(null);
        this.tvWithdrawOrderNumber.setTag(null);
        this.tvWithdrawStatus.setTag(null);
        this.tvWithdrawalTitle.setTag(null);
        this.tvWithdrawalType.setTag(null);
        this.waterRate.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set initial value with the single invalidate bit 0x8 and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks 0xd and 0xe, so a full invalidation rewrites both view
                // groups.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any of the four flags still waits for executeBindings.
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
        // Only BR.viewModel is accepted; another object type under that id fails the cast with
        // ClassCastException, and any other id returns false without changing anything.
        if (BR.viewModel == variableId) {
            setViewModel((RecordDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecordDetailViewModel ViewModel) {
        // Re-targets observed slot 2 at the new view model, so change reports reach
        // onChangeViewModel only from the current one.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model re-reads both flows and rewrites
            // every bound view.
            mDirtyFlags |= 0x4L;
        }
        // Tells listeners of this binding that its viewModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration; each handler sets its own bit and
        // returns true only for BR._all, so any other field id leaves the flags alone and yields
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModel((kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel>) object, fieldId);
            case 1 :
                return onChangeViewModelWaterRecordModel((kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.WaterRecordModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((RecordDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModel(kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel> ViewModelModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWaterRecordModel(kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.WaterRecordModel> ViewModelWaterRecordModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(RecordDetailViewModel ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a flow emission during this pass
            // set fresh bits for the next one rather than be cleared unseen.
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from one view model even if setViewModel
        // runs meanwhile.
        com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel> viewModelModel = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel viewModelModelBaseRecordModel = null;
        java.lang.String viewModelModelOrderNo = null;
        java.lang.String viewModelModelStatusStr = null;
        java.lang.String viewModelModelAmountStr = null;
        kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.WaterRecordModel> viewModelWaterRecordModel = null;
        java.lang.String viewModelNullableMapGetFlowAmount = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.WaterRecordModel viewModelWaterRecordModelWaterRecordModel = null;
        java.lang.String viewModelNullableMapGetGameType = null;
        java.lang.String viewModelNullableMapGetGamePlatform = null;
        java.lang.String viewModelNullableMapGetGamePlatformPlusFlowType = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelNullableMapGetFlowType = null;
        java.lang.String viewModelNullableMapGetResover = null;
        java.lang.String viewModelWaterRecordModelGetDate = null;
        // Every value starts null, so when the view model, a flow or its current value is null,
        // the matching views receive null.
        java.lang.String viewModelNullableMapGetRate = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0x1, 0x4 and 0x8: the model flow emitted, the view model was replaced,
            // or everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.model
                        viewModelModel = viewModel.getModel();
                    }
                    // Registers the flow, or null when there is no view model, in slot 0 each time
                    // this block runs, so the observed flow follows the current view model.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelModel);


                    // getValue() is read once, so order number, status and amount all come from
                    // the same emitted record.
                    if (viewModelModel != null) {
                        // read viewModel.model.getValue()
                        viewModelModelBaseRecordModel = viewModelModel.getValue();
                    }


                    if (viewModelModelBaseRecordModel != null) {
                        // read viewModel.model.getValue().getOrderNo()
                        viewModelModelOrderNo = viewModelModelBaseRecordModel.getOrderNo();
                        // read viewModel.model.getValue().getStatusStr()
                        viewModelModelStatusStr = viewModelModelBaseRecordModel.getStatusStr();
                    }


                    if (viewModelModelBaseRecordModel != null) {
                        // read viewModel.model.getValue().getAmountStr()
                        viewModelModelAmountStr = viewModelModelBaseRecordModel.getAmountStr();
                    }
            }
            // 0xe is bits 0x2, 0x4 and 0x8. Example: only the water flow emits, so dirtyFlags is
            // 0x2; 0x2 & 0xd is 0, so only this block runs, and below only the image and the six
            // texts under the 0xe mask are rewritten.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.waterRecordModel
                        viewModelWaterRecordModel = viewModel.getWaterRecordModel();
                    }
                    // Slot 1 follows the current view model's water record flow the same way slot
                    // 0 follows the model flow.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelWaterRecordModel);


                    if (viewModelWaterRecordModel != null) {
                        // read viewModel.waterRecordModel.getValue()
                        viewModelWaterRecordModelWaterRecordModel = viewModelWaterRecordModel.getValue();
                    }


                    // The flow-type variable first holds getFlowType() and is then overwritten
                    // with platform, a '-' and that flow type joined, so platform "P" and flow
                    // type "T" give "P-T".
                    if (viewModelWaterRecordModelWaterRecordModel != null) {
                        // read viewModel.waterRecordModel.getValue().getFlowAmount()
                        viewModelNullableMapGetFlowAmount = viewModelWaterRecordModelWaterRecordModel.getFlowAmount();
                        // read viewModel.waterRecordModel.getValue().getGameType()
                        viewModelNullableMapGetGameType = viewModelWaterRecordModelWaterRecordModel.getGameType();
                        // read viewModel.waterRecordModel.getValue().getGamePlatform()
                        viewModelNullableMapGetGamePlatform = viewModelWaterRecordModelWaterRecordModel.getGamePlatform();
                        // read viewModel.waterRecordModel.getValue().getDate()
                        viewModelWaterRecordModelGetDate = viewModelWaterRecordModelWaterRecordModel.getDate();
                        // read viewModel.waterRecordModel.getValue().getRate()
                        viewModelNullableMapGetRate = viewModelWaterRecordModelWaterRecordModel.getRate();
                        // read viewModel.waterRecordModel.getValue().getFlowType()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNullableMapGetFlowType = viewModelWaterRecordModelWaterRecordModel.getFlowType();
                        // read viewModel.waterRecordModel.getValue().getDetailImageUrl()
                        viewModelNullableMapGetResover = viewModelWaterRecordModelWaterRecordModel.getDetailImageUrl();
                    }


                    // read viewModel.waterRecordModel.getValue().getGamePlatform() + '-'
                    viewModelNullableMapGetGamePlatformPlusFlowType = ((viewModelNullableMapGetGamePlatform) + ('-'));


                    // append viewModel.waterRecordModel.getValue().getFlowType()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNullableMapGetFlowType = viewModelNullableMapGetGamePlatformPlusFlowType + androidxDatabindingViewDataBindingSafeUnboxViewModelNullableMapGetFlowType;
            }
        }
        // Uses the same mask as the water block, so the values it writes were read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            // Hands the detail image URL to ImageViewBindingAdapter.loadImage with
            // icon_default_place_holder as the drawable resource; the null arguments and
            // Boolean.TRUE are passed as they stand.
            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage(this.mboundView1, viewModelNullableMapGetResover, com.mt.jxf.R.drawable.icon_default_place_holder, null, null, Boolean.TRUE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, viewModelWaterRecordModelGetDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGamePlatform, viewModelNullableMapGetGamePlatform);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameType, viewModelNullableMapGetGameType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWaterFlowAmount, viewModelNullableMapGetFlowAmount);
            // tvWithdrawalType receives the joined platform-and-flow-type text, not the raw flow
            // type.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalType, androidxDatabindingViewDataBindingSafeUnboxViewModelNullableMapGetFlowType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waterRate, viewModelNullableMapGetRate);
        }
        // Mirrors the 0xd block above: the status colour is set from the whole record before the
        // status text, and the amount string goes to tvWithdrawalTitle.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawOrderNumber, viewModelModelOrderNo);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindDetailStatusColor(this.tvWithdrawStatus, viewModelModelBaseRecordModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawStatus, viewModelModelStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalTitle, viewModelModelAmountStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.model
        flag 1 (0x2L): viewModel.waterRecordModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
