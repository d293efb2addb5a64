/*
 * Concrete binding for the customer-service layout. It finds the views once through mapBindings,
 * copies the view model's two email strings into tvEmail1 and tvEmail2, and wires each email label
 * to its text view through bindCopyTextFromView. Pending work is kept as bits in mDirtyFlags.
 * setViewModel, property callbacks and invalidateAll set bits and request a rebind;
 * executeBindings takes and clears the bits, then updates only the views whose inputs changed.
 * Every read or write of mDirtyFlags is done under synchronized(this), so setting bits cannot
 * interleave with the take-and-clear step.
 */
package com.mt.jxf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mt.jxf.BR;
import com.mt.jxf.R;

public class FragmentCustomerServiceBindingImpl extends FragmentCustomerServiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no sub-layouts.
        sIncludes = null;
        // Maps view IDs to slots in the bindings array. Slots 0 to 4 are not listed; the
        // constructor reads them from the array and clears their tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.online_service, 5);
        sViewsWithIds.put(R.id.iv_bg, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.service_layout, 8);
        sViewsWithIds.put(R.id.tv_email_name, 9);
        sViewsWithIds.put(R.id.complaint_layout, 10);
        sViewsWithIds.put(R.id.tv_complaint_name, 11);
        sViewsWithIds.put(R.id.tv_contact_service, 12);
        sViewsWithIds.put(R.id.iv_cs, 13);
        sViewsWithIds.put(R.id.iv_special_setvice, 14);
        sViewsWithIds.put(R.id.iv_special_header, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.tv_time, 17);
        sViewsWithIds.put(R.id.tab_bottom_container, 18);
        sViewsWithIds.put(R.id.searchIcon, 19);
        sViewsWithIds.put(R.id.searchEditText, 20);
        sViewsWithIds.put(R.id.view_divider, 21);
        sViewsWithIds.put(R.id.tv_search, 22);
        sViewsWithIds.put(R.id.tv_account_self_service, 23);
        sViewsWithIds.put(R.id.rv_account_self_service, 24);
        sViewsWithIds.put(R.id.tv_question, 25);
        sViewsWithIds.put(R.id.rv_usual_question, 26);
        sViewsWithIds.put(R.id.rv_common_question, 27);
    }
    // views
    @NonNull
    private final android.widget.TextView emailLabel1;
    /**
     * Kept private because it is used only as a source view passed to bindCopyTextFromView, like
     * emailLabel1.
     */
    @NonNull
    private final android.widget.TextView emailLabel2;

    public FragmentCustomerServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 28 slots, indexed 0 to 27,
        // matching the largest index used in the table plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed slot, index 0, which updateRegistration uses for the view
        // model. Each cast takes the slot assigned to that view; for example, complaintLayout
        // comes from slot 10, matching the table entry for R.id.complaint_layout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[21]
            );
        this.emailLabel1 = (android.widget.TextView) bindings[1];
        // Clears the tag mapBindings used to find this view, leaving the view's tag free for other
        // use. The same is done for the other tagged views below.
        this.emailLabel1.setTag(null);
        this.emailLabel2 = (android.widget.TextView) bindings[3];
        this.emailLabel2.setTag(null);
        this.nestedScrollView.setTag(null);
        this.tvEmail1.setTag(null);
        this.tvEmail2.setTag(null);
        // Links the root to this binding, so later lookups of the binding from the root view find
        // this instance.
        setRootTag(root);
        // Schedules the first full pass, so the texts and copy wiring are applied even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, setting only flag 3. 0x8 falls inside every mask in
                // executeBindings (0xf, 0xd, 0xb and 0x8), so one pass rereads both emails and
                // redoes the copy wiring.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been pushed to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // setVariable is the generic path used when a variable is set by its BR ID. It returns
        // false for any ID other than BR.viewModel, so callers can tell that the variable does not
        // exist here.
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((com.mt.jxf.ui.customerservice.CustomerServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.customerservice.CustomerServiceViewModel ViewModel) {
        // Moves observation of slot 0 from the previous model to this one, so property changes
        // reach onFieldChange. Passing null stops observing.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0 lies in both masks 0xb and 0xd, so replacing the model rereads both emails.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its viewModel property changed; this is separate
        // from updating the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mt.jxf.ui.customerservice.CustomerServiceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.customerservice.CustomerServiceViewModel ViewModel, int fieldId) {
        // BR._all means every property may have changed, so it is handled like replacing the
        // model.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.customerServiceEmail) {
            synchronized(this) {
                    // Flag 1 lies only in mask 0xb, so a customer-service email change refreshes
                    // tvEmail1 alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.complaintEmail) {
            synchronized(this) {
                    // Flag 2 lies only in mask 0xd, so a complaint email change refreshes tvEmail2
                    // alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other properties of the model do not affect this layout, so they cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock means a change that arrives after this
            // point sets a new bit and leads to another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCustomerServiceEmail = null;
        java.lang.String viewModelComplaintEmail = null;
        com.mt.jxf.ui.customerservice.CustomerServiceViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers flags 0, 2 and 3. For example, a complaintEmail change sets 0x4: 0x4 &
            // 0xd is 4, while 0x4 & 0xb is 0, so only getComplaintEmail is called and only
            // tvEmail2 is set.
            if ((dirtyFlags & 0xdL) != 0) {

                // With no view model the string stays null, and that null is passed to the text
                // view below.
                if (viewModel != null) {
                    // read viewModel.complaintEmail
                    viewModelComplaintEmail = viewModel.getComplaintEmail();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.customerServiceEmail
                    viewModelCustomerServiceEmail = viewModel.getCustomerServiceEmail();
                }
            }
        }
        // Flag 3 is set only by invalidateAll, so the copy wiring runs on the first pass and after
        // a full invalidate, never on a model change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Each label is paired with the text view showing its email: emailLabel1 with
            // tvEmail1, and emailLabel2 with tvEmail2.
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.emailLabel1, this.tvEmail1);
            com.mt.jxf.ui.databinding.ViewBindingAdapterKt.bindCopyTextFromView(this.emailLabel2, this.tvEmail2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail1, viewModelCustomerServiceEmail);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail2, viewModelComplaintEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.customerServiceEmail
        flag 2 (0x4L): viewModel.complaintEmail
        flag 3 (0x8L): null
    flag mapping end*/
}
