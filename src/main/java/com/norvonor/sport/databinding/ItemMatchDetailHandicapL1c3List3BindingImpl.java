/*
 * Fills the nine title texts of the three-row handicap layout from the names in the bound model's
 * title list, using a bitmask of dirty flags to decide what to recompute. setM and invalidateAll
 * set low bits under the instance lock and request a rebind. executeBindings then swaps the mask
 * to zero, reads the list size once, turns each index check into a pair of branch bits, fetches
 * only the names whose index exists, and passes all nine strings to TextViewAdapter.bindText.
 * Slots past the end of the list show an empty string, except the top middle and the three
 * right-hand slots, which fall back to the second title. The lists and title bars are only
 * referenced here, never written.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;

public class ItemMatchDetailHandicapL1c3List3BindingImpl extends ItemMatchDetailHandicapL1c3List3Binding {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots of the bindings array,
     * so the constructor can pick them by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 15 hold the title bars and lists. Slots 0 to 9 are the root and the nine
        // title texts, which are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_handicap_top_title, 10);
        sViewsWithIds.put(R.id.list_top, 11);
        sViewsWithIds.put(R.id.ll_handicap_mid_title, 12);
        sViewsWithIds.put(R.id.list_mid, 13);
        sViewsWithIds.put(R.id.ll_handicap_bottom_title, 14);
        sViewsWithIds.put(R.id.list_bottom, 15);
    }

    public ItemMatchDetailHandicapL1c3List3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-slot array, one slot per view the
        // binding references.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemMatchDetailHandicapL1c3List3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable fields. The slot order follows the parent constructor, so
        // listBottom comes from slot 15 and listTop from slot 11. The title texts run top row 1 to
        // 3, middle 4 to 6 and bottom 7 to 9.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.norvonor.runtime.widget.recyclerview.RoundRecyclerView) bindings[15]
            , (com.norvonor.runtime.widget.recyclerview.RoundRecyclerView) bindings[13]
            , (com.norvonor.runtime.widget.recyclerview.RoundRecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the mapped views, then tags the root so bind can recover this
        // object from the view.
        this.container.setTag(null);
        this.tvBottomLeftTitle.setTag(null);
        this.tvBottomMidTitle.setTag(null);
        this.tvBottomRightTitle.setTag(null);
        this.tvMidLeftTitle.setTag(null);
        this.tvMidMidTitle.setTag(null);
        this.tvMidRightTitle.setTag(null);
        this.tvTopLeftTitle.setTag(null);
        this.tvTopMidTitle.setTag(null);
        this.tvTopRightTitle.setTag(null);
        setRootTag(root);
        // Starts with a full pass so all nine titles are set, the empty ones included, even before
        // any model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. It and the model bit 0x1 are the only bits set
                // outside executeBindings, and either one triggers every text update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set, that is, between a setM or invalidateAll and the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.m is known. Any other id leaves the binding unchanged and returns false, so the
        // caller can tell the variable was not applied.
        boolean variableSet = true;
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap M) {
        // The model is stored before the flag is raised, so the pass scheduled by requestRebind
        // sees the new value. notifyPropertyChanged tells observers of this binding's m property
        // about the change.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setM arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Handicap mainModel = mM;
        java.lang.String mainModelTitleList0Name = null;
        java.lang.String mainModelTitleList1Name = null;
        java.lang.String mainModelTitleList2Name = null;
        java.lang.String mainModelTitleList3Name = null;
        java.lang.String mainModelTitleList4Name = null;
        java.lang.String mainModelTitleList5Name = null;
        java.lang.String mainModelTitleList6Name = null;
        java.lang.String mainModelTitleList7Name = null;
        java.lang.String mainModelTitleList8Name = null;
        java.lang.String mainModelTitleList1NameOrEmpty = null;
        boolean hasTitle3 = false;
        boolean hasTitle7 = false;
        boolean hasTitle0 = false;
        boolean hasTitle4 = false;
        boolean hasTitle8 = false;
        boolean hasTitle1 = false;
        boolean hasTitle5 = false;
        boolean hasTitle2 = false;
        java.util.List<com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title> mainModelTitleList = null;
        int mainModelTitleListSize = 0;
        boolean hasTitle6 = false;

        // When the model changed or a full refresh is pending, the list size is read once. A null
        // model or a null list gives size 0, so every hasTitle flag is false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (mainModel != null) {
                    // read mainModel.titleList
                    mainModelTitleList = mainModel.getTitleList();
                }


                // read mainModel.titleList.size()
                mainModelTitleListSize = ViewDataBinding.safeUnbox(mainModelTitleList != null ? mainModelTitleList.size() : null);



                // read mainModel.titleList.size() > 3
                hasTitle3 = (mainModelTitleListSize > 3);
                // read mainModel.titleList.size() > 7
                hasTitle7 = (mainModelTitleListSize > 7);
                // read mainModel.titleList.size() > 0
                hasTitle0 = (mainModelTitleListSize > 0);
                // read mainModel.titleList.size() > 4
                hasTitle4 = (mainModelTitleListSize > 4);
                // read mainModel.titleList.size() > 8
                hasTitle8 = (mainModelTitleListSize > 8);
                // read mainModel.titleList.size() > 1
                hasTitle1 = (mainModelTitleListSize > 1);
                // read mainModel.titleList.size() > 5
                hasTitle5 = (mainModelTitleListSize > 5);
                // read mainModel.titleList.size() > 2
                hasTitle2 = (mainModelTitleListSize > 2);
                // read mainModel.titleList.size() > 6
                hasTitle6 = (mainModelTitleListSize > 6);
            // Each index check sets one of two bits. The higher bit (0x20 for index 3) means the
            // name at that index must be read, and the lower bit (0x10) means the slot has no
            // title. For a five-title list, indexes 0 to 4 set their read bits and indexes 5 to 8
            // set their no-title bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasTitle3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasTitle7) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasTitle0) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasTitle4) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasTitle8) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // The second title is also the fallback when index 2, 5 or 8 is missing, so this check
            // also runs when one of those no-title bits (0x400, 0x1000 or 0x10000) is set.
            if((dirtyFlags & 0x11403L) != 0) {
                if(hasTitle1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasTitle5) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasTitle2) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasTitle6) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // 0xaaaa8 is the union of the nine read bits, so the list is fetched again only if some
        // name will be read. Each get below runs only for an index already shown to be below the
        // size.
        if ((dirtyFlags & 0xaaaa8L) != 0) {

            // read mainModel.titleList
            // read mainModel
            mainModelTitleList = mainModel != null ? mainModel.getTitleList() : null;

            if ((dirtyFlags & 0x20L) != 0) {


                if (mainModelTitleList != null) {
                    // read mainModel.titleList.get(3).name
                    com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title mainModelTitleList3 = mainModelTitleList.get(3);
                    // A null entry in the list yields a null name here rather than an exception.
                    mainModelTitleList3Name = mainModelTitleList3 != null ? mainModelTitleList3.getName() : null;
                }
            }
            if ((dirtyFlags & 0x8L) != 0) {


                if (mainModelTitleList != null) {
                    // read mainModel.titleList.get(4).name
                    com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title mainModelTitleList4 = mainModelTitleList.get(4);
                    mainModelTitleList4Name = mainModelTitleList4 != null ? mainModelTitleList4.getName() : null;
                }
            }
            if ((dirtyFlags & 0x80000L) != 0) {


                if (mainModelTitleList != null) {
                    // read mainModel.titleList.get(0).name
                    com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title mainModelTitleList0 = mainModelTitleList.get(0);
                    mainModelTitleList0Name = mainModelTitleList0 != null ? mainModelTitleList0.getName() : null;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {


                if (mainModelTitleList != null) {
                    // read mainModel.titleList.get(2).name
                    com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title mainModelTitleList2 = mainModelTitleList.get(2);
                    mainModelTitleList2Name = mainModelTitleList2 != null ? mainModelTitleList2.getName() : null;
                }
            }
            if ((dirtyFlags & 0x200L) != 0) {


                if (mainModelTitleList != null) {
                    // read mainModel.titleList.get(1).name
                    com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title mainModelTitleList1 = mainModelTitleList.get(1);
                    mainModelTitleList1Name = mainModelTitleList1 != null ? mainModelTitleList1.getName() : null;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {


                if (mainModelTitleList != null) {
                    // read mainModel.titleList.get(8).name
                    com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title mainModelTitleList8 = mainModelTitleList.get(8);
                    mainModelTitleList8Name = mainModelTitleList8 != null ? mainModelTitleList8.getName() : null;
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {


                if (mainModelTitleList != null) {
                    // read mainModel.titleList.get(7).name
                    com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title mainModelTitleList7 = mainModelTitleList.get(7);
                    mainModelTitleList7Name = mainModelTitleList7 != null ? mainModelTitleList7.getName() : null;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {


                if (mainModelTitleList != null) {
                    // read mainModel.titleList.get(6).name
                    com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title mainModelTitleList6 = mainModelTitleList.get(6);
                    mainModelTitleList6Name = mainModelTitleList6 != null ? mainModelTitleList6.getName() : null;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {


                if (mainModelTitleList != null) {
                    // read mainModel.titleList.get(5).name
                    com.welvarix.sport.sdk.core.network.entities.uiModels.Market.Title mainModelTitleList5 = mainModelTitleList.get(5);
                    mainModelTitleList5Name = mainModelTitleList5 != null ? mainModelTitleList5.getName() : null;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x11403L) != 0) {
            // the second title, which right-hand slots without a title of their own also show
            mainModelTitleList1NameOrEmpty = hasTitle1 ? mainModelTitleList1Name : "";
        }
        // For five titles named A to E, the top row gets A, B, C. The middle row gets D, E, then B
        // as the fallback, and the bottom row gets empty, empty, B. With one title the top row is
        // A, empty, empty, and every other slot is empty because the fallback needs a second
        // title.
        if ((dirtyFlags & 0x3L) != 0) {

            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvBottomLeftTitle, hasTitle6 ? mainModelTitleList6Name : "");
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvBottomMidTitle, hasTitle7 ? mainModelTitleList7Name : "");
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvBottomRightTitle, hasTitle8 ? mainModelTitleList8Name : mainModelTitleList1NameOrEmpty);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvMidLeftTitle, hasTitle3 ? mainModelTitleList3Name : "");
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvMidMidTitle, hasTitle4 ? mainModelTitleList4Name : "");
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvMidRightTitle, hasTitle5 ? mainModelTitleList5Name : mainModelTitleList1NameOrEmpty);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvTopLeftTitle, hasTitle0 ? mainModelTitleList0Name : "");
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvTopMidTitle, mainModelTitleList1NameOrEmpty);
            com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvTopRightTitle, hasTitle2 ? mainModelTitleList2Name : mainModelTitleList1NameOrEmpty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
