/*
 * Concrete binding that copies values from a RecordDetailViewModel's two StateFlows, model and
 * pointsRecordModel, into the detail screen's views. Setting the view model, or an emission from
 * either flow, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes the
 * bits under a lock, reads only the values those bits need, and writes only the views that depend
 * on them. Slots 0 and 1 of the observed-field table follow the two flows and slot 2 follows the
 * view model, so onFieldChange routes each change to the bit for its source.
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class PointsRecordDetailFragmentBindingImpl extends PointsRecordDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no binding expressions to indices 8 to 14 of the mapped-view
     * array; indices 0 to 7 hold the root and the views the layout marks for expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.contentContainer, 9);
        sViewsWithIds.put(R.id.tv_create_time_name, 10);
        sViewsWithIds.put(R.id.tv_points_note_name, 11);
        sViewsWithIds.put(R.id.tv_order_number, 12);
        sViewsWithIds.put(R.id.tv_withdraw_copy, 13);
        sViewsWithIds.put(R.id.connect_service, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView detailImageView;

    // bits: 0x1 viewModel.model, 0x2 viewModel.pointsRecordModel, 0x4 viewModel, 0x8 rebind all
    private long mDirtyFlags = -1L;

    /**
     * Maps the 15 views of the inflated layout, indices 0 to 14, into an array and hands it to the
     * private constructor.
     */
    public PointsRecordDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the observed-slot count, matching the three cases in onFieldChange, and picks
     * each base field out of the mapped array by index; invalidateAll at the end makes the first
     * pass bind every view.
     */
    private PointsRecordDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tags that mapBindings used to locate the expression-bound views.
        this.rootLayout.setTag(null);
        this.detailImageView = (android.widget.ImageView) bindings[1];
        this.detailImageView.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvPointsNote.setTag(null);
        this.tvWithdrawOrderNumber.setTag(null);
        this.tvWithdrawStatus.setTag(null);
        this.tvWithdrawalTitle.setTag(null);
        this.tvWithdrawalType.setTag(null);
        // Tags the root with this binding so DataBindingUtil can return the same binding for that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 instead of ORing it in; 0x8 is the rebind-all bit and lies in
     * every mask in executeBindings (0xd, 0xe, 0xf), so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true whenever any dirty bit is set, including before the first pass, since
     * mDirtyFlags starts at -1 with all bits set.
     */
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
     * Accepts only BR.viewModel; any other id returns false and changes nothing, and a value of
     * the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Sends a change to the handler for its slot; an unknown slot returns false, so no rebind is
     * requested for it.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModel((kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel>) object, fieldId);
            case 1 :
                return onChangeViewModelPointsRecordModel((kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.PointsRecordModel>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for BR._all and ignores any other field id by returning false; the two
     * handlers below follow the same rule for bits 0x2 and 0x4.
     */
    private boolean onChangeViewModelModel(kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel> ViewModelModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPointsRecordModel(kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.PointsRecordModel> ViewModelPointsRecordModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and clears the flags in one locked step, so a change that arrives while views are
     * being written sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPointsRecordModelDate = null;
        kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.PointsRecordModel> viewModelPointsRecordModel = null;
        com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel> viewModelModel = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.PointsRecordModel viewModelPointsRecordModelValue = null;
        java.lang.String viewModelModelAmountStr = null;
        java.lang.String viewModelModelValueStatusStr = null;
        java.lang.String viewModelModelValueTitle = null;
        java.lang.String viewModelPointsRecordModelTradeType = null;
        java.lang.String viewModelModelOrderNo = null;
        java.lang.String viewModelModelValueTitleJavaLangStringViewModelPointsRecordModelTradeType = null;
        java.lang.String viewModelPointsRecordModelDetailImageUrl = null;
        com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel viewModelModelValue = null;

        int placeholderDrawableId = 0;

        // The placeholder id is used only by the image load, which runs under the same 0xe mask.
        if ((dirtyFlags & 0xeL) != 0) {

                placeholderDrawableId = R.drawable.icon_default_place_holder;
        }
        // Any set bit enters this block, which reads both flows from the view model; a null view
        // model leaves both flows null.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.getModel();
                    // read viewModel.pointsRecordModel
                    viewModelPointsRecordModel = viewModel.getPointsRecordModel();
                }
                // Points slots 0 and 1 at the current flows, so their later emissions come back as
                // onFieldChange cases 0 and 1; this runs whenever any bit is set, because a new
                // view model may expose different flows.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelModel);
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelPointsRecordModel);


                if (viewModelModel != null) {
                    // read viewModel.model.getValue()
                    viewModelModelValue = viewModelModel.getValue();
                }
                if (viewModelPointsRecordModel != null) {
                    // read viewModel.pointsRecordModel.getValue()
                    viewModelPointsRecordModelValue = viewModelPointsRecordModel.getValue();
                }


                // 0xd covers bits 0x1, 0x4 and 0x8, the causes that can change the model value; an
                // emission from pointsRecordModel alone (0x2) skips these reads.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModelModelValue != null) {
                            // read viewModel.model.value.amountStr
                            viewModelModelAmountStr = viewModelModelValue.getAmountStr();
                            // read viewModel.model.value.orderNo
                            viewModelModelOrderNo = viewModelModelValue.getOrderNo();
                            // read viewModel.model.value.statusStr
                            viewModelModelValueStatusStr = viewModelModelValue.getStatusStr();
                        }
                }
                // The title is read under the full mask because tvWithdrawalType combines it with
                // the trade type, so a change in either flow can alter that text.
                if (viewModelModelValue != null) {
                    // read viewModel.model.value.title
                    viewModelModelValueTitle = viewModelModelValue.getTitle();
                }
                if (viewModelPointsRecordModelValue != null) {
                    // read viewModel.pointsRecordModel.value.tradeType
                    viewModelPointsRecordModelTradeType = viewModelPointsRecordModelValue.getTradeType();
                }


                // String concatenation turns a null part into the text null: title A with trade
                // type B gives A-B, while a missing points record value gives A-null.
                viewModelModelValueTitleJavaLangStringViewModelPointsRecordModelTradeType = viewModelModelValueTitle + "-" + viewModelPointsRecordModelTradeType;
                // 0xe covers bits 0x2, 0x4 and 0x8, the causes that can change the points record
                // value.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModelPointsRecordModelValue != null) {
                            // read viewModel.pointsRecordModel.value.date
                            viewModelPointsRecordModelDate = viewModelPointsRecordModelValue.getDate();
                            // read viewModel.pointsRecordModel.value.detailImageUrl
                            viewModelPointsRecordModelDetailImageUrl = viewModelPointsRecordModelValue.getDetailImageUrl();
                        }
                }
        }
        // Worked case: an emission from model alone sets 0x1, and 0x1 & 0xe is 0, so the image,
        // date and note views keep their current content.
        if ((dirtyFlags & 0xeL) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.loadImage(this.detailImageView, viewModelPointsRecordModelDetailImageUrl, placeholderDrawableId, null, null, java.lang.Boolean.TRUE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, viewModelPointsRecordModelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPointsNote, viewModelPointsRecordModelTradeType);
        }
        // The status colour is set from the whole model value before the status text is set; with
        // only bit 0x2 set, this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawOrderNumber, viewModelModelOrderNo);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindDetailStatusColor(this.tvWithdrawStatus, viewModelModelValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawStatus, viewModelModelValueStatusStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalTitle, viewModelModelAmountStr);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawalType, viewModelModelValueTitleJavaLangStringViewModelPointsRecordModelTradeType);
        }
    }
}
