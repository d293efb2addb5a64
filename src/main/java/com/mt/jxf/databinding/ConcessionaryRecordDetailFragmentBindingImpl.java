/*
 * Binds a record-detail screen to a RecordDetailViewModel and rebinds its texts, visibilities,
 * icon image and status color when the view model or either of its two StateFlows changes. Setting
 * the view model registers it as observed field 2. Each executeBindings pass then registers the
 * concessionaryRecordModel and model flows as fields 0 and 1 and reads their current values.
 * Setters and change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * consumes those bits and updates only the views whose sources changed, and the constructor's
 * invalidateAll makes sure a first full pass happens.
 */
package com.mt.jxf.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel;
import com.mt.jxf.data.model.accountcenter.account.entity.response.ConcessionaryRecordModel;
import com.mt.jxf.ui.databinding.ViewBindingAdapterKt;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class ConcessionaryRecordDetailFragmentBindingImpl extends ConcessionaryRecordDetailFragmentBinding {

    /**
     * There are no included layouts, so mapBindings only has to resolve the plain ids listed in
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression take slots 13 to 22 of the bindings
        // array. Slots 0 to 12 belong to the root, the icon and the tagged views that have
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.contentContainer, 14);
        sViewsWithIds.put(R.id.tv_withdrawal_type, 15);
        sViewsWithIds.put(R.id.tv_withdrawal_title, 16);
        sViewsWithIds.put(R.id.tv_create_time_name, 17);
        sViewsWithIds.put(R.id.tv_platform, 18);
        sViewsWithIds.put(R.id.tv_concessionary_note_name, 19);
        sViewsWithIds.put(R.id.tv_order_number, 20);
        sViewsWithIds.put(R.id.tv_withdraw_copy, 21);
        sViewsWithIds.put(R.id.connect_service, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView iconView;

    /**
     * Scans the inflated hierarchy into a 23-slot array, one slot for each index from 0 to 22, and
     * hands it to the private constructor.
     */
    public ConcessionaryRecordDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ConcessionaryRecordDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observed local fields, ids 0, 1 and 2 in onFieldChange.
        // Each cast takes a view from its mapped slot, so the slot order must match the superclass
        // parameter order.
        super(bindingComponent, root, 3
            , (TextView) bindings[22]
            , (LinearLayout) bindings[14]
            , (NestedScrollView) bindings[13]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[20]
            , (TextView) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.tvAmountIn.setTag(null);
        this.tvConcessionaryGiftRate.setTag(null);
        this.tvConcessionaryNote.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvGift.setTag(null);
        this.tvGiftAmount.setTag(null);
        this.tvRate.setTag(null);
        this.tvReceivePlatform.setTag(null);
        this.tvTransferAmount.setTag(null);
        this.tvWithdrawOrderNumber.setTag(null);
        this.tvWithdrawStatus.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 has no source of its own. It lies in both masks 0xd and 0xe, so it
                // forces both branches of executeBindings to run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means executeBindings has not yet consumed a change.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves the state untouched and returns
        // false, which tells the caller the variable is not part of this layout.
        boolean variableSet = true;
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
        // Moves the change listener to this view model as local field 2, so its notifications
        // reach onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both masks, so a new view model rereads both flows and rebinds every
            // bound view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the number each source was registered under: 0 and 1 for the two
        // flows and 2 for the view model. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConcessionaryRecordModel((StateFlow<ConcessionaryRecordModel>) object, fieldId);
            case 1 :
                return onChangeViewModelModel((StateFlow<BaseRecordModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((RecordDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConcessionaryRecordModel(StateFlow<ConcessionaryRecordModel> ViewModelConcessionaryRecordModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the views dirty. Any other field id returns
        // false and the views stay as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModel(StateFlow<BaseRecordModel> ViewModelModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 falls only within mask 0xe, so a new model value refreshes the amount,
                    // order number and status views and leaves the concessionary views alone.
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
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelModelAmountStr = null;
        String viewModelConcessionaryRecordModelDescription = null;
        String viewModelConcessionaryRecordModelRatio = null;
        // Reads the field once so that both branches below use the same view model instance.
        RecordDetailViewModel viewModel = mViewModel;
        String viewModelModelOrderNo = null;
        BaseRecordModel viewModelModelValue = null;
        String viewModelModelStatusStr = null;
        String viewModelConcessionaryRecordModelReceivePlatform = null;
        boolean viewModelConcessionaryRecordModelDescriptionEquals存送优惠券 = false;
        String viewModelConcessionaryRecordModelDetailImageUrl = null;
        String viewModelConcessionaryRecordModelReceiveAmount = null;
        StateFlow<BaseRecordModel> viewModelModel = null;
        String viewModelConcessionaryRecordModelReceiveDate = null;
        ConcessionaryRecordModel viewModelConcessionaryRecordModelValue = null;
        int iconViewPlaceholder = 0;
        StateFlow<ConcessionaryRecordModel> viewModelConcessionaryRecordModel = null;

        // Mask 0xd is bits 0x1, 0x4 and 0x8: the concessionary flow, the view model or a full
        // invalidation. The placeholder is needed only when the icon is reloaded.
        if ((dirtyFlags & 0xdL) != 0) {
            iconViewPlaceholder = R.drawable.icon_default_place_holder;
        }

        // 0xf covers all four bits. Example: with dirty bits of 0x2 alone, 0x2 & 0xd is 0 and 0x2
        // & 0xe is 2, so only the model branch runs.
        if ((dirtyFlags & 0xfL) != 0) {
            // Every read falls back to null when the view model, the flow or its value is null.
            // TextUtils.equals then yields false, so a missing record counts as not matching the
            // fixed description literal.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.concessionaryRecordModel
                    viewModelConcessionaryRecordModel = (viewModel != null) ? viewModel.getConcessionaryRecordModel() : null;
                    // Registers field 0 on the flow just read. After a view-model swap the
                    // observer moves to the new flow, and later emissions arrive at
                    // onChangeViewModelConcessionaryRecordModel.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelConcessionaryRecordModel);

                    // read viewModel.concessionaryRecordModel.getValue()
                    viewModelConcessionaryRecordModelValue = (viewModelConcessionaryRecordModel != null) ? viewModelConcessionaryRecordModel.getValue() : null;

                    // read viewModelConcessionaryRecordModelReceivePlatform
                    viewModelConcessionaryRecordModelReceivePlatform = (viewModelConcessionaryRecordModelValue != null) ? viewModelConcessionaryRecordModelValue.getReceivePlatform() : null;
                    // read viewModelConcessionaryRecordModelDescription
                    viewModelConcessionaryRecordModelDescription = (viewModelConcessionaryRecordModelValue != null) ? viewModelConcessionaryRecordModelValue.getDescription() : null;
                    // read viewModelConcessionaryRecordModelReceiveAmount
                    viewModelConcessionaryRecordModelReceiveAmount = (viewModelConcessionaryRecordModelValue != null) ? viewModelConcessionaryRecordModelValue.getReceiveAmount() : null;
                    // read viewModelConcessionaryRecordModelDetailImageUrl
                    viewModelConcessionaryRecordModelDetailImageUrl = (viewModelConcessionaryRecordModelValue != null) ? viewModelConcessionaryRecordModelValue.getDetailImageUrl() : null;
                    // read viewModelConcessionaryRecordModelReceiveDate
                    viewModelConcessionaryRecordModelReceiveDate = (viewModelConcessionaryRecordModelValue != null) ? viewModelConcessionaryRecordModelValue.getReceiveDate() : null;
                    // read viewModelConcessionaryRecordModelRatio
                    viewModelConcessionaryRecordModelRatio = (viewModelConcessionaryRecordModelValue != null) ? viewModelConcessionaryRecordModelValue.getRatio() : null;

                    // read android.text.TextUtils.equals(viewModelConcessionaryRecordModelDescription, "存送优惠券")
                    viewModelConcessionaryRecordModelDescriptionEquals存送优惠券 = TextUtils.equals(viewModelConcessionaryRecordModelDescription, "存送优惠券");
            }
            // Mask 0xe is bits 0x2, 0x4 and 0x8: the model flow, the view model or a full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.model
                    viewModelModel = (viewModel != null) ? viewModel.getModel() : null;
                    // Does the same registration for the model flow, as field 1.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelModel);

                    // read viewModel.model.getValue()
                    viewModelModelValue = (viewModelModel != null) ? viewModelModel.getValue() : null;

                    // read viewModelModelAmountStr
                    viewModelModelAmountStr = (viewModelModelValue != null) ? viewModelModelValue.getAmountStr() : null;
                    // read viewModelModelOrderNo
                    viewModelModelOrderNo = (viewModelModelValue != null) ? viewModelModelValue.getOrderNo() : null;
                    // read viewModelModelStatusStr
                    viewModelModelStatusStr = (viewModelModelValue != null) ? viewModelModelValue.getStatusStr() : null;
            }
        }
        // batch finished

        if ((dirtyFlags & 0xdL) != 0) {
            // Reloads the icon from the record's image URL, with the default placeholder drawable.
            ImageViewBindingAdapter.loadImage(this.iconView, viewModelConcessionaryRecordModelDetailImageUrl, iconViewPlaceholder, null, null, Boolean.TRUE);
            // One equality result feeds setVisibleUnless for six views: amount-in, gift rate,
            // gift, gift amount, rate and transfer amount. Those six always change together when
            // the description starts or stops matching the literal.
            BindingsKt.setVisibleUnless(this.tvAmountIn, viewModelConcessionaryRecordModelDescriptionEquals存送优惠券);
            BindingsKt.setVisibleUnless(this.tvConcessionaryGiftRate, viewModelConcessionaryRecordModelDescriptionEquals存送优惠券);
            TextViewBindingAdapter.setText(this.tvConcessionaryNote, viewModelConcessionaryRecordModelDescription);
            TextViewBindingAdapter.setText(this.tvCreateTime, viewModelConcessionaryRecordModelReceiveDate);
            BindingsKt.setVisibleUnless(this.tvGift, viewModelConcessionaryRecordModelDescriptionEquals存送优惠券);
            BindingsKt.setVisibleUnless(this.tvGiftAmount, viewModelConcessionaryRecordModelDescriptionEquals存送优惠券);
            TextViewBindingAdapter.setText(this.tvGiftAmount, viewModelConcessionaryRecordModelReceiveAmount);
            BindingsKt.setVisibleUnless(this.tvRate, viewModelConcessionaryRecordModelDescriptionEquals存送优惠券);
            TextViewBindingAdapter.setText(this.tvRate, viewModelConcessionaryRecordModelRatio);
            TextViewBindingAdapter.setText(this.tvReceivePlatform, viewModelConcessionaryRecordModelReceivePlatform);
            // tvTransferAmount takes its visibility here from the concessionary record but its
            // text below from the base model, so these two attributes update on different flags.
            BindingsKt.setVisibleUnless(this.tvTransferAmount, viewModelConcessionaryRecordModelDescriptionEquals存送优惠券);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvTransferAmount, viewModelModelAmountStr);
            TextViewBindingAdapter.setText(this.tvWithdrawOrderNumber, viewModelModelOrderNo);
            // The status color is derived from the whole BaseRecordModel, which may be null,
            // before the status text is set.
            ViewBindingAdapterKt.bindDetailStatusColor(this.tvWithdrawStatus, viewModelModelValue);
            TextViewBindingAdapter.setText(this.tvWithdrawStatus, viewModelModelStatusStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.concessionaryRecordModel
        flag 1 (0x2L): viewModel.model
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
