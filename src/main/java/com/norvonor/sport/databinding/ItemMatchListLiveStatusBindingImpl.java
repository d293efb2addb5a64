/*
 * Binds an EventsAndMarketsExpandItem and a MatchListViewModel to the live-status header: the
 * group text, its color, two backgrounds and the rotation of the collapse arrow. Dirty bits 0x1 to
 * 0x8 match the four observed slots: the view model's all-live and all-not-started collapse
 * floats, the item and the view model. Bit 0x10 means rebind all. executeBindings copies and
 * clears these bits and recomputes the text and backgrounds when the item or 0x10 is dirty. On any
 * dirty bit it uses the item's live flag to choose which collapse float to observe and applies
 * that float as the arrow rotation.
 */
package com.norvonor.sport.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem;

public class ItemMatchListLiveStatusBindingImpl extends ItemMatchListLiveStatusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are needed, because all four views are found through binding tags, so
        // mapBindings gets no id map.
        sViewsWithIds = null;
    }
    /**
     * This frame, and the text view below, are bound views with no public field; their content
     * comes only from executeBindings.
     */
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout mboundView1;
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView2;

    public ItemMatchListLiveStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMatchListLiveStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 slots: 0 and 1 for the two collapse ObservableFloats, 2 for the item and 3
        // for the view model.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            );
        this.actionLiveStatusTitle.setTag(null);
        this.ivItemCollapsed.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone forces every branch in executeBindings, since each mask used there
                // includes it.
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.matches.MatchListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem m) {
        // Slot 2 routes the item's notifications through onFieldChange to onChangeM.
        updateRegistration(2, m);
        this.mM = m;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.matches.MatchListViewModel viewModel) {
        // Slot 3 covers the view model itself; its two floats are registered later, in
        // executeBindings, on slots 0 and 1.
        updateRegistration(3, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllLiveItemCollapsed((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeViewModelAllNotStartedItemCollapsed((androidx.databinding.ObservableFloat) object, fieldId);
            case 2 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem) object, fieldId);
            case 3 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.matches.MatchListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts here. It sets bit 0x1, which makes executeBindings rerun the rotation
     * step; other field ids return false.
     */
    private boolean onChangeViewModelAllLiveItemCollapsed(androidx.databinding.ObservableFloat ViewModelAllLiveItemCollapsed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, but for the not-started float, on bit 0x2.
     */
    private boolean onChangeViewModelAllNotStartedItemCollapsed(androidx.databinding.ObservableFloat ViewModelAllNotStartedItemCollapsed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem m, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.matches.MatchListViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared under the lock, so changes made during this pass set fresh bits
            // and schedule another pass.
            mDirtyFlags = 0;
        }
        EventsAndMarketsExpandItem m = mM;
        MatchListViewModel viewModel = mViewModel;
        String groupWithEventCount = null;
        boolean textNotStarted = false;
        Drawable titleBackground = null;
        Drawable frameBackground = null;
        boolean liveGroup = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x14 means the item (0x4) or rebind all (0x10). A change to only the view model or
            // its floats skips this text and background work.
            if ((dirtyFlags & 0x14L) != 0) {
                String group = null;
                if (m != null) {
                    groupWithEventCount = m.groupWithEventCount();
                    group = m.getGroup();
                }
                boolean titleNotStarted = false;
                boolean frameNotStarted = false;
                // A null group leaves all three tests false, so the second drawable of each pair
                // and the first text color are used.
                if (group != null) {
                    // each view resolves the "not started" title from its own resources
                    titleNotStarted = group.contains(this.actionLiveStatusTitle.getResources().getString(R.string.text_not_started_title));
                    textNotStarted = group.contains(this.mboundView2.getResources().getString(R.string.text_not_started_title));
                    frameNotStarted = group.contains(this.mboundView1.getResources().getString(R.string.text_not_started_title));
                }
                if (titleNotStarted) {
                        // Bits 0x80 to 0x1000 only mark locally which way each test went; 0x80 and
                        // 0x100 select the text color below.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if (textNotStarted) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if (frameNotStarted) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // Example: a group whose text contains the not-started title gets the first
                // drawable of each pair on the title and the frame; any other group gets the
                // second.
                titleBackground = AppCompatResources.getDrawable(this.actionLiveStatusTitle.getContext(), titleNotStarted ? R.drawable.shape_ffe4e3_fff0ef_top_r8 : R.drawable.shape_e3edff_eff6ff_top_r8);
                frameBackground = AppCompatResources.getDrawable(this.mboundView1.getContext(), frameNotStarted ? R.drawable.shape_33ffa19e_r8 : R.drawable.shape_339eb9ff_r8);
            }
            // liveGroup is read under the wider 0x1f mask because it picks which collapse float
            // drives the arrow, even when only the view model or a float changed.
            if (m != null) {
                liveGroup = m.isLiveGroup();
            }
            if (liveGroup) {
                    // 0x40 marks a live group and 0x20 any other group, and exactly one of them is
                    // set whenever this branch runs.
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }

        // Both colors are resource ids picked by the marker bits, and they stay 0 when the 0x14
        // branch did not run.
        int textColor = (dirtyFlags & 0x80L) != 0 ? com.norvonor.runtime.R.color.color_4c8ae8 : 0;
        int notStartedTextColor = (dirtyFlags & 0x100L) != 0 ? com.norvonor.runtime.R.color.color_ee504c : 0;
        float liveRotation = 0.0F;
        float rotation = 0.0F;
        if ((dirtyFlags & 0x60L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                // Only the float that matches the group is registered. With a null view model,
                // null is registered in slot 0 and liveRotation stays 0.
                ObservableFloat viewModelAllLiveItemCollapsed = viewModel != null ? viewModel.getAllLiveItemCollapsed() : null;
                updateRegistration(0, viewModelAllLiveItemCollapsed);
                if (viewModelAllLiveItemCollapsed != null) {
                    // Example: a live group whose allLiveItemCollapsed holds 180 gives a
                    // liveRotation of 180.
                    liveRotation = viewModelAllLiveItemCollapsed.get();
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                ObservableFloat viewModelAllNotStartedItemCollapsed = viewModel != null ? viewModel.getAllNotStartedItemCollapsed() : null;
                updateRegistration(1, viewModelAllNotStartedItemCollapsed);
                if (viewModelAllNotStartedItemCollapsed != null) {
                    rotation = viewModelAllNotStartedItemCollapsed.get();
                }
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            if (liveGroup) {
                // Live groups take liveRotation, and other groups keep the not-started value read
                // above.
                rotation = liveRotation;
            }
        }
        else {
            // This value is never applied, since the rotation is set only under the same 0x1f
            // test.
            rotation = 0.0F;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (textNotStarted) {
                // Not-started groups switch to color_ee504c, and all others keep color_4c8ae8.
                textColor = notStartedTextColor;
            }
        }
        else {
            textColor = 0;
        }

        if ((dirtyFlags & 0x14L) != 0) {
                // On changes to only the view model or its floats these four updates are skipped,
                // so the views keep their last values.
                ViewBindingAdapter.setBackground(this.actionLiveStatusTitle, titleBackground);
                ViewBindingAdapter.setBackground(this.mboundView1, frameBackground);
                TextViewAdapter.setText(this.mboundView2, groupWithEventCount);
                TextViewAdapter.setTextColor(this.mboundView2, textColor);
        }
        // The SDK check guards setRotation, which exists from API level 11.
        if ((dirtyFlags & 0x1fL) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
                this.ivItemCollapsed.setRotation(rotation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
