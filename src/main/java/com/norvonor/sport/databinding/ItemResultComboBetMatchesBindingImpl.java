/*
 * Turns an IBet into the text and visibility of one combo bet row. setM or setVariable stores the
 * bet in mM, sets dirty bit 0x1 and requests a rebind, and invalidateAll, called from the
 * constructor, sets bit 0x2. executeBindings snapshots and clears those bits under the object's
 * lock, reads the bet's fields, derives the combined texts and visibility flags, then writes them
 * through TextViewAdapter and BindingsKt. Bits 0x4 to 0x80 exist only inside one pass, recording
 * which side of each emptiness test was taken so that dependent values are computed only when
 * needed.
 */
package com.norvonor.sport.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.widget.MarqueeTextView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.constraints.IBet;

public class ItemResultComboBetMatchesBindingImpl extends ItemResultComboBetMatchesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tvAt is found by its id and lands at index 7 of the bindings array; it gets no tag reset and
    // no value from this class.
    sViewsWithIds.put(R.id.tv_at, 7);
  }

  public ItemResultComboBetMatchesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: root at 0, tvLeagueName 1, tvBetTypeName 2, tvMatchInfo 3, tvBetOn 4, tvOdd 5,
    // tvMatchInfoScore2 6 and tvAt 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemResultComboBetMatchesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        , (MarqueeTextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    this.rootView.setTag(null);
    this.tvBetOn.setTag(null);
    this.tvBetTypeName.setTag(null);
    this.tvLeagueName.setTag(null);
    this.tvMatchInfo.setTag(null);
    this.tvMatchInfoScore2.setTag(null);
    this.tvOdd.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending 0x1, which is harmless because the pass runs when either bit of 0x3
      // is set.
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
    // Only this variable id is accepted; any other returns false and leaves the bet unchanged.
    if (BR.m == variableId) {
      setM((IBet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable IBet Bet) {
    this.mM = Bet;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Resetting the field while holding the lock lets a setM made during this pass schedule a
      // fresh rebind rather than be lost.
      mDirtyFlags = 0;
    }
    IBet bet = this.mM;
    String odd = null;
    String betOn = null;
    String leagueName = null;
    String awayTeamScore = null;
    String awayTeamName = null;
    String homeTeamScore = null;
    String homeTeamName = null;
    String marketType = null;
    String betTypeName = null;
    String matchInfo = null;
    String matchInfoScore2 = null;
    String marketTypeWithSpace = null;
    String marketTypeAndBetTypeName = null;
    String betTypeNameText = null;
    boolean homeTeamScoreEmpty = false;
    boolean marketTypeEmpty = false;
    boolean homeTeamNameEmpty = false;
    boolean awayTeamScoreEmpty = false;
    boolean awayTeamNameEmpty = false;
    boolean matchInfoScore2Invisible = false;
    boolean matchInfoInvisible = false;

    long dirtyFlagsFor3 = dirtyFlags & 0x3L;
    if (dirtyFlagsFor3 != 0) {
      // With a null bet every getter result stays null, so both home-side emptiness tests succeed
      // and both match-info views end up invisible.
      if (bet != null) {
        odd = bet.getDisplayOdd();
        leagueName = bet.getLeagueName();
        awayTeamScore = bet.getAwayTeamScore();
        homeTeamScore = bet.getHomeTeamScore();
        awayTeamName = bet.getAwayTeamName();
        betOn = bet.getBetOn();
        marketType = bet.getMarketType();
        homeTeamName = bet.getHomeTeamName();
      }

      odd = String.valueOf(odd);
      homeTeamScoreEmpty = TextUtils.isEmpty(homeTeamScore);
      marketTypeEmpty = TextUtils.isEmpty(marketType);
      homeTeamNameEmpty = TextUtils.isEmpty(homeTeamName);

      // Flags 0x10/0x20, 0x40/0x80 and 0x4/0x8 mark which branch of each empty check is taken
      if (homeTeamScoreEmpty) {
        dirtyFlags |= 0x20L;
      }
      else {
        dirtyFlags |= 0x10L;
      }
      if (marketTypeEmpty) {
        dirtyFlags |= 0x80L;
      }
      else {
        dirtyFlags |= 0x40L;
      }
      if (homeTeamNameEmpty) {
        dirtyFlags |= 0x8L;
      }
      else {
        dirtyFlags |= 0x4L;
      }

      // Built even when names are empty: a home name A and an away name B give A vs B, and a null
      // name is concatenated as the word null.
      matchInfo = homeTeamName + " vs " + awayTeamName;
      // A home score of 2 and an away score of 1 give (2-1).
      matchInfoScore2 = "(" + homeTeamScore + "-" + awayTeamScore + ")";
    }

    if ((dirtyFlags & 0x40L) != 0) {
      marketTypeWithSpace = marketType + " ";
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The away score is checked only when the home score is empty, because only then does it
      // decide whether the score view is hidden.
      awayTeamScoreEmpty = TextUtils.isEmpty(awayTeamScore);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Same rule for names: the away name matters only when the home name is empty.
      awayTeamNameEmpty = TextUtils.isEmpty(awayTeamName);
    }
    // One of 0x40 and 0x80 is always added during a pass, so betTypeName is read on every pass
    // that has a non-null bet.
    if ((dirtyFlags & 0xC0L) != 0) {
      if (bet != null) {
        betTypeName = bet.getBetTypeName();
      }
      if ((dirtyFlags & 0x40L) != 0) {
        // A market type M and bet type name N give M, a space, then N; an empty market type skips
        // this and uses N alone.
        marketTypeAndBetTypeName = marketTypeWithSpace + betTypeName;
      }
    }

    if (dirtyFlagsFor3 != 0) {
      // The score view is hidden only when both scores are empty, so an empty home score with an
      // away score of 1 still shows (-1).
      matchInfoScore2Invisible = homeTeamScoreEmpty ? awayTeamScoreEmpty : false;
      betTypeNameText = marketTypeEmpty ? betTypeName : marketTypeAndBetTypeName;
      // Likewise the match-info view is hidden only when both team names are empty or null.
      matchInfoInvisible = homeTeamNameEmpty ? awayTeamNameEmpty : false;
    }

    if (dirtyFlagsFor3 != 0) {
        TextViewAdapter.setText(this.tvBetOn, betOn);
        TextViewAdapter.setText(this.tvBetTypeName, betTypeNameText);
        TextViewAdapter.setText(this.tvLeagueName, leagueName);
        BindingsKt.setInvisibleWhen(this.tvMatchInfo, matchInfoInvisible);
        TextViewAdapter.setText(this.tvMatchInfo, matchInfo);
        BindingsKt.setInvisibleWhen(this.tvMatchInfoScore2, matchInfoScore2Invisible);
        TextViewAdapter.setText(this.tvMatchInfoScore2, matchInfoScore2);
        TextViewAdapter.setText(this.tvOdd, odd);
    }
  }
  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): null
    flag mapping end*/
}
