/*
 * Turns a Market.Handicap model into the header row of a handicap item: two title labels, two team
 * logos and whether the title strip is shown. setM or invalidateAll records a dirty bit under the
 * object's lock and asks for a rebind. executeBindings later copies and clears those bits, derives
 * every view value from the model in one pass, and writes the views only when bit 0x1 or 0x2 was
 * pending. Extra bits added to a local copy of the flags decide which branches read the title
 * list, so elements 0 and 1 are read only when the list is long enough.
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

public class ItemMatchDetailHandicapL1c2OnlyOddsBindingImpl extends ItemMatchDetailHandicapL1c2OnlyOddsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title containers and the list are found by view id in slots 6, 7 and 8. mapBindings
        // fills the other slots, 0 to 5, from the layout, which gives nine slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_left_title, 6);
        sViewsWithIds.put(R.id.ll_right_title, 7);
        sViewsWithIds.put(R.id.list, 8);
    }

    public ItemMatchDetailHandicapL1c2OnlyOddsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the nine-slot array. The private constructor then casts each slot to
        // the view type the base class expects, in the base constructor's parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMatchDetailHandicapL1c2OnlyOddsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 7 and 8 (llLeftTitle, llRightTitle and list) reach the base class, but
        // executeBindings never writes them.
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
        // Resets the tag on each view taken from slots 0 to 5. The three views located by id keep
        // their tags.
        this.container.setTag(null);
        this.ivLeftLogo.setTag(null);
        this.ivRightLogo.setTag(null);
        this.llHandicapTitle.setTag(null);
        this.tvLeftTitle.setTag(null);
        this.tvRightTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with bit 0x2, so the first pass
        // recomputes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending bits are dropped in favour of 0x2 alone. executeBindings masks with
                // 0x3, so this recomputes everything from the current mM, just as bit 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from a setM or invalidateAll until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.m is accepted. A value that is not a Market.Handicap makes the cast throw
        // ClassCastException, while null passes straight to setM. Any other id changes nothing and
        // returns false.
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
        // The field is assigned before the dirty bit, so a pass that sees bit 0x1 also sees the
        // new model. A null model is allowed and renders empty labels and empty logo URLs.
        this.mM = m;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class was built with a local field count of 0, so there are no observed fields
        // whose change could need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under one lock. A setM that arrives while this method
        // runs therefore sets fresh bits for another pass instead of having them wiped.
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

        // The 0x3 mask covers both the model bit and the rebind-all bit. A null model is treated
        // as showTeamLogo false with no titles.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    showTeamLogo = model.getShowTeamLogo();
                    titleList = model.getTitleList();
                }
                else {
                    showTeamLogo = false;
                    titleList = null;
                }
                // These bits live only in the local copy. Each pair records the outcome of one
                // condition: 0x220/0x110 for showTeamLogo, 0x800/0x400 for a second title,
                // 0x8000/0x4000 for two titles and 0x2000/0x1000 for a first title. Later guards
                // read these bits before touching list elements.
                if((dirtyFlags & 0x3L) != 0) {
                    if(showTeamLogo) {
                            dirtyFlags |= 0x220L;
                    }
                    else {
                            dirtyFlags |= 0x110L;
                    }
                }
                // A null list counts as zero titles. With three titles all three flags are true;
                // with one title only hasFirstTitle is true.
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
                // Each logo slot needs logos switched on and its own title present. For example,
                // showTeamLogo true with one title gives showLeftLogo true and showRightLogo
                // false. Bits 0x8/0x4 and 0x80/0x40 carry these results to the URL lookups.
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
        // Bit 0x2000 is set only when the list has at least one element, so get(0) stays in range.
        // A null element yields a null name.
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
        // Bit 0x800 means the size is above 1 before get(1) is called.
        if ((dirtyFlags & 0x800L) != 0) {
                secondTitle = titleList != null ? titleList.get(1) : null;
                rightTitle = secondTitle != null ? secondTitle.getName() : null;
        }
        else {
                rightTitle = null;
                secondTitle = null;
        }
        // The strip needs at least two titles and getItemPositionStable() equal to 0. For example,
        // two titles at position 0 give true, and the same titles at position 3 give false. A null
        // model counts as position 0 but has no titles, so it still ends false.
        boolean titleVisible = (dirtyFlags & 0x8000L) != 0 && (model != null ? model.getItemPositionStable() : 0) == 0;
        if ((dirtyFlags & 0x3L) != 0) {
                // Absent titles are passed on as empty strings. Null reaches a label only when a
                // present title has a null name.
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
        // Bit 0x80 comes only with showLeftLogo, which needs a first title. The left logo uses
        // that title's home-team URL.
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
        // Bit 0x8 comes only with showRightLogo, which needs a second title. The right logo uses
        // the second title's away-team URL.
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
                // A slot whose flag is false gets an empty URL. For example, showTeamLogo true
                // with one title gives the home URL of title 0 on the left and "" on the right.
                rightLogoUrl = showRightLogo ? awayTeamLogoUrl : "";
                leftLogoUrl = showLeftLogo ? homeTeamLogoUrl : "";
        }
        else {
                leftLogoUrl = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Both logo views get showTeamLogo for visibility, while their URLs follow the
                // per-slot flags computed above.
                BindingsKt.setVisibleUnless(this.ivLeftLogo, showTeamLogo);
                ImageViewBindingAdapter.loadImage(this.ivLeftLogo, leftLogoUrl, null, 16, null, true);
                BindingsKt.setVisibleUnless(this.ivRightLogo, showTeamLogo);
                ImageViewBindingAdapter.loadImage(this.ivRightLogo, rightLogoUrl, null, 16, null, true);
                BindingsKt.setVisibleUnless(this.llHandicapTitle, titleVisible);
                TextViewAdapter.setTextValue(this.tvLeftTitle, leftTitle);
                TextViewAdapter.setTextValue(this.tvRightTitle, rightTitle);
        }
    }
    // flag 0 (0x1L): m, flag 1 (0x2L): rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
