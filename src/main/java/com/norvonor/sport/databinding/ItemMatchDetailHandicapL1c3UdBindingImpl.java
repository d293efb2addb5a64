/*
 * Binds a Market.Handicap model to the ud variant of the handicap row. It updates only the two
 * team logos, the handicap title block and the mid-title block; the title text views are looked up
 * by id and never written. setM or invalidateAll sets bit 0x1 or 0x2 and requests a rebind, and
 * executeBindings works out every value from the model's showTeamLogo flag, its title count and
 * its stable item position. Higher dirty bits exist only in executeBindings' local copy and record
 * which side of each condition was taken, so title 0 or title 1 is read only when the list is long
 * enough.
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
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market;

import java.util.List;

public class ItemMatchDetailHandicapL1c3UdBindingImpl extends ItemMatchDetailHandicapL1c3UdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three text views sit with the other id-only views in slots 5 to 10, since nothing in
        // this binding sets their text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_left_title, 5);
        sViewsWithIds.put(R.id.tv_left_title, 6);
        sViewsWithIds.put(R.id.tv_mid_title, 7);
        sViewsWithIds.put(R.id.ll_right_title, 8);
        sViewsWithIds.put(R.id.tv_right_title, 9);
        sViewsWithIds.put(R.id.list, 10);
    }

    public ItemMatchDetailHandicapL1c3UdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemMatchDetailHandicapL1c3UdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (RoundRecyclerView) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            );
        // Only the views in slots 0 to 4 carry a lookup tag to clear; the id-only views were found
        // through sViewsWithIds.
        this.container.setTag(null);
        this.ivLeftLogo.setTag(null);
        this.ivRightLogo.setTag(null);
        this.llHandicapTitle.setTag(null);
        this.llMidTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial dirty value with the full-invalidate bit and schedules the
        // first bind before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit; 0x2 alone causes a full recompute.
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
            // Any id other than m leaves the binding unchanged and returns false; a value of the
            // wrong type throws ClassCastException at the cast.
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
        // The model is stored before the dirty bit is set, so the scheduled rebind sees it.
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
        // Snapshot and clear under the lock, so a setM that arrives mid-pass marks new bits for
        // its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Market.Handicap m = mM;
        List<Market.Title> titleList;
        boolean showTeamLogo;
        int titleCount;
        boolean hasAtLeastTwoTitles;
        boolean hasAtLeast3Titles;

        if ((dirtyFlags & 0x3L) != 0) {

                if (m != null) {
                    showTeamLogo = m.getShowTeamLogo();
                    titleList = m.getTitleList();
                }
                else {
                    showTeamLogo = false;
                    titleList = null;
                }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x200 and 0x20 record showTeamLogo true (0x100 and 0x10 record false), which
                // lets the logo checks below test the flag and the title count in one expression.
                if(showTeamLogo) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10L;
                }
            }

                // A null model or list gives a count of 0, so no title is read.
                titleCount = titleList != null ? titleList.size() : 0;

                hasAtLeastTwoTitles = titleCount >= 2;
                hasAtLeast3Titles = titleCount > 2;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasAtLeastTwoTitles) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        else {
            titleCount = 0;
            hasAtLeast3Titles = false;
            showTeamLogo = false;
            hasAtLeastTwoTitles = false;
            titleList = null;
        }

        // These bits are set only in the branch above, so without a 0x1 or 0x2 bit all three
        // values start false. For example, team logos on, 3 titles and position 0 make all three
        // true.
        boolean showRightLogo = (dirtyFlags & 0x20L) != 0 && titleCount > 1;
        boolean showLeftLogo = (dirtyFlags & 0x200L) != 0 && titleCount > 0;
        boolean showHandicapTitle = (dirtyFlags & 0x800L) != 0 && (m != null ? m.getItemPositionStable() : 0) == 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // Forces both logos off whenever team logos are hidden, and the handicap title off
                // with fewer than two titles.
                if(!showTeamLogo) {
                        showRightLogo = false;
                }
                if(!showTeamLogo) {
                        showLeftLogo = false;
                }
                if(!hasAtLeastTwoTitles) {
                        showHandicapTitle = false;
                }
            if((dirtyFlags & 0x3L) != 0) {
                // 0x8 and 0x80 mark the right and left logo being shown, and they guard the reads
                // of index 1 and index 0 below.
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
            showHandicapTitle = false;
            showLeftLogo = false;
            showRightLogo = false;
        }

        String titleListGet0HomeTeamLogoUrl = null;
        if ((dirtyFlags & 0x80L) != 0) {
                // Index 0 exists here because 0x80 requires team logos on and a count above 0.
                Market.Title titleListGet0 = titleList != null ? titleList.get(0) : null;
                if (titleListGet0 != null) {
                    titleListGet0HomeTeamLogoUrl = titleListGet0.getHomeTeamLogoUrl();
                }
        }
        String titleListGet1AwayTeamLogoUrl = null;
        if ((dirtyFlags & 0x8L) != 0) {
                // Index 1 exists here because 0x8 requires team logos on and a count above 1.
                Market.Title titleListGet1 = titleList != null ? titleList.get(1) : null;
                if (titleListGet1 != null) {
                    titleListGet1AwayTeamLogoUrl = titleListGet1.getAwayTeamLogoUrl();
                }
        }

        String rightLogoUrl = null;
        String leftLogoUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A logo that is not shown gets an empty URL. For example, team logos on with 1
                // title loads title 0's home URL on the left and an empty URL on the right.
                rightLogoUrl = showRightLogo ? titleListGet1AwayTeamLogoUrl : "";
                leftLogoUrl = showLeftLogo ? titleListGet0HomeTeamLogoUrl : "";
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Both logo views get showTeamLogo through setVisibleUnless regardless of the
                // title count.
                BindingsKt.setVisibleUnless(this.ivLeftLogo, showTeamLogo);
                ImageViewBindingAdapter.loadImage(this.ivLeftLogo, leftLogoUrl, null, 16, null, Boolean.TRUE);
                BindingsKt.setVisibleUnless(this.ivRightLogo, showTeamLogo);
                ImageViewBindingAdapter.loadImage(this.ivRightLogo, rightLogoUrl, null, 16, null, Boolean.TRUE);
                BindingsKt.setVisibleUnless(this.llHandicapTitle, showHandicapTitle);
                // The mid block receives whether a third title exists; a two-title list passes
                // false.
                BindingsKt.setVisibleOrInvisible(this.llMidTitle, hasAtLeast3Titles);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
