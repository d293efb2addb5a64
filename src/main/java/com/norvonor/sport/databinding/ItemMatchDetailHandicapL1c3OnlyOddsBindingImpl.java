/*
 * Binds a Market.Handicap model to a row with up to three title texts, two team logos, a handicap
 * title block and a mid-title block. setM or invalidateAll marks the binding dirty and asks for a
 * rebind. executeBindings then takes a snapshot of the dirty bits and works out every shown value
 * from the model's title list, its showTeamLogo flag and its stable item position, before pushing
 * those values to the views. Bits 0x1 (model changed) and 0x2 (full invalidate) start the work.
 * Higher bits are set only in the local copy and record which side of each derived condition was
 * taken, so later steps read a list index only when that index exists.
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

public class ItemMatchDetailHandicapL1c3OnlyOddsBindingImpl extends ItemMatchDetailHandicapL1c3OnlyOddsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression; mapBindings stores each one at the
        // given slot of the bindings array, after slots 0 to 7 used by the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_left_title, 8);
        sViewsWithIds.put(R.id.ll_right_title, 9);
        sViewsWithIds.put(R.id.list, 10);
    }

    public ItemMatchDetailHandicapL1c3OnlyOddsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 11 views under root and places them in an array by slot, which the private
        // constructor casts into each view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMatchDetailHandicapL1c3OnlyOddsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (RoundRecyclerView) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the tag that each bound view carried so mapBindings could find it, leaving the
        // tag free for other code.
        this.container.setTag(null);
        this.ivLeftLogo.setTag(null);
        this.ivRightLogo.setTag(null);
        this.llHandicapTitle.setTag(null);
        this.llMidTitle.setTag(null);
        this.tvLeftTitle.setTag(null);
        this.tvMidTitle.setTag(null);
        this.tvRightTitle.setTag(null);
        setRootTag(root);
        // The field initializer sets every dirty bit; this call replaces them with the
        // full-invalidate bit and schedules the first bind, so the views are filled even before
        // setM is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so a pending 0x1 bit is dropped; 0x2 alone makes
                // executeBindings recompute everything that 0x1 would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings consumes the bits left by setM or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the m variable is known here; any other id leaves the binding unchanged and
            // returns false. A non-null value of another type throws ClassCastException at the
            // cast.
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
        // The field is written before the dirty bit is set, so the rebind scheduled below reads
        // the new model.
        this.mM = m;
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
        long dirtyFlags;
        // The snapshot and clear happen under the lock, so a setM that arrives during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Market.Handicap m = mM;
        String rightLogoUrl = null;
        boolean showTeamLogo;
        boolean hasAtLeastOneTitle;
        boolean hasMoreThanOneTitle;
        boolean hasAtLeastTwoTitles;
        boolean hasAtLeast3Titles;
        List<Market.Title> titleList;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model is handled like an empty row: team logos off and a null title list,
                // which gives a count of 0.
                if (m != null) {
                    showTeamLogo = m.getShowTeamLogo();
                    titleList = m.getTitleList();
                }
                else {
                    showTeamLogo = false;
                    titleList = null;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(showTeamLogo) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400L;
                }
            }

                // Every title check below comes from this count; for example, 2 titles makes the
                // one, more-than-one and two-or-more checks true and the three check false.
                int titleCount = titleList != null ? titleList.size() : 0;

                hasAtLeastOneTitle = titleCount > 0;
                hasMoreThanOneTitle = titleCount > 1;
                hasAtLeastTwoTitles = titleCount >= 2;
                hasAtLeast3Titles = titleCount > 2;
            // Bits 0x8000, 0x80, 0x200 and 0x20000 mark the true side of the one, more-than-one,
            // three and two-or-more checks. The title block reads index 0, 1 or 2 only under the
            // matching bit, so a short list never reaches an out-of-range get.
            if((dirtyFlags & 0x3L) != 0) {
                if(hasAtLeastOneTitle) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x103L) != 0) {
                if(hasMoreThanOneTitle) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasAtLeastTwoTitles) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasAtLeast3Titles) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            hasAtLeast3Titles = false;
            showTeamLogo = false;
            hasAtLeastOneTitle = false;
            hasMoreThanOneTitle = false;
            hasAtLeastTwoTitles = false;
            titleList = null;
        }

        Market.Title titleListGet0;
        Market.Title titleListGet1;
        String titleListGet0Name;
        String titleListGet1Name;
        String titleListGet2Name;
        boolean showHandicapTitle;
        // 0x28280 is the union of those true-side bits; when none is set, no title is read.
        if ((dirtyFlags & 0x28280L) != 0) {

            if ((dirtyFlags & 0x8280L) != 0) {

                    if (m != null) {
                        titleList = m.getTitleList();
                    }
                if((dirtyFlags & 0x8000L) != 0) {
                        titleListGet0 = titleList != null ? titleList.get(0) : null;
                        titleListGet0Name = titleListGet0 != null ? titleListGet0.getName() : null;
                }
                else {
                        titleListGet0 = null;
                        titleListGet0Name = null;
                }
                if((dirtyFlags & 0x200L) != 0) {
                        Market.Title titleListGet2 = titleList != null ? titleList.get(2) : null;
                        titleListGet2Name = titleListGet2 != null ? titleListGet2.getName() : null;
                }
                else {
                        titleListGet2Name = null;
                }
                if((dirtyFlags & 0x80L) != 0) {
                        titleListGet1 = titleList != null ? titleList.get(1) : null;
                        titleListGet1Name = titleListGet1 != null ? titleListGet1.getName() : null;
                }
                else {
                        titleListGet1 = null;
                        titleListGet1Name = null;
                }
            }
            else {
                titleListGet2Name = null;
                titleListGet1 = null;
                titleListGet1Name = null;
                titleListGet0 = null;
                titleListGet0Name = null;
            }
            // The handicap title needs two or more titles and a stable item position of 0; a null
            // model counts as position 0 but can never reach two titles.
            showHandicapTitle = (dirtyFlags & 0x20000L) != 0 && (m != null ? m.getItemPositionStable() : 0) == 0;
        }
        else {
            showHandicapTitle = false;
            titleListGet2Name = null;
            titleListGet1 = null;
            titleListGet1Name = null;
            titleListGet0 = null;
            titleListGet0Name = null;
        }

        boolean showRightLogo;
        boolean showLeftLogo;
        if ((dirtyFlags & 0x3L) != 0) {
                // Each logo needs team logos enabled plus a title to take it from: the left logo
                // uses title 0 and the right logo uses title 1.
                showRightLogo = showTeamLogo ? hasMoreThanOneTitle : false;
                showLeftLogo = showTeamLogo ? hasAtLeastOneTitle : false;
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
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            showRightLogo = false;
            showLeftLogo = false;
        }

        if ((dirtyFlags & 0x103L) != 0) {
                if(!hasMoreThanOneTitle) {
                        // With fewer than two titles the mid text becomes empty, and the right
                        // text then copies that empty value; for 1 title the result is left = name
                        // of title 0, mid = "", right = "".
                        titleListGet1Name = "";
                }
            if((dirtyFlags & 0x3L) != 0) {
                    // The right title falls back to the second title when there is no third one
                    if(!hasAtLeast3Titles) {
                            titleListGet2Name = titleListGet1Name;
                    }
            }
            else {
                    titleListGet2Name = null;
            }
        }
        else {
            titleListGet2Name = null;
            titleListGet1Name = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // With no titles the left text is empty; the handicap title is switched off here
                // again when there are fewer than two titles.
                if(!hasAtLeastOneTitle) {
                        titleListGet0Name = "";
                }
                if(!hasAtLeastTwoTitles) {
                        showHandicapTitle = false;
                }
        }
        else {
            showHandicapTitle = false;
            titleListGet0Name = null;
        }

        String titleListGet0HomeTeamLogoUrl = null;
        // Bit 0x20 is set only when team logos are on and at least one title exists, so index 0 is
        // present.
        if ((dirtyFlags & 0x20L) != 0) {
                if (titleList != null) {
                    titleListGet0 = titleList.get(0);
                }
                if (titleListGet0 != null) {
                    titleListGet0HomeTeamLogoUrl = titleListGet0.getHomeTeamLogoUrl();
                }
        }
        String titleListGet1AwayTeamLogoUrl = null;
        // Bit 0x8 is set only when team logos are on and more than one title exists, so index 1 is
        // present.
        if ((dirtyFlags & 0x8L) != 0) {
                if (titleList != null) {
                    titleListGet1 = titleList.get(1);
                }
                if (titleListGet1 != null) {
                    titleListGet1AwayTeamLogoUrl = titleListGet1.getAwayTeamLogoUrl();
                }
        }

        String leftLogoUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A logo that is not shown gets an empty URL, not null. For example, team logos on
                // with 1 title loads title 0's home URL on the left and an empty URL on the right.
                rightLogoUrl = showRightLogo ? titleListGet1AwayTeamLogoUrl : "";
                leftLogoUrl = showLeftLogo ? titleListGet0HomeTeamLogoUrl : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Both logo views receive showTeamLogo through setVisibleUnless whatever the title
                // count; the count decides only which URL each one loads.
                BindingsKt.setVisibleUnless(this.ivLeftLogo, showTeamLogo);
                ImageViewBindingAdapter.loadImage(this.ivLeftLogo, leftLogoUrl, null, 16, null, Boolean.TRUE);
                BindingsKt.setVisibleUnless(this.ivRightLogo, showTeamLogo);
                ImageViewBindingAdapter.loadImage(this.ivRightLogo, rightLogoUrl, null, 16, null, Boolean.TRUE);
                BindingsKt.setVisibleUnless(this.llHandicapTitle, showHandicapTitle);
                // The mid block receives hasAtLeast3Titles, so a two-title list passes false here
                // even though title 1's name is set on tvMidTitle and copied to the right text.
                BindingsKt.setVisibleOrInvisible(this.llMidTitle, hasAtLeast3Titles);
                TextViewAdapter.setText(this.tvLeftTitle, titleListGet0Name);
                TextViewAdapter.setText(this.tvMidTitle, titleListGet1Name);
                TextViewAdapter.setText(this.tvRightTitle, titleListGet2Name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
