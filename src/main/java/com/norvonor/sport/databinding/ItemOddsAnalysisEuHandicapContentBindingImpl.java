/*
 * Implements the handicap odds binding by recording which inputs changed in a bitmask and applying
 * only the affected view updates when executeBindings runs. Three input bits drive it: 0x1 for a
 * change of the model's ObservableBoolean showLockedView, 0x2 for a new model through setM, and
 * 0x4 for invalidateAll. A new model re-reads every string and the locked flag into texts and
 * Lottie animations. A lock toggle alone refreshes only icon alpha and live-text visibility. The
 * constructor maps the 38 views, resets their tags and invalidates everything, so the first pass
 * binds all views.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis;

/**
 * Registers one observable slot, index 0, for showLockedView; setVariable accepts only BR.m.
 */
public class ItemOddsAnalysisEuHandicapContentBindingImpl extends ItemOddsAnalysisEuHandicapContentBinding {
  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Lists views that have an id but no binding expression, with their slots 23 to 37 in the
    // bindings array; slot 0 is the root and slots 1 to 22 hold the views with expressions.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_source, 23);
    sViewsWithIds.put(R.id.tv_opening_odds, 24);
    sViewsWithIds.put(R.id.tv_live_odds, 25);
    sViewsWithIds.put(R.id.fl_home_opening_odds, 26);
    sViewsWithIds.put(R.id.fl_home_live_odds, 27);
    sViewsWithIds.put(R.id.fl_handicap_opening_odds, 28);
    sViewsWithIds.put(R.id.fl_handicap_live_odds, 29);
    sViewsWithIds.put(R.id.fl_away_opening_odds, 30);
    sViewsWithIds.put(R.id.fl_away_live_odds, 31);
    sViewsWithIds.put(R.id.fl_home_win_rate, 32);
    sViewsWithIds.put(R.id.fl_home_live_win_rate, 33);
    sViewsWithIds.put(R.id.fl_away_opening_win_rate, 34);
    sViewsWithIds.put(R.id.fl_away_win_rate, 35);
    sViewsWithIds.put(R.id.fl_restitution_rate, 36);
    sViewsWithIds.put(R.id.fl_live_restitution_rate, 37);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemOddsAnalysisEuHandicapContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and fills a 38-entry array, one slot per indexed
    // view, which the private constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }
  private ItemOddsAnalysisEuHandicapContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count for the single showLockedView registration; each cast
    // index must match the slot its view received, for example bindings[31] is fl_away_live_odds
    // as listed in sViewsWithIds.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (android.widget.FrameLayout) bindings[31]
        , (android.widget.FrameLayout) bindings[30]
        , (android.widget.FrameLayout) bindings[34]
        , (android.widget.FrameLayout) bindings[35]
        , (android.widget.FrameLayout) bindings[29]
        , (android.widget.FrameLayout) bindings[28]
        , (android.widget.FrameLayout) bindings[27]
        , (android.widget.FrameLayout) bindings[33]
        , (android.widget.FrameLayout) bindings[26]
        , (android.widget.FrameLayout) bindings[32]
        , (android.widget.FrameLayout) bindings[37]
        , (android.widget.FrameLayout) bindings[36]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[21]
        , (com.airbnb.lottie.LottieAnimationView) bindings[13]
        , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        , (com.airbnb.lottie.LottieAnimationView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[1]
        );
    // Views located through their binding tags have those tags reset to null once found; the
    // id-only views from sViewsWithIds are not touched here.
    this.ivAwayLiveOddsLocked.setTag(null);
    this.ivAwayLiveWinRateLocked.setTag(null);
    this.ivHandicapLiveOddsLocked.setTag(null);
    this.ivHomeLiveOddsLocked.setTag(null);
    this.ivHomeLiveWinRate.setTag(null);
    this.ivLiveRestitutionRateLocked.setTag(null);
    this.lavAwayLiveOdds.setTag(null);
    this.lavHandicapLiveOdds.setTag(null);
    this.lavLiveOdds.setTag(null);
    // Slot 0 is the layout root, kept so that its tag can be reset as well.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAwayLiveOdds.setTag(null);
    this.tvAwayLiveWinRate.setTag(null);
    this.tvAwayOpeningOdds.setTag(null);
    this.tvAwayOpeningWinRate.setTag(null);
    this.tvHandicapLiveOdds.setTag(null);
    this.tvHandicapOpeningOdds.setTag(null);
    this.tvHomeLiveOdds.setTag(null);
    this.tvHomeLiveWinRate.setTag(null);
    this.tvHomeOpeningOdds.setTag(null);
    this.tvHomeWinRate.setTag(null);
    this.tvLiveRestitutionRate.setTag(null);
    this.tvRestitutionRate.setTag(null);
    this.tvSource.setTag(null);
    // Stores this binding on the root view so that a later bind call on that view can find it.
    setRootTag(root);
    // Sets the 0x4 bit so that the first executeBindings runs every dirty-checked block.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both the 0x6 and 0x7 masks, so this one bit forces a full pass; it
        // replaces the pending bits rather than adding to them.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work whenever any bit is left since the last executeBindings cleared them.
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
    // Any other variable id returns false so the caller can tell the value was not taken; a
    // non-null value of the wrong type fails at the cast.
    if (BR.m == variableId) {
      setM((com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setM(@Nullable OddsAnalysis.Handicap m) {
    // The field is written before the 0x2 bit is set, so the rebind that bit triggers reads the
    // new model; notifyPropertyChanged and requestRebind leave the view work to executeBindings.
    this.mM = m;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.m);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered observable, the model's showLockedView; every other slot
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeMShowLockedView((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMShowLockedView(androidx.databinding.ObservableBoolean mShowLockedView, int fieldId) {
    // Only a whole-value change counts; setting 0x1 and returning true makes the next pass refresh
    // the lock visuals without re-reading the model's strings.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Takes a snapshot and clears the bits under the lock, so a setM or flag change during this
    // pass leaves fresh bits that trigger another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String mainModelHandicap = null;
    java.lang.String mainModelAwayOdds = null;
    java.lang.String mainModelAwayLiveOdds = null;
    java.lang.String mainModelLiveHomeWinRate = null;
    java.lang.String mainModelHomeWinRate = null;
    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis.Handicap mainModel = mM;
    boolean mainModelShowLockedViewGet = false;
    boolean mainModelLocked = false;
    java.lang.String mainModelCompany = null;
    java.lang.String mainModelLiveHandicap = null;
    java.lang.String mainModelLiveRestitutionRate = null;
    java.lang.String mainModelRestitutionRate = null;
    java.lang.String mainModelHomeOdds = null;
    java.lang.String mainModelHomeLiveOdds = null;
    java.lang.String mainModelAwayWinRate = null;
    java.lang.String mainModelLiveAwayWinRate = null;

    // Strings and the locked flag are read only for a new model (0x2) or a full invalidation
    // (0x4).
    if ((dirtyFlags & 0x6L) != 0) {

        // With a null model every string stays null and locked stays false, so each text below is
        // bound to null.
        if (mainModel != null) {
          // read mainModel.handicap
          mainModelHandicap = mainModel.getHandicap();
          // read mainModel.awayOdds
          mainModelAwayOdds = mainModel.getAwayOdds();
          // read mainModel.awayLiveOdds
          mainModelAwayLiveOdds = mainModel.getAwayLiveOdds();
          // read mainModel.liveHomeWinRate
          mainModelLiveHomeWinRate = mainModel.getLiveHomeWinRate();
          // read mainModel.homeWinRate
          mainModelHomeWinRate = mainModel.getHomeWinRate();
          // read mainModel.locked
          mainModelLocked = mainModel.getLocked();
          // read mainModel.company
          mainModelCompany = mainModel.getCompany();
          // read mainModel.liveHandicap
          mainModelLiveHandicap = mainModel.getLiveHandicap();
          // read mainModel.liveRestitutionRate
          mainModelLiveRestitutionRate = mainModel.getLiveRestitutionRate();
          // read mainModel.restitutionRate
          mainModelRestitutionRate = mainModel.getRestitutionRate();
          // read mainModel.homeOdds
          mainModelHomeOdds = mainModel.getHomeOdds();
          // read mainModel.homeLiveOdds
          mainModelHomeLiveOdds = mainModel.getHomeLiveOdds();
          // read mainModel.awayWinRate
          mainModelAwayWinRate = mainModel.getAwayWinRate();
          // read mainModel.liveAwayWinRate
          mainModelLiveAwayWinRate = mainModel.getLiveAwayWinRate();
        }
    }
        // read null.equals(mainModel)
        boolean mainModelNullMainModel = false;
        // 0x7 adds the showLockedView bit; the null test then chooses 0x40 for no model or 0x20
        // for a model whose flag must be read.
        if ((dirtyFlags & 0x7L) != 0) {


            mainModelNullMainModel = (mainModel) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(mainModelNullMainModel) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Reached only with a model, because 0x20 is set only in the non-null branch above.
        if ((dirtyFlags & 0x20L) != 0) {
                // read mainModel.showLockedView
                androidx.databinding.ObservableBoolean mainModelShowLockedView = null;
                // Fetching the ObservableBoolean again on every lock or model change keeps the
                // slot-0 registration pointed at the current model's instance.
                if (mainModel != null) {
                    mainModelShowLockedView = mainModel.getShowLockedView();
                }
                // observe the flag so the bindings rerun when it changes
                updateRegistration(0, mainModelShowLockedView);
                // read mainModel.showLockedView.get()
                if (mainModelShowLockedView != null) {
                    // A null ObservableBoolean leaves the flag false, which counts as unlocked
                    // below.
                    mainModelShowLockedViewGet = mainModelShowLockedView.get();
                }
        }
        // read (null.equals(mainModel) ? true : mainModel.showLockedView.get()) ? 1.0f : 0.0f
        float getMainModelShowLockedView1010 = 0.0f;
        // Worked example: no model gives true and alpha 1.0; a model whose showLockedView holds
        // false gives false and alpha 0.0.
        if ((dirtyFlags & 0x7L) != 0) {

            // read null.equals(mainModel) ? true : mainModel.showLockedView.get()
            mainModelShowLockedViewGet = ((mainModelNullMainModel) ? (true) : (mainModelShowLockedViewGet));
            if((dirtyFlags & 0x7L) != 0) {
                if(mainModelShowLockedViewGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // The flag becomes the icons' alpha, fully opaque or fully transparent, rather than a
            // visibility change.
            getMainModelShowLockedView1010 = ((mainModelShowLockedViewGet) ? (1.0f) : (0.0f));
        }

    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {
        // api target 11
        if(getBuildSdkInt() >= 11) {

            // View.setAlpha exists only from API 11, hence the guard; below that level the icons
            // keep their layout alpha.
            this.ivAwayLiveOddsLocked.setAlpha(getMainModelShowLockedView1010);
            this.ivAwayLiveWinRateLocked.setAlpha(getMainModelShowLockedView1010);
            this.ivHandicapLiveOddsLocked.setAlpha(getMainModelShowLockedView1010);
            this.ivHomeLiveOddsLocked.setAlpha(getMainModelShowLockedView1010);
            this.ivHomeLiveWinRate.setAlpha(getMainModelShowLockedView1010);
            this.ivLiveRestitutionRateLocked.setAlpha(getMainModelShowLockedView1010);
        }
        // The same boolean goes to setGoneWhen for the six live text views, so each lock icon and
        // its text are driven by one flag.
        com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.tvAwayLiveOdds, mainModelShowLockedViewGet);
        com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.tvAwayLiveWinRate, mainModelShowLockedViewGet);
        com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.tvHandicapLiveOdds, mainModelShowLockedViewGet);
        com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.tvHomeLiveOdds, mainModelShowLockedViewGet);
        com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.tvHomeLiveWinRate, mainModelShowLockedViewGet);
        com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setGoneWhen(this.tvLiveRestitutionRate, mainModelShowLockedViewGet);
    }
    // Runs only for a new model or a full invalidation; a lone showLockedView toggle does not pass
    // the model's locked flag to bindOddsAnimation again.
    if ((dirtyFlags & 0x6L) != 0) {
        // Each live value reaches both a Lottie view, together with the model's locked flag, and
        // its text view; the opening values only get text.
        com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindOddsAnimation(this.lavAwayLiveOdds, mainModelAwayLiveOdds, mainModelLocked);
        com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindOddsAnimation(this.lavHandicapLiveOdds, mainModelLiveHandicap, mainModelLocked);
        com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindOddsAnimation(this.lavLiveOdds, mainModelHomeLiveOdds, mainModelLocked);
        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvAwayLiveOdds, mainModelAwayLiveOdds);
        // For each live text, bindOddsChange follows bindText on the same view and value, with
        // null as its third argument.
        com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindOddsChange(this.tvAwayLiveOdds, mainModelAwayLiveOdds, null);
        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvAwayLiveWinRate, mainModelLiveAwayWinRate);
        com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindOddsChange(this.tvAwayLiveWinRate, mainModelLiveAwayWinRate, null);
        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvAwayOpeningOdds, mainModelAwayOdds);
        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvAwayOpeningWinRate, mainModelAwayWinRate);
        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvHandicapLiveOdds, mainModelLiveHandicap);
        com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindOddsChange(this.tvHandicapLiveOdds, mainModelLiveHandicap, null);
        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvHandicapOpeningOdds, mainModelHandicap);
        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvHomeLiveOdds, mainModelHomeLiveOdds);
        com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindOddsChange(this.tvHomeLiveOdds, mainModelHomeLiveOdds, null);
        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvHomeLiveWinRate, mainModelLiveHomeWinRate);
        com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindOddsChange(this.tvHomeLiveWinRate, mainModelLiveHomeWinRate, null);
        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvHomeOpeningOdds, mainModelHomeOdds);
        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvHomeWinRate, mainModelHomeWinRate);
        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvLiveRestitutionRate, mainModelLiveRestitutionRate);
        com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding.bindOddsChange(this.tvLiveRestitutionRate, mainModelLiveRestitutionRate, null);
        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvRestitutionRate, mainModelRestitutionRate);
        // tvSource shows company; tvOpeningOdds and tvLiveOdds are never written here.
        com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter.bindText(this.tvSource, mainModelCompany);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
