/*
 * Renders a Market.Handicap into the header of a handicap item for the _ud layout: two title
 * labels, two team logos and the title strip's visibility. setM and invalidateAll mark bit 0x1 or
 * 0x2 under the object's lock and request a rebind. executeBindings copies and clears the bits,
 * computes every value in one pass and writes the views when either bit was set. Bits added
 * locally steer which branches touch the title list, so element 0 or 1 is fetched only when
 * present. Each logo's visibility follows its own slot flag.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.recyclerview.RoundRecyclerView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

import java.util.List;

public class ItemMatchDetailHandicapL1c2UdBindingImpl extends ItemMatchDetailHandicapL1c2UdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 8 are found by id. mapBindings fills slots 0 to 5 from the layout, nine slots
        // in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_left_title, 6);
        sViewsWithIds.put(R.id.ll_right_title, 7);
        sViewsWithIds.put(R.id.list, 8);
    }

    public ItemMatchDetailHandicapL1c2UdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMatchDetailHandicapL1c2UdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts the slots in the order the base constructor declares its views. A local field
        // count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (RoundRecyclerView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Clears the tag on the six views from slots 0 to 5. Views found by id are left as they
        // are.
        this.container.setTag(null);
        this.ivLeftLogo.setTag(null);
        this.ivRightLogo.setTag(null);
        this.llHandicapTitle.setTag(null);
        this.tvLeftTitle.setTag(null);
        this.tvRightTitle.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x2, so the first pass is a
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are discarded for 0x2 alone, which the 0x3 mask in
                // executeBindings treats like a model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings zeroes the flags after a setM or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.m is handled. A non-Handicap value makes the cast throw ClassCastException, and
        // other ids return false without effect.
        if (BR.m == variableId) {
            setM((Market.Handicap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable Market.Handicap m) {
        // Storing the model before setting bit 0x1 makes any pass that sees the bit also read this
        // model. Null is accepted and renders as no titles.
        this.mM = m;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no field change can ever arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags under one lock means bits set by a concurrent setM survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Market.Handicap model = this.mM;
        String rightLogoUrl = null;
        boolean showTeamLogo;
        // titleList.size() >= 2
        boolean hasTwoTitles;
        // titleList.size() > 0
        boolean hasFirstTitle;
        List<Market.Title> titleList;
        // titleList.size() > 1
        boolean hasSecondTitle;

        // Everything below is recomputed only when the model bit or the rebind-all bit is pending.
        // A null model behaves like showTeamLogo false with an empty list.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    showTeamLogo = model.getShowTeamLogo();
                    titleList = model.getTitleList();
                }
                else {
                    showTeamLogo = false;
                    titleList = null;
                }
                // The pairs added here are local markers for true or false outcomes: 0x220/0x110
                // for showTeamLogo, 0x800/0x400 for a second title, 0x8000/0x4000 for two titles
                // and 0x2000/0x1000 for a first title.
                if((dirtyFlags & 0x3L) != 0) {
                    if(showTeamLogo) {
                            dirtyFlags |= 0x220L;
                    }
                    else {
                            dirtyFlags |= 0x110L;
                    }
                }
                // A null list counts as size 0. With two titles, all three flags are true.
                int titleCount = titleList != null ? titleList.size() : 0;
                hasSecondTitle = titleCount > 1;
                hasTwoTitles = titleCount >= 2;
                hasFirstTitle = titleCount > 0;
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasSecondTitle) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasTwoTitles) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(hasFirstTitle) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
        }
        else {
                hasFirstTitle = false;
                showTeamLogo = false;
                hasSecondTitle = false;
                hasTwoTitles = false;
                titleList = null;
        }

        boolean showRightLogo;
        boolean showLeftLogo;
        if ((dirtyFlags & 0x3L) != 0) {
                // For example, showTeamLogo true with one title gives showLeftLogo true and
                // showRightLogo false. Bits 0x8/0x4 and 0x80/0x40 pass these results on.
                showRightLogo = showTeamLogo && hasSecondTitle;
                showLeftLogo = showTeamLogo && hasFirstTitle;
                if((dirtyFlags & 0x3L) != 0) {
                    if(showRightLogo) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(showLeftLogo) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        else {
                showRightLogo = false;
                showLeftLogo = false;
        }

        Market.Title firstTitle;
        String leftTitle;
        // Bit 0x2000 means the list is non-empty, so get(0) is in range. A null element gives a
        // null name.
        if ((dirtyFlags & 0x2000L) != 0) {
                firstTitle = titleList != null ? titleList.get(0) : null;
                leftTitle = firstTitle != null ? firstTitle.getName() : null;
        }
        else {
                firstTitle = null;
                leftTitle = null;
        }
        Market.Title secondTitle;
        String rightTitle;
        // Bit 0x800 means the list has more than one element before get(1) runs.
        if ((dirtyFlags & 0x800L) != 0) {
                secondTitle = titleList != null ? titleList.get(1) : null;
                rightTitle = secondTitle != null ? secondTitle.getName() : null;
        }
        else {
                rightTitle = null;
                secondTitle = null;
        }
        // True only with at least two titles and getItemPositionStable() equal to 0. For example,
        // two titles at position 0 give true, and at position 1 give false.
        boolean titleVisible = (dirtyFlags & 0x8000L) != 0 && (model != null ? model.getItemPositionStable() : 0) == 0;
        if ((dirtyFlags & 0x3L) != 0) {
                // Labels for absent titles receive empty strings. Null reaches a label only from a
                // present title with a null name.
                if (!hasSecondTitle) {
                    rightTitle = "";
                }
                if (!hasFirstTitle) {
                    leftTitle = "";
                }
                if (!hasTwoTitles) {
                    titleVisible = false;
                }
        }
        else {
                titleVisible = false;
                leftTitle = null;
                rightTitle = null;
        }

        String homeTeamLogoUrl;
        // Bit 0x80 implies showLeftLogo and therefore a first title, whose home-team URL feeds the
        // left logo.
        if ((dirtyFlags & 0x80L) != 0) {
                if (titleList != null) {
                    firstTitle = titleList.get(0);
                }
                homeTeamLogoUrl = firstTitle != null ? firstTitle.getHomeTeamLogoUrl() : null;
        }
        else {
                homeTeamLogoUrl = null;
        }
        String awayTeamLogoUrl;
        // Bit 0x8 implies a second title, whose away-team URL feeds the right logo.
        if ((dirtyFlags & 0x8L) != 0) {
                if (titleList != null) {
                    secondTitle = titleList.get(1);
                }
                awayTeamLogoUrl = secondTitle != null ? secondTitle.getAwayTeamLogoUrl() : null;
        }
        else {
                awayTeamLogoUrl = null;
        }
        String leftLogoUrl;
        if ((dirtyFlags & 0x3L) != 0) {
                // rightLogoUrl, still null from its declaration, serves as scratch here. It takes
                // the home URL when showLeftLogo is true, is copied to leftLogoUrl, and is then
                // replaced by the away URL or "". So a hidden left slot gets null while a hidden
                // right slot gets "". For example, showTeamLogo true with one title gives left =
                // home URL of title 0 and right = "".
                if (!showRightLogo) {
                    awayTeamLogoUrl = "";
                }
                if (showLeftLogo) {
                    rightLogoUrl = homeTeamLogoUrl;
                }
                leftLogoUrl = rightLogoUrl;
                rightLogoUrl = awayTeamLogoUrl;
        }
        else {
                leftLogoUrl = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Visibility and the URL both need showTeamLogo and the matching title. With one
                // title, the right logo is hidden.
                BindingsKt.setVisibleUnless(this.ivLeftLogo, showLeftLogo);
                ImageViewBindingAdapter.loadImage(this.ivLeftLogo, leftLogoUrl, null, 16, null, true);
                BindingsKt.setVisibleUnless(this.ivRightLogo, showRightLogo);
                ImageViewBindingAdapter.loadImage(this.ivRightLogo, rightLogoUrl, null, 16, null, true);
                // The strip's visibility and both labels are applied in the same pass as the
                // logos, so all seven view updates reflect one model snapshot.
                BindingsKt.setVisibleUnless(this.llHandicapTitle, titleVisible);
                TextViewAdapter.setTextValue(this.tvLeftTitle, leftTitle);
                TextViewAdapter.setTextValue(this.tvRightTitle, rightTitle);
        }
    }
    // flag 0 (0x1L): m, flag 1 (0x2L): rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
