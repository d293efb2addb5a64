/*
 * Binds one withdrawal-account row by pushing fields of the Account's bank-card model onto four
 * views: hint text, bank name, selected icon and withdraw-limit status. setM or setVariable stores
 * the account, ORs bit 0x1 into mDirtyFlags and requests a rebind, while invalidateAll sets the
 * flags to 0x2. executeBindings later takes and clears the flags under the object lock, and when
 * either low bit is set it reads the model and updates every bound view. Bits 0x4 and 0x8 are set
 * only inside executeBindings, where they pick the plain or the bracketed hint.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ItemChooseWithdrawBankCardBindingImpl extends ItemChooseWithdrawBankCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon is reached by its ID and takes slot 5, after slots 0 to 4 used by the other
        // views, so mapBindings below is asked for 6 slots.
        sViewsWithIds.put(R.id.sdv_icon, 5);
    }

    public ItemChooseWithdrawBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemChooseWithdrawBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange has nothing to
        // react to and returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that mapBindings used to locate these views leaves them free for other
        // use, and setRootTag then ties this binding to the root view.
        this.chooseWithdrawalAccountDescTv.setTag(null);
        this.chooseWithdrawalAccountNameTv.setTag(null);
        this.chooseWithdrawalAccountSelectedIconIv.setTag(null);
        this.itemView.setTag(null);
        this.withdrawalLimitStatus.setTag(null);
        setRootTag(root);
        // Forces a first pass, so with no account yet the texts are set to null and the selected
        // icon receives false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is dropped, but 0x2 still
                // passes the 0x3 mask and the next pass rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // setVariable(BR.m, account) returns true; any other id returns false and leaves the
        // binding untouched. An object of the wrong type fails the cast with ClassCastException.
        if (BR.m == variableId) {
            setM((com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawListItem.Account) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawListItem.Account M) {
        // The field is written before the flag is raised, so a pass that sees 0x1 also sees the
        // new account.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and zeroing the field under the lock means a setM that arrives during
            // this pass raises 0x1 again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawListItem.Account m = mM;
        java.lang.String mModelHintInfoBracket = null;
        boolean mModelIsErc20 = false;
        java.lang.String mModelBankName = null;
        java.lang.String mModelHintInfo = null;
        boolean mModelWithdrawLimitBoolean = false;
        boolean mModelIsAlipay = false;
        boolean mModelIsSelected = false;
        com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel mModel = null;
        boolean mModelIsTrc20 = false;

        // The mask 0x3 matches a new account (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null account or a null model, the defaults stay in force: null texts and
                // every flag false.
                if (m != null) {
                    // read m.model
                    mModel = m.getModel();
                }


                if (mModel != null) {
                    // read m.model.isErc20
                    mModelIsErc20 = mModel.isErc20();
                    // read m.model.bankName
                    mModelBankName = mModel.getBankName();
                    // read m.model.isTrc20
                    mModelIsTrc20 = mModel.isTrc20();
                    // read m.model.isSelected
                    mModelIsSelected = mModel.isSelected();
                    // read m.model.isAlipay
                    mModelIsAlipay = mModel.isAlipay();
                    // read m.model.withdrawLimit
                    mModelWithdrawLimitBoolean = mModel.isWithdrawLimit();
                }
            // An Alipay model adds 0x8 and any other model adds 0x4, so one hint bit is always set
            // and the hint read below always runs after this block.
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8L: bracketed hint needed, 0x4L: plain hint
                if(mModelIsAlipay) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // The status view gets the inverse of isWithdrawLimit: a limited card passes false, and a
        // missing model passes true.
        if ((dirtyFlags & 0x3L) != 0) {
            // read !m.model.withdrawLimit
            mModelWithdrawLimitBoolean = !mModelWithdrawLimitBoolean;
        }
        // 0xc covers both hint bits, so the hint is read whichever branch was chosen above.
        if ((dirtyFlags & 0xcL) != 0) {



                if (mModel != null) {
                    // read m.model.hintInfo
                    mModelHintInfo = mModel.getHintInfo();
                }

            if ((dirtyFlags & 0x8L) != 0) {

                // read ("(") + (m.model.hintInfo)
                mModelHintInfoBracket = ("(") + (mModelHintInfo);


                // read ("(") + (m.model.hintInfo) + (")")
                mModelHintInfoBracket = mModelHintInfoBracket + (")");
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // read m.model.isAlipay ? ("(") + (m.model.hintInfo) + (")") : m.model.hintInfo
                mModelHintInfoBracket = (mModelIsAlipay) ? (mModelHintInfoBracket) : (mModelHintInfo);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chooseWithdrawalAccountDescTv, mModelHintInfoBracket);
            // The bank name goes to the helper together with both network flags, so how they
            // combine is decided there.
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindBankNameText(this.chooseWithdrawalAccountNameTv, mModelBankName, mModelIsTrc20, mModelIsErc20);
            com.norvonor.sport.ui.extension.android.databinding.ViewBindAdapter.bindSelected(this.chooseWithdrawalAccountSelectedIconIv, mModelIsSelected);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindWithdrawEnabled(this.withdrawalLimitStatus, mModelWithdrawLimitBoolean);
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
