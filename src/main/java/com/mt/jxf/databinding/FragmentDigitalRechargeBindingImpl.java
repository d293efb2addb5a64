/*
 * Turns changes in two view models into updates on the digital recharge screen's views. Setters
 * and observable property callbacks never touch views; they only OR a bit into mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes a snapshot of the bits, reads only the
 * view-model values those bits need, and pushes them into the views. Bits 0x1 and 0x2 mark a
 * replaced RechargeMainViewModel or DigitalRechargeViewModel, 0x4 to 0x80 mark single properties,
 * and 0x100 means refresh everything; higher bits are set only inside executeBindings to remember
 * which null branch was taken. Every view update is guarded by a mask that includes 0x100, so a
 * full invalidation redraws all bound views.
 */
package com.mt.jxf.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.LinkList;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.PaySpecialConfigResBean;
import com.mt.jxf.data.model.rechargewithdraw.entity.response.SecondLevelListBean;
import com.mt.jxf.ui.databinding.ViewBindingAdapterKt;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.DigitalRechargeViewModel;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel;

import java.util.List;

public class FragmentDigitalRechargeBindingImpl extends FragmentDigitalRechargeBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 16 to 24 of the bindings array; executeBindings never writes to
        // these views, so they are only located by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgTopay, 16);
        sViewsWithIds.put(R.id.recharge_type_layout, 17);
        sViewsWithIds.put(R.id.tvDepositTypeTitle, 18);
        sViewsWithIds.put(R.id.rv_recharge_type_tags, 19);
        sViewsWithIds.put(R.id.deposit_amount_tv, 20);
        sViewsWithIds.put(R.id.flag_img, 21);
        sViewsWithIds.put(R.id.ry_amount, 22);
        sViewsWithIds.put(R.id.deposit_actual_tv, 23);
        sViewsWithIds.put(R.id.rv_exchange_app, 24);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentDigitalRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the size of the bindings array: slot 0 is the root NestedScrollView, slots 1 to 15
        // are the views executeBindings writes to, and 16 to 24 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentDigitalRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, 0 for the RechargeMainViewModel and 1 for the
        // DigitalRechargeViewModel, matching the ids given to updateRegistration and switched on
        // in onFieldChange; each cast must match the view type at that index or construction
        // throws ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (com.mt.jxf.ui.widget.ClearableEditText) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags mapBindings used to find the expression-driven views; the views found by
        // id at slots 16 to 24 are left alone.
        this.actualAmount.setTag(null);
        this.btnDownload.setTag(null);
        this.chainErcTv.setTag(null);
        this.chainTrcTv.setTag(null);
        this.depositAmountEt.setTag(null);
        this.depositAmountIntervalTv.setTag(null);
        this.depositBtn.setTag(null);
        this.depositNameTv.setTag(null);
        this.depositPointTv.setTag(null);
        this.depositSdv.setTag(null);
        this.llProtocol.setTag(null);
        this.llRecommendApp.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rateTipTv.setTag(null);
        this.rateTv.setTag(null);
        this.tvDepositNote.setTag(null);
        // Stores this binding on the root so a later lookup by view can return it.
        setRootTag(root);
        // Called last so the first scheduled pass sees every view field assigned and refreshes all
        // of them through the 0x100 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone already satisfies every top-level mask in
                // executeBindings, so earlier single-property bits add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means some change has been marked since executeBindings last cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable by BR id; it returns false for ids this layout does not declare, so callers
     * can tell the value was ignored, and a value of the wrong type for a known id throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.rechargeMainViewModel == variableId) {
            setRechargeMainViewModel((RechargeMainViewModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DigitalRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRechargeMainViewModel(@Nullable RechargeMainViewModel RechargeMainViewModel) {
        // Moves the property-change listener in slot 0 to the new model, so callbacks from the
        // previous model stop reaching onFieldChange.
        updateRegistration(0, RechargeMainViewModel);
        this.mRechargeMainViewModel = RechargeMainViewModel;
        synchronized(this) {
            // 0x1 is part of every mask that reads from this model, such as the point-rate hint.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rechargeMainViewModel);
        // notifyPropertyChanged informs observers of this binding itself, while requestRebind
        // schedules executeBindings to apply the new model to the views.
        super.requestRebind();
    }
    public void setViewModel(@Nullable DigitalRechargeViewModel ViewModel) {
        // Slot 1 belongs to the DigitalRechargeViewModel, and its bit 0x2 appears in every mask
        // that reads from it.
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
                return onChangeRechargeMainViewModel((RechargeMainViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((DigitalRechargeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRechargeMainViewModel(RechargeMainViewModel RechargeMainViewModel, int fieldId) {
        // BR._all means the whole object changed, so it is treated the same as replacing the
        // model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.rechargePointRate) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DigitalRechargeViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.currentDigitalItem) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.rechargeChainType) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.rechargeRate) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.depositAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.recommendAmount) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one locked step, so a change marked while the views are
        // being updated sets new bits for its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once into locals so the whole pass uses the same pair of models even if
        // a setter runs meanwhile.
        RechargeMainViewModel rechargeMainViewModel = mRechargeMainViewModel;
        DigitalRechargeViewModel viewModel = mViewModel;
        // Defaults used when a model is null: views are then bound with 0, false or null rather
        // than skipped.
        float rechargeMainViewModelRechargePointRate = 0f;
        int depositSdvPlaceholder = 0;
        int viewModelRechargeChainType = 0;
        boolean viewModelIsRecommendAmount = false;
        SecondLevelListBean viewModelCurrentDigitalItem = null;
        PaySpecialConfigResBean viewModelCurrentDigitalItemPaySpecialConfigResDTO = null;
        boolean viewModelCurrentDigitalItemPaySpecialConfigResDTONotNull = false;
        String viewModelCurrentDigitalItemPaySpecialConfigResDTOGetName = null;
        String viewModelCurrentDigitalItemPaySpecialConfigResDTOGetTitle = null;
        String viewModelCurrentDigitalItemPaySpecialConfigResDTOGetSelectedImageUrl = null;
        String viewModelCurrentDigitalItemPaySpecialConfigResDTOGetTypeMark = null;
        boolean viewModelCurrentDigitalItemPaySpecialConfigResDTOGetTypeMarkSzhb = false;
        String viewModelDepositAmount = null;
        String viewModelRechargeRate = null;
        List<LinkList> viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkList = null;
        boolean viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkListNotNull = false;
        boolean viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkListSizeGt0 = false;
        boolean showRecommendApp = false;
        boolean showDownload = false;

        // 0x147 covers the point rate's sources: either model replaced, the rate itself, the
        // deposit amount, or a full refresh.
        if ((dirtyFlags & 0x147L) != 0) {
            if (rechargeMainViewModel != null) {
                // read rechargeMainViewModel.rechargePointRate
                rechargeMainViewModelRechargePointRate = rechargeMainViewModel.getRechargePointRate();
            }
        }
        // The placeholder only matters for the image load below, which runs under the same mask.
        if ((dirtyFlags & 0x10aL) != 0) {
            depositSdvPlaceholder = R.drawable.icon_default_place_holder;
        }

        // 0x1ff is the union of the nine input bits, so this block runs whenever any value from
        // the DigitalRechargeViewModel side may be needed.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x112L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rechargeChainType
                    viewModelRechargeChainType = viewModel.getRechargeChainType();
                }
            }

            // The current item is also read when depositAmount or recommendAmount changes, because
            // the actualAmount text depends on it too.
            if ((dirtyFlags & 0x1caL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRecommendAmount()
                    viewModelIsRecommendAmount = viewModel.isRecommendAmount();
                    // read viewModel.currentDigitalItem
                    viewModelCurrentDigitalItem = viewModel.getCurrentDigitalItem();
                }

                // The config object and its fields are only unpacked when the item or the model
                // changed; a null item or null config leaves the name, title, image URL and type
                // mark null.
                if ((dirtyFlags & 0x10aL) != 0) {
                    if (viewModelCurrentDigitalItem != null) {
                        // read viewModel.currentDigitalItem.paySpecialConfigResDTO
                        viewModelCurrentDigitalItemPaySpecialConfigResDTO = viewModelCurrentDigitalItem.getPaySpecialConfigResDTO();
                    }
                    if (viewModelCurrentDigitalItemPaySpecialConfigResDTO != null) {
                        viewModelCurrentDigitalItemPaySpecialConfigResDTOGetName = viewModelCurrentDigitalItemPaySpecialConfigResDTO.getName();
                        viewModelCurrentDigitalItemPaySpecialConfigResDTOGetTitle = viewModelCurrentDigitalItemPaySpecialConfigResDTO.getTitle();
                        viewModelCurrentDigitalItemPaySpecialConfigResDTOGetSelectedImageUrl = viewModelCurrentDigitalItemPaySpecialConfigResDTO.getSelectedImageUrl();
                        viewModelCurrentDigitalItemPaySpecialConfigResDTOGetTypeMark = viewModelCurrentDigitalItemPaySpecialConfigResDTO.getTypeMark();
                    }

                    // read viewModel.currentDigitalItem.paySpecialConfigResDTO != null
                    viewModelCurrentDigitalItemPaySpecialConfigResDTONotNull = (viewModelCurrentDigitalItemPaySpecialConfigResDTO) != (null);
                    // Records the branch as extra local bits: 0x400 sends the pass on to read the
                    // link list, while 0xa00 leaves the list unread and showRecommendApp false.
                    if((dirtyFlags & 0x10aL) != 0) {
                        if(viewModelCurrentDigitalItemPaySpecialConfigResDTONotNull) {
                                dirtyFlags |= 0x1400L;
                        }
                        else {
                                dirtyFlags |= 0xa00L;
                        }
                    }

                    // read viewModel.currentDigitalItem.paySpecialConfigResDTO.typeMark equals "szhb"
                    viewModelCurrentDigitalItemPaySpecialConfigResDTOGetTypeMarkSzhb = TextUtils.equals(viewModelCurrentDigitalItemPaySpecialConfigResDTOGetTypeMark, "szhb");
                }
            }

            // Mask 0x1cf also holds 0x4 and 0x1, because the point hint needs the deposit amount
            // even when only the point rate changed.
            if ((dirtyFlags & 0x1cfL) != 0) {
                if (viewModel != null) {
                    // read viewModel.depositAmount
                    viewModelDepositAmount = viewModel.getDepositAmount();
                }
            }

            if ((dirtyFlags & 0x122L) != 0) {
                if (viewModel != null) {
                    // read viewModel.rechargeRate
                    viewModelRechargeRate = viewModel.getRechargeRate();
                }
            }
        }

        // 0x400 was set above only for a non-null config, so a null config never reaches the link
        // list.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewModelCurrentDigitalItemPaySpecialConfigResDTO != null) {
                // read viewModel.currentDigitalItem.paySpecialConfigResDTO.linkList
                viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkList = viewModelCurrentDigitalItemPaySpecialConfigResDTO.getLinkList();
            }
            viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkListNotNull = (viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkList) != (null);
        }

        // showRecommendApp is true only for a non-null config whose type mark equals the string
        // "szhb" exactly; TextUtils.equals gives false for a null mark.
        if ((dirtyFlags & 0x10aL) != 0) {
            showRecommendApp = ((viewModelCurrentDigitalItemPaySpecialConfigResDTONotNull) ? (viewModelCurrentDigitalItemPaySpecialConfigResDTOGetTypeMarkSzhb) : (false));
            viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkListNotNull = ((viewModelCurrentDigitalItemPaySpecialConfigResDTONotNull) ? (viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkListNotNull) : (false));
            // The link-list flag is reused here: from now on it means the config is non-null and
            // the link list is non-null, and 0x4000 then requests the size check below.
            if(viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkListNotNull) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        else {
            // Outside a current-item or model change, the download flag is not recomputed, and the
            // views that use it are not touched either.
            viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkListNotNull = false;
        }

        // A null list counts as size 0, so the result is true only when there is at least one
        // entry.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModelCurrentDigitalItemPaySpecialConfigResDTO != null) {
                // read viewModel.currentDigitalItem.paySpecialConfigResDTO.linkList
                viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkList = viewModelCurrentDigitalItemPaySpecialConfigResDTO.getLinkList();
            }
            // read viewModel.currentDigitalItem.paySpecialConfigResDTO.linkList.size() > 0
            viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkListSizeGt0 = ((viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkList != null) ? (viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkList.size()) : (0)) > (0);
        }

        if ((dirtyFlags & 0x10aL) != 0) {
            // Worked case: a config with a two-entry link list gives true, an empty or null list
            // gives false, and a null config gives false before the list is read.
            showDownload = ((viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkListNotNull) ? (viewModelCurrentDigitalItemPaySpecialConfigResDTOGetLinkListSizeGt0) : (false));
        }

        if ((dirtyFlags & 0x1caL) != 0) {
            // Each view update runs under the mask of the inputs it uses, so an unrelated change
            // leaves it alone; when only depositAmount changes (0x40), this pass updates
            // actualAmount, depositAmountEt, depositBtn and depositPointTv.
            ViewBindingAdapterKt.bindAmountRecommendText(this.actualAmount, viewModelDepositAmount, viewModelCurrentDigitalItem, viewModelIsRecommendAmount);
        }
        if ((dirtyFlags & 0x10aL) != 0) {
            BindingsKt.setVisibleUnless(this.btnDownload, showDownload);
            // The config title serves both as the input hint and as the interval text, and both
            // become null when there is no config.
            this.depositAmountEt.setHint(viewModelCurrentDigitalItemPaySpecialConfigResDTOGetTitle);
            TextViewBindingAdapter.setText(this.depositAmountIntervalTv, viewModelCurrentDigitalItemPaySpecialConfigResDTOGetTitle);
            TextViewBindingAdapter.setText(this.depositNameTv, viewModelCurrentDigitalItemPaySpecialConfigResDTOGetName);
            // Loads the selected image with the default placeholder; the URL is null when there is
            // no config.
            ImageViewBindingAdapter.loadImage(this.depositSdv, viewModelCurrentDigitalItemPaySpecialConfigResDTOGetSelectedImageUrl, depositSdvPlaceholder, null, null, Boolean.TRUE);
            // The same type-mark test drives llProtocol, rateTipTv and rateTv, so these three
            // always switch together.
            BindingsKt.setVisibleUnless(this.llProtocol, viewModelCurrentDigitalItemPaySpecialConfigResDTOGetTypeMarkSzhb);
            BindingsKt.setVisibleUnless(this.llRecommendApp, showRecommendApp);
            BindingsKt.setVisibleUnless(this.rateTipTv, viewModelCurrentDigitalItemPaySpecialConfigResDTOGetTypeMarkSzhb);
            BindingsKt.setVisibleUnless(this.rateTv, viewModelCurrentDigitalItemPaySpecialConfigResDTOGetTypeMarkSzhb);
            ViewBindingAdapterKt.bindRemarkHtml(this.tvDepositNote, viewModelCurrentDigitalItem);
        }
        // Both chain labels get the same chain type and differ only in the last argument, 0 for
        // chainErcTv and 1 for chainTrcTv, which lets the adapter style each label against the
        // current type.
        if ((dirtyFlags & 0x112L) != 0) {
            ViewBindingAdapterKt.bindChainTypeStyle(this.chainErcTv, viewModelRechargeChainType, 0);
            ViewBindingAdapterKt.bindChainTypeStyle(this.chainTrcTv, viewModelRechargeChainType, 1);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids resetting the input while the user types into depositAmountEt.
            TextViewBindingAdapter.setText(this.depositAmountEt, viewModelDepositAmount);
        }
        if ((dirtyFlags & 0x14aL) != 0) {
            ViewBindingAdapterKt.bindWithdrawButtonEnabled(this.depositBtn, viewModelDepositAmount, viewModelCurrentDigitalItem);
        }
        // The point hint combines values from both models, hence 0x1 and 0x4 in its mask; with no
        // RechargeMainViewModel, the rate passed is 0f.
        if ((dirtyFlags & 0x147L) != 0) {
            ViewBindingAdapterKt.bindDepositPointHint(this.depositPointTv, viewModelDepositAmount, rechargeMainViewModelRechargePointRate);
        }
        // The rateTv text depends only on rechargeRate; its visibility is set separately by the
        // type-mark check.
        if ((dirtyFlags & 0x122L) != 0) {
            TextViewBindingAdapter.setText(this.rateTv, viewModelRechargeRate);
        }
    }

}
