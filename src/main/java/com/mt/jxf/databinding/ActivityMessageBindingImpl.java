/*
 * Keeps three views of activity_message in line with the view model's isLoggedIn LiveData, using a
 * bit mask of changed inputs. setViewModel and the change callbacks only set bits and request a
 * rebind. executeBindings later reads and clears the mask under the object lock, reads isLoggedIn
 * once, and updates ibManager, rbMessage and the background of tabGroup. The constructor finds
 * views through mapBindings and then forces a full first pass with invalidateAll.
 */
package com.mt.jxf.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.mt.jxf.BR;
import com.mt.jxf.R;

public class ActivityMessageBindingImpl extends ActivityMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 7 of the bindings array; slots 0 to 3 hold the root,
        // tabGroup, rbMessage and ibManager, which mapBindings finds by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 4);
        sViewsWithIds.put(R.id.action_back, 5);
        sViewsWithIds.put(R.id.rb_announcement, 6);
        sViewsWithIds.put(R.id.viewPager2, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 8-element array, one entry per slot 0 to 7, and the private
        // constructor casts it into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 is the view model and slot 1 its
        // isLoggedIn LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find these views; setRootTag then links
        // this binding to root.
        this.ibManager.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbMessage.setTag(null);
        this.tabGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; every check in executeBindings masks with 0x7, so
                // this bit alone makes all three views update.
                mDirtyFlags = 0x4L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.mt.jxf.ui.mine.help.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.mt.jxf.ui.mine.help.MessageViewModel ViewModel) {
        // Moves the slot-0 observer from any previous model to the new one before storing it, so
        // events from the old model no longer mark this binding dirty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mt.jxf.ui.mine.help.MessageViewModel) object, fieldId);
            case 1 :
                // Runs when the observed isLoggedIn LiveData emits, setting bit 0x2 so the next
                // pass reads its value again.
                return onChangeViewModelIsLoggedIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mt.jxf.ui.mine.help.MessageViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoggedIn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoggedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        com.mt.jxf.ui.mine.help.MessageViewModel viewModel = mViewModel;
        boolean viewModelIsNotLogin = false;
        int tabGroupViewModelIsLoggedInShapeAnnouncementTabBgAndroidDrawableMdTransparent = 0;
        Drawable tabGroupBackground = null;

        // Bits 0x1 (model), 0x2 (isLoggedIn) and 0x4 (full refresh) all feed the same three views,
        // so any one of them runs the whole block.
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoggedIn = null;
                if (viewModel != null) {
                    // read viewModel.isLoggedIn()
                    viewModelIsLoggedIn = viewModel.isLoggedIn();
                }
                // Registers slot 1 again on each pass, because a newly set model may return a
                // different LiveData.
                updateLiveDataRegistration(1, viewModelIsLoggedIn);

                // read viewModel.isLoggedIn().getValue()
                viewModelIsNotLogin = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoggedIn != null ? viewModelIsLoggedIn.getValue() : null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsNotLogin) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // safeUnbox turns a missing model, a missing LiveData or a null value into false,
                // which gives md_transparent; only a true isLoggedIn selects
                // shape_announcement_tab_bg.
                tabGroupViewModelIsLoggedInShapeAnnouncementTabBgAndroidDrawableMdTransparent = viewModelIsNotLogin ? R.drawable.shape_announcement_tab_bg : R.drawable.md_transparent;
                tabGroupBackground = AppCompatResources.getDrawable(tabGroup.getContext(), tabGroupViewModelIsLoggedInShapeAnnouncementTabBgAndroidDrawableMdTransparent);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // ibManager and rbMessage both receive the same flag through
            // BindingsKt.setVisibleUnless.
            BindingsKt.setVisibleUnless(this.ibManager, viewModelIsNotLogin);
            BindingsKt.setVisibleUnless(this.rbMessage, viewModelIsNotLogin);
            ViewBindingAdapter.setBackground(this.tabGroup, tabGroupBackground);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
