/*
 * Binds one Market.Handicap to a left/right title row: up to two title names, the home logo from
 * the first title, the away logo from the second, and a header toggle. setM and invalidateAll only
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * under the lock, derives every view value from the handicap in one pass, and applies them.
 * Nothing inside the handicap is observed, so changes made to it appear only after setM or
 * invalidateAll.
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

public class ItemMatchDetailHandicapL1c2LrBindingImpl extends ItemMatchDetailHandicapL1c2LrBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views that have ids but no binding expression take slots 6 to 9 of the 10-slot array; slots
    // 0 to 5 hold the bound views found by tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_left_title, 6);
    sViewsWithIds.put(R.id.vs, 7);
    sViewsWithIds.put(R.id.ll_right_title, 8);
    sViewsWithIds.put(R.id.list, 9);
  }

  public ItemMatchDetailHandicapL1c2LrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills the array that the private constructor
    // unpacks slot by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemMatchDetailHandicapL1c2LrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[2]
        , (ImageView) bindings[5]
        , (RoundRecyclerView) bindings[9]
        , (ConstraintLayout) bindings[1]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        );
    // These views were located through their binding tags; the tags are cleared once mapping is
    // done.
    this.container.setTag(null);
    this.ivLeftLogo.setTag(null);
    this.ivRightLogo.setTag(null);
    this.llHandicapTitle.setTag(null);
    this.tvLeftTitle.setTag(null);
    this.tvRightTitle.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings update every view even if setM is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 falls inside the 0x3 mask tested in executeBindings, so every view is recomputed.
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
    // Only the m variable is accepted, and unknown ids return false. A value of another type fails
    // the cast with ClassCastException.
    if (BR.m == variableId) {
      setM((Market.Handicap) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable Market.Handicap M) {
    this.mM = M;
    synchronized(this) {
      // Bit 0x1 is set under the same lock that executeBindings uses to read and clear the flags,
      // so a change made during a rebind is kept for the next pass.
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
    long dirtyFlags = 0;
    // Takes a snapshot and clears the flags in one locked step. Bits added later go only into the
    // local copy and decide which values get computed.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Market.Handicap mM = this.mM;
    String mOddsLeftText = null;
    String mOddsRightText = null;
    boolean mShowTeamLogo = false;
    List<Market.Title> mMTitleList = null;
    boolean mMTitleListSizeGt1 = false;
    boolean mMTitleListSizeGtZeroTitleListSi = false;
    boolean mMTitleListSizeGtZero = false;
    int mMTitleListSize = 0;
    boolean showRightLogo = false;
    boolean showLeftLogo = false;

    if ((dirtyFlags & 0x3L) != 0) {
        if (mM != null) {
          // read mM.showTeamLogo
          mShowTeamLogo = mM.getShowTeamLogo();
          // read mM.titleList
          mMTitleList = mM.getTitleList();
        }
        // The bits from 0x4 up to 0x8000 record which way each condition went. 0x2000, 0x800,
        // 0x8000, 0x80 and 0x8 decide which title entries are fetched below.
        if ((dirtyFlags & 0x3L) != 0) {
          if(mShowTeamLogo) {
                  dirtyFlags |= 0x20L;
                  dirtyFlags |= 0x200L;
              }
              else {
                  dirtyFlags |= 0x10L;
                  dirtyFlags |= 0x100L;
              }
        }

        // read mM.titleList.size()
        mMTitleListSize = ((mMTitleList) != null) ? (mMTitleList).size() : 0;

        // read mM.titleList.size() > 1
        mMTitleListSizeGt1 = (mMTitleListSize) > (1);
        // read mM.titleList.size() >= 2
        mMTitleListSizeGtZeroTitleListSi = (mMTitleListSize) >= (2);
        // read mM.titleList.size() > 0
        mMTitleListSizeGtZero = (mMTitleListSize) > (0);
    if((dirtyFlags & 0x3L) != 0) {
      if(mMTitleListSizeGt1) {
        dirtyFlags |= 0x800L;
      }
      else {
        dirtyFlags |= 0x400L;
      }
    }
    if((dirtyFlags & 0x3L) != 0) {
      if(mMTitleListSizeGtZeroTitleListSi) {
        dirtyFlags |= 0x8000L;
      }
      else {
        dirtyFlags |= 0x4000L;
      }
    }
    if((dirtyFlags & 0x3L) != 0) {
      if(mMTitleListSizeGtZero) {
        dirtyFlags |= 0x2000L;
      }
      else {
        dirtyFlags |= 0x1000L;
      }
    }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // logos are only shown when team logos are enabled and the matching title exists
        showRightLogo = mShowTeamLogo && mMTitleListSizeGt1;
        showLeftLogo = mShowTeamLogo && mMTitleListSizeGtZero;
        if (showRightLogo) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
        if (showLeftLogo) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
    }
    Market.Title OddsLeftTextV = null;
    // Set only when at least one title exists, so get(0) is in range.
    if ((dirtyFlags & 0x2000L) != 0) {

        if (mMTitleList != null) {
          OddsLeftTextV = mMTitleList.get(0);
        }

        if (OddsLeftTextV != null) {
          // read OddsLeftText.name
          mOddsLeftText = OddsLeftTextV.getName();
        }
    }
    Market.Title OddsRightTextV = null;
    // Set only when size is greater than 1, so get(1) is in range.
    if ((dirtyFlags & 0x800L) != 0) {

        if (mMTitleList != null) {
          OddsRightTextV = mMTitleList.get(1);
        }

        if (OddsRightTextV != null) {
          // read OddsRightText.name
          mOddsRightText = OddsRightTextV.getName();
        }
    }
    boolean OddsRightTitledd = false;
    // Needs at least two titles. For example, itemPositionStable 0 gives true and 3 gives false. A
    // null handicap never gets here because its size counts as 0.
    if ((dirtyFlags & 0x8000L) != 0) {
        int mMItemPositionStable = 0;
        if (mM != null) {
          // read mM.itemPositionStable
          mMItemPositionStable = mM.getItemPositionStable();
        }

        // read mM.itemPositionStable == 0
        OddsRightTitledd = mMItemPositionStable == 0;
    }

    // Missing titles become empty strings. Fewer than two titles forces the header flag false
    // whatever itemPositionStable is. The else branch runs only when neither 0x1 nor 0x2 is set,
    // and then no view is touched.
    if ((dirtyFlags & 0x3L) != 0) {
            if (!mMTitleListSizeGt1) {
              mOddsRightText = "";
            }
            if (!mMTitleListSizeGtZero) {
              mOddsLeftText = "";
            }
            if (!mMTitleListSizeGtZeroTitleListSi) {
              OddsRightTitledd = false;
            }
    }
    else {
        OddsRightTitledd = false;
        mOddsLeftText = null;
        mOddsRightText = null;
    }
    String HomeLogoUr = null;
    // 0x80 implies showLeftLogo and so at least one title, keeping get(0) in range.
    if ((dirtyFlags & 0x80L) != 0) {

        if (mMTitleList != null) {
          OddsLeftTextV = mMTitleList.get(0);
        }

      if(OddsLeftTextV!=null) {
        // read OddsLeftText.homeTeamLogoUrl
        HomeLogoUr = OddsLeftTextV.getHomeTeamLogoUrl();
      }
    }
    String AwayLogoUr = null;
    // 0x8 implies at least two titles, so get(1) is in range; only the second title's away URL is
    // used.
    if ((dirtyFlags & 0x8L) != 0) {

        if (mMTitleList != null) {
          OddsRightTextV = mMTitleList.get(1);
        }

      if(OddsRightTextV!=null) {
        // read OddsRightText.awayTeamLogoUrl
        AwayLogoUr = OddsRightTextV.getAwayTeamLogoUrl();
      }
    }

    // A hidden logo is passed an empty URL rather than null.
    if ((dirtyFlags & 0x3L) != 0) {
        if(!showLeftLogo)
            HomeLogoUr="";
        if(!showRightLogo)
            AwayLogoUr="";
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Visibility and the URL both need showTeamLogo and the matching title. With logos on
      // and one title, the right logo is hidden.
      BindingsKt.setVisibleUnless(this.ivLeftLogo, showLeftLogo);
      ImageViewBindingAdapter.loadImage(this.ivLeftLogo, HomeLogoUr, null, 16, null, Boolean.TRUE);
      BindingsKt.setVisibleUnless(this.ivRightLogo, showRightLogo);
      ImageViewBindingAdapter.loadImage(this.ivRightLogo, AwayLogoUr, null, 16, null, Boolean.TRUE);
      BindingsKt.setVisibleUnless(this.llHandicapTitle, OddsRightTitledd);
      TextViewAdapter.setText(this.tvLeftTitle, mOddsLeftText);
      TextViewAdapter.setText(this.tvRightTitle, mOddsRightText);
    }
  }
  // bit 0x1: m changed, bit 0x2: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
