/*
 * Shows a ScoreBoard's title and score, coloring the score by whether it is a past score. setM or
 * setVariable stores the board, sets dirty bit 0x1 and requests a rebind, while invalidateAll, run
 * by the constructor, sets bit 0x2. executeBindings takes and clears the bits under the object's
 * lock, reads isPastScore, getScore and getTitle, picks a color resource id, and passes the text
 * and color to TextViewAdapter. Bits 0x4 and 0x8 live only within one pass and record which color
 * branch applies.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norvonor.runtime.R;
import com.norvonor.sport.BR;
import com.norvonor.sport.data.ScoreBoard;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;

public class ItemScoreBoardBindingImpl extends ItemScoreBoardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ItemScoreBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the LinearLayout root at 0, tvTitle at 1 and tvScore at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemScoreBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvScore.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites pending bits, but the 0x3 mask in executeBindings still runs the pass for
      // either one.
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
    if (BR.m == variableId) {
      setM((ScoreBoard) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable ScoreBoard ScoreBoard) {
    this.mM = ScoreBoard;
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
      // Clearing under the lock lets a setM made mid-pass raise new bits and trigger another
      // rebind.
      mDirtyFlags = 0;
    }
    String score = null;
    ScoreBoard scoreBoard = this.mM;
    int uiColor = 0;
    String title = null;
    boolean uiIsPastScore = false;
    int colorWhite = 0;
    int colorJxf_colorAccent = 0;

    long dirtyFlagsFor3 = dirtyFlags & 0x3L;
    if (dirtyFlagsFor3 != 0) {
      // A null board leaves score and title null and uiIsPastScore false, so the accent color id
      // is chosen.
      if (scoreBoard != null) {
        uiIsPastScore = scoreBoard.isPastScore();
        score = scoreBoard.getScore();
        title = scoreBoard.getTitle();
      }
      if (dirtyFlagsFor3 != 0) {
        if (uiIsPastScore) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
    }
    // Color resource ids, resolved by the adapter
    if (((dirtyFlags & 0x8L) != 0)) {
        // This R is com.norvonor.runtime.R, so both colors come from the runtime module.
        colorWhite = R.color.white;
    }
    // Only the id for the branch taken is loaded; the other variable stays 0 and is not picked
    // below.
    if (((dirtyFlags & 0x4L) != 0)) {
        colorJxf_colorAccent = R.color.jxf_colorAccent;
    }
    long dirtyFlagsAfterColors = dirtyFlags & 0x3L;
    if (dirtyFlagsAfterColors != 0) {
        // For example, isPastScore true selects colorWhite and false selects colorJxf_colorAccent.
        uiColor = uiIsPastScore ? colorWhite : colorJxf_colorAccent;
    }

    if (dirtyFlagsAfterColors != 0) {
        TextViewAdapter.setText(this.tvScore, score);
        TextViewAdapter.setTextColor(this.tvScore, uiColor);
        TextViewAdapter.setText(this.tvTitle, title);
    }
  }
  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): m
      flag 1 (0x2L): null
    flag mapping end*/
}
