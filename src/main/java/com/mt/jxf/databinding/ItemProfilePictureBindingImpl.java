/*
 * Concrete binding for item_profile_picture that pushes a UserHeaderResponse into the views. setM
 * and invalidateAll set bits in mDirtyFlags and request a rebind. The framework later calls
 * executeBindings, which snapshots and clears the flags, reads url and selected from m, and
 * updates the avatar image and the check icon's visibility. mDirtyFlags is shared between the
 * setters and the binding pass, so every access holds synchronized(this).
 */
package com.mt.jxf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.mt.jxf.BR;
import com.mt.jxf.R;
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserHeaderResponse;

public class ItemProfilePictureBindingImpl extends ItemProfilePictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only border is found by id (slot 3); slots 0 to 2 hold the root, avatar and check views,
        // which are found through their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.border, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ItemProfilePictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, one slot per bound view, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemProfilePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Clears the tags mapBindings read to locate these views.
        this.ivAvatar.setTag(null);
        this.ivCheck.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one full binding pass even if setM is never called, so the check icon starts
        // hidden while m is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; bit 0x1, set by setM, means m changed.
                // Assigning instead of OR-ing drops any pending 0x1, which does no harm because
                // 0x2 alone triggers the whole update.
                mDirtyFlags = 0x2L;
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
        // Only BR.m is accepted; any other id returns false and leaves the binding unchanged, and
        // a value for BR.m that is not a UserHeaderResponse throws ClassCastException.
        if (BR.m == variableId) {
            setM((UserHeaderResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable UserHeaderResponse M) {
        this.mM = M;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so a full pass still runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observed local fields, so no field change ever calls for
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setM call during this pass marks a fresh
        // change that the next pass picks up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMUrl = null;
        UserHeaderResponse m = mM;

        int mMSelectedVisibilityInt = 0;
        int ivAvatarMRightDefaultImage = R.mipmap.default_header;
        boolean mMSelected = false;

        // Either bit leads to the same work, since m is the only variable. Example: with m null,
        // url stays null and selected stays false, so ivCheck becomes GONE and loadImage receives
        // a null url together with the default_header mipmap.
        if ((dirtyFlags & 0x3L) != 0) {

                if (m != null) {
                    // read m.url
                    mMUrl = m.getUrl();
                    // read m.selected
                    mMSelected = m.getSelected();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(mMSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read m.selected ? View.VISIBLE : View.GONE
                mMSelectedVisibilityInt = ((mMSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.loadImage(this.ivAvatar, mMUrl, ivAvatarMRightDefaultImage, null, null, Boolean.TRUE);
            // VISIBLE when selected is true, GONE otherwise, so a hidden check takes no layout
            // space.
            this.ivCheck.setVisibility(mMSelectedVisibilityInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
