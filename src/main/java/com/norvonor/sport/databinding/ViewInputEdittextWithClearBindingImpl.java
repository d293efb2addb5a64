/*
 * Keeps the edit text of this input layout in step with two observable strings on the host widget.
 * setHost and change notifications from those strings set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits under the lock, re-registers the
 * observables and pushes content and hint into etInput. The text watcher installed on a full
 * rebind writes typed text back into host's content, which closes the two-way loop.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

/**
 * Binds R.layout.view_input_edittext_with_clear to its host view: host.content is two-way bound
 * to the edit text (typing writes it back), host.hint is the edit text's hint. Dirty bits: 0x1
 * host.content, 0x2 host.hint, 0x4 host, 0x8 full rebind.
 */
public class ViewInputEdittextWithClearBindingImpl extends ViewInputEdittextWithClearBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so the four id views
        // take slots 1 to 4 and mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionClear, 1);
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.ivLeft, 3);
        sViewsWithIds.put(R.id.ll_container, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewInputEdittextWithClearBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewInputEdittextWithClearBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables tracked: slot 0 is host content and slot 1 is host
        // hint, matching the cases in onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (com.norvonor.runtime.widget.LastInputEditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so that the first executeBindings pushes both values and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone passes every mask in executeBindings: 0x8 &
                // 0xd and 0x8 & 0xe are both nonzero.
                mDirtyFlags = 0x8L;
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
        // Only BR.host belongs to this layout. Any other id returns false, which tells the caller
        // the variable was not taken.
        if (BR.host == variableId) {
            setHost((com.norvonor.sport.ui.widget.InputEditTextWithClear) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHost(@Nullable com.norvonor.sport.ui.widget.InputEditTextWithClear Host) {
        this.mHost = Host;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so a new host forces both content and hint to be
            // re-read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.host);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) mark anything dirty. ObservableField.set sends
        // these, so a set on content or hint reaches the switch below.
        if (fieldId != BR._all) {
            return false;
        }
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock, so a change that arrives while binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norvonor.sport.ui.widget.InputEditTextWithClear host = mHost;
        androidx.databinding.ObservableField<java.lang.String> hostContent = null;
        java.lang.String hostContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> hostHint = null;
        java.lang.String hostHintGet = null;

        // 0xd is 0x1 (content), 0x4 (host) and 0x8 (full). For example, when only the hint changes
        // the flags are 0x2, and 0x2 & 0xd is 0, so content is neither re-read nor re-set.
        if ((dirtyFlags & 0xdL) != 0) {
                if (host != null) {
                    hostContent = host.getContent();
                }
                // Moves the listener in slot 0 to the current content field, or drops it when
                // there is none. After a host change the old field is no longer observed.
                updateRegistration(0, hostContent);
                if (hostContent != null) {
                    hostContentGet = hostContent.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (host != null) {
                    hostHint = host.getHint();
                }
                updateRegistration(1, hostHint);
                if (hostHint != null) {
                    hostHintGet = hostHint.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // shown text. Text that the watcher has just written back therefore does not reset the
            // edit text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInput, hostContentGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.etInput.setHint(hostHintGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Installed only on a full rebind; the watcher stays on etInput through later passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInput, null, null, null, etInputandroidTextAttrChanged);
        }
    }

    /** Writes what is typed back into host.content (the two-way half of the content binding). */
    private androidx.databinding.InverseBindingListener etInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInput);
            com.norvonor.sport.ui.widget.InputEditTextWithClear host = mHost;
            // With no host, or a host without a content field, the typed text is not stored
            // anywhere.
            if (host != null) {
                androidx.databinding.ObservableField<java.lang.String> hostContent = host.getContent();
                if (hostContent != null) {
                    hostContent.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
