/*
 * Binds a MatchDetailViewModel to the match detail toolbar. It watches the model, the model's
 * event field and the event held in that field, and records what changed as bits in mDirtyFlags.
 * Change callbacks arrive through onFieldChange, which routes by slot number to a handler that
 * sets one dirty bit; setViewModel and invalidateAll set bits directly and then call
 * requestRebind. executeBindings takes and clears the bits under the lock, reads only the groups
 * that are dirty, and writes team names, scores, card counts, time, favourite icon and header
 * image to the views. Slot 0 is the event field, slot 1 the model, and slot 2 the current event.
 */
package com.norvonor.sport.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

public class LayoutMatchDetailToolbarBindingImpl extends LayoutMatchDetailToolbarBinding {

  /**
   * There are no included layouts, so mapBindings resolves only the views inside this tree.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 15 to 31 of the bindings array. Views used by binding expressions are
   * found by their binding tags instead and fill slots 0 to 14.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.action_back, 15);
    sViewsWithIds.put(R.id.fl_title, 16);
    sViewsWithIds.put(R.id.fl_collapsed_center_title, 17);
    sViewsWithIds.put(R.id.space, 18);
    sViewsWithIds.put(R.id.barrier_start, 19);
    sViewsWithIds.put(R.id.virtual_home_team_x, 20);
    sViewsWithIds.put(R.id.ll_collapsed_title, 21);
    sViewsWithIds.put(R.id.iv_collapsed_title, 22);
    sViewsWithIds.put(R.id.action_show_matches_bottom_sheet, 23);
    sViewsWithIds.put(R.id.action_nav_order_list_page, 24);
    sViewsWithIds.put(R.id.fl_bet_record_container, 25);
    sViewsWithIds.put(R.id.ivBetRecord, 26);
    sViewsWithIds.put(R.id.redDotView, 27);
    sViewsWithIds.put(R.id.top_action_container, 28);
    sViewsWithIds.put(R.id.ivMore, 29);
    sViewsWithIds.put(R.id.divider_vertical, 30);
    sViewsWithIds.put(R.id.ivCircle, 31);
  }

  // views
  @NonNull
  private final android.widget.TextView homeScoreView;
  /**
   * The two score text views have no public field and are used only by executeBindings:
   * homeScoreView comes from slot 6 and awayScoreView from slot 7.
   */
  @NonNull
  private final android.widget.TextView awayScoreView;

  // bits: 0x1 eventUiModel field, 0x2 viewModel, 0x4 event model, 0x8 userHeaderUrl, 0x10 invalidate all
  private long mDirtyFlags = -1L;

  /**
   * Walks root to collect 32 slots, then hands them to the private constructor.
   */
  public LayoutMatchDetailToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each slot to its view type in the order the superclass expects. The 3 is the number of
   * observed slots (0, 1 and 2) that onFieldChange handles.
   */
  private LayoutMatchDetailToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[24]
        , (android.view.View) bindings[23]
        , (androidx.constraintlayout.widget.Barrier) bindings[19]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[30]
        , (android.widget.FrameLayout) bindings[25]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[5]
        , (android.view.View) bindings[27]
        , (android.view.View) bindings[18]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[20]
        );
    // Clears the tags that were used to find the bound views, now that each one is held in a
    // field.
    this.actionFavourite.setTag(null);
    this.container.setTag(null);
    this.headerView.setTag(null);
    this.ivVs.setTag(null);
    this.llScoreTitle.setTag(null);
    this.homeScoreView = (android.widget.TextView) bindings[6];
    this.homeScoreView.setTag(null);
    this.awayScoreView = (android.widget.TextView) bindings[7];
    this.awayScoreView.setTag(null);
    this.tvAwayTeam.setTag(null);
    this.tvAwayTeamRedCards.setTag(null);
    this.tvAwayTeamYellowCards.setTag(null);
    this.tvCollapsedTitle.setTag(null);
    this.tvHomeTeam.setTag(null);
    this.tvHomeTeamRedCards.setTag(null);
    this.tvHomeTeamYellowCards.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x10, so the first executeBindings treats every group as dirty.
    invalidateAll();
  }

  /**
   * Replaces the pending bits rather than adding to them. 0x10 falls in both the 0x17 event mask
   * and the 0x1a header mask, so the next pass refreshes every view.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  /**
   * True while a recorded change has not yet been consumed by executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Routes a variable by its id. Only BR.viewModel is accepted; any other id returns false, and an
   * object of the wrong type under that id makes the cast fail.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Moves the slot 1 listener to the new model before storing it, so later property changes on
   * this model reach onChangeViewModel. Bit 0x2 lies in both masks 0x17 and 0x1a, so both the
   * event views and the header image are marked dirty.
   */
  @Override
  public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel) {
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Dispatches change events by slot number to the matching handler. Any other slot returns false,
   * which tells the base class that nothing needs rebinding.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEventUiModel((androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel>) object, fieldId);
      case 1 :
        return onChangeViewModel((com.norvonor.sport.ui.pages.detail.MatchDetailViewModel) object, fieldId);
      case 2 :
        return onChangeViewModelEventUiModelGet((com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel) object, fieldId);
    }
    return false;
  }
  /**
   * A full change on the event field sets 0x1, which belongs only to the 0x17 event mask, so the
   * header image is not reloaded. Changes to single properties of the field return false.
   */
  private boolean onChangeViewModelEventUiModel(androidx.databinding.ObservableField<com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel> ViewModelEventUiModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * A full change of the model sets 0x2 and refreshes everything. A userHeaderUrl change sets only
   * 0x8, which is in mask 0x1a but not in 0x17, so only the header image is reloaded. Any other
   * property returns false.
   */
  private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.MatchDetailViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == BR.userHeaderUrl) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Fires when the current event object reports a full change; 0x4 makes the next pass re-read its
   * values without touching the header image.
   */
  private boolean onChangeViewModelEventUiModelGet(com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel ViewModelEventUiModelGet, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copies the pending bits and zeroes them under the lock before reading the model. A change that
   * arrives during this pass then sets fresh bits and asks for another pass instead of being lost.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MatchDetailViewModel viewModel = mViewModel;
    // The placeholder is needed only when the header group is dirty. The 0x1a mask covers a new
    // model (0x2), a new header URL (0x8) and a full invalidation (0x10).
    int headerPlaceholder = ((dirtyFlags & 0x1aL) != 0) ? R.drawable.default_header_match_detail : 0;
    String viewModelUserHeaderUrl = null;
    ObservableField<EventUiModel> viewModelEventUiModel = null;
    EventUiModel viewModelEventUiModelEventUiModelGetVar = null;
    EventUiModel.Score viewModelEventUiModelEventUiModelScoreVar = null;
    String viewModelEventUiModelHomeTeamName = null;
    String viewModelEventUiModelAwayTeamName = null;
    String viewModelEventUiModelLeagueName = null;
    boolean viewModelEventUiModelEventUiModelGetVarIsLive = false;
    boolean viewModelEventUiModelLive = false;
    boolean viewModelEventUiModelFavouriteViewModelEventUiModelIsFavourite = false;
    boolean viewModelEventUiModelHasEvent = false;
    Drawable viewModelEventUiModelFavouriteDrawable = null;
    int llScoreTitleVisibility = 0;
    int ivVsVisibility = 0;
    String viewModelEventUiModelScoreHomeTeamScore = null;
    String viewModelEventUiModelScoreAwayTeamScore = null;
    boolean viewModelEventUiModelScoreHomeTeamScoreIsEmpty = false;
    boolean viewModelEventUiModelScoreAwayTeamScoreIsEmpty = false;
    int viewModelEventUiModelHomeTeamYellowCards = 0;
    int viewModelEventUiModelAwayTeamRedCards = 0;
    int viewModelEventUiModelHomeTeamRedCards = 0;
    int viewModelEventUiModelAwayTeamYellowCards = 0;
    String viewModelEventUiModelHomeTeamYellowCardsIntValue = null;
    String viewModelEventUiModelAwayTeamRedCardsIntValue = null;
    String viewModelEventUiModelHomeTeamRedCardsIntValue = null;
    String viewModelEventUiModelAwayTeamYellowCardsIntValue = null;
    int tvHomeTeamYellowCardsVisibility = 0;
    int tvAwayTeamRedCardsVisibility = 0;
    int tvHomeTeamRedCardsVisibility = 0;
    int tvAwayTeamYellowCardsVisibility = 0;

    // 0x1f is the union of the five source bits, and both 0x17 and 0x1a fall inside it. When none
    // of them is set, every local keeps its default and neither write block below runs.
    if ((dirtyFlags & 0x1fL) != 0) {


      if ((dirtyFlags & 0x17L) != 0) {

        if (viewModel != null) {
          // read viewModel.getEventUiModel()
          viewModelEventUiModel = viewModel.getEventUiModel();
        }
        // Re-pointing slot 0 on every pass keeps the listener on whichever field the current model
        // holds.
        updateRegistration(0, viewModelEventUiModel);

        if (viewModelEventUiModel != null) {
          // read viewModel.eventUiModel.get()
          viewModelEventUiModelEventUiModelGetVar = viewModelEventUiModel.get();
        }
        // Slot 2 follows the event currently inside the field, so when the event object is
        // replaced the listener moves to the new one.
        updateRegistration(2, viewModelEventUiModelEventUiModelGetVar);

        // With no event, every value keeps its default: names are null, and the match is neither
        // live nor favourite. There is also no score, so below the card views end up GONE and both
        // scores show "0".
        if (viewModelEventUiModelEventUiModelGetVar != null) {
          viewModelEventUiModelHomeTeamName = viewModelEventUiModelEventUiModelGetVar.getHomeTeamName();
          viewModelEventUiModelEventUiModelGetVarIsLive = viewModelEventUiModelEventUiModelGetVar.isLive();
          viewModelEventUiModelFavouriteViewModelEventUiModelIsFavourite = viewModelEventUiModelEventUiModelGetVar.isFavourite();
          viewModelEventUiModelAwayTeamName = viewModelEventUiModelEventUiModelGetVar.getAwayTeamName();
          viewModelEventUiModelLeagueName = viewModelEventUiModelEventUiModelGetVar.getLeagueName();
          viewModelEventUiModelEventUiModelScoreVar = viewModelEventUiModelEventUiModelGetVar.getScore();
          viewModelEventUiModelLive = viewModelEventUiModelEventUiModelGetVar.isLive();
        }
        if ((dirtyFlags & 0x17L) != 0) {
                // The bits from 0x20 upward only record which branch each condition took. Of
                // these, only 0x100000 (live) and 0x80000 (not live) are read later, to choose
                // between the running time and the scheduled date.
                dirtyFlags |= viewModelEventUiModelEventUiModelGetVarIsLive ? 0x41000L : 0x20800L;
        }
        if ((dirtyFlags & 0x17L) != 0) {
                dirtyFlags |= viewModelEventUiModelFavouriteViewModelEventUiModelIsFavourite ? 0x1000000L : 0x800000L;
        }
        if ((dirtyFlags & 0x17L) != 0) {
                dirtyFlags |= viewModelEventUiModelLive ? 0x100000L : 0x80000L;
        }
        viewModelEventUiModelHasEvent = viewModelEventUiModelEventUiModelGetVar != null;
        // A live match shows the score row and hides the VS image. Otherwise the score row becomes
        // INVISIBLE, keeping its space, and the VS image is shown.
        llScoreTitleVisibility = viewModelEventUiModelEventUiModelGetVarIsLive ? View.VISIBLE : View.INVISIBLE;
        ivVsVisibility = viewModelEventUiModelEventUiModelGetVarIsLive ? View.GONE : View.VISIBLE;
        // The drawable is fetched again on every event pass: the filled icon for a favourite, the
        // outlined one for a match that is not.
        viewModelEventUiModelFavouriteDrawable = AppCompatResources.getDrawable(actionFavourite.getContext(), viewModelEventUiModelFavouriteViewModelEventUiModelIsFavourite ? R.drawable.ic_favourite_big : R.drawable.ic_favourite_outlined_big);

        if (viewModelEventUiModelEventUiModelScoreVar != null) {
          viewModelEventUiModelScoreHomeTeamScore = viewModelEventUiModelEventUiModelScoreVar.getHomeTeamScore();
          viewModelEventUiModelScoreAwayTeamScore = viewModelEventUiModelEventUiModelScoreVar.getAwayTeamScore();
          viewModelEventUiModelHomeTeamYellowCards = viewModelEventUiModelEventUiModelScoreVar.getHomeTeamYellowCards();
          viewModelEventUiModelAwayTeamRedCards = viewModelEventUiModelEventUiModelScoreVar.getAwayTeamRedCards();
          viewModelEventUiModelHomeTeamRedCards = viewModelEventUiModelEventUiModelScoreVar.getHomeTeamRedCards();
          viewModelEventUiModelAwayTeamYellowCards = viewModelEventUiModelEventUiModelScoreVar.getAwayTeamYellowCards();
        }

        // TextUtils.isEmpty treats both null and "" as empty, so a missing score object and a
        // blank score string are handled the same way.
        viewModelEventUiModelScoreHomeTeamScoreIsEmpty = TextUtils.isEmpty(viewModelEventUiModelScoreHomeTeamScore);
        viewModelEventUiModelScoreAwayTeamScoreIsEmpty = TextUtils.isEmpty(viewModelEventUiModelScoreAwayTeamScore);
        // Each count becomes text even when it is zero; the zero checks only set visibility. For
        // example, 0 red cards gives "0" with the view GONE, while 2 gives "2" with the view
        // VISIBLE.
        viewModelEventUiModelHomeTeamYellowCardsIntValue = String.valueOf(viewModelEventUiModelHomeTeamYellowCards);
        boolean homeTeamYellowCardsZero = viewModelEventUiModelHomeTeamYellowCards == 0;
        viewModelEventUiModelAwayTeamRedCardsIntValue = String.valueOf(viewModelEventUiModelAwayTeamRedCards);
        boolean awayTeamRedCardsZero = viewModelEventUiModelAwayTeamRedCards == 0;
        boolean homeTeamRedCardsZero = viewModelEventUiModelHomeTeamRedCards == 0;
        viewModelEventUiModelHomeTeamRedCardsIntValue = String.valueOf(viewModelEventUiModelHomeTeamRedCards);
        viewModelEventUiModelAwayTeamYellowCardsIntValue = String.valueOf(viewModelEventUiModelAwayTeamYellowCards);
        boolean awayTeamYellowCardsZero = viewModelEventUiModelAwayTeamYellowCards == 0;

        if ((dirtyFlags & 0x17L) != 0) {
                dirtyFlags |= viewModelEventUiModelScoreHomeTeamScoreIsEmpty ? 0x400000L : 0x200000L;
        }
        if ((dirtyFlags & 0x17L) != 0) {
                dirtyFlags |= viewModelEventUiModelScoreAwayTeamScoreIsEmpty ? 0x400L : 0x200L;
        }
        if ((dirtyFlags & 0x17L) != 0) {
                dirtyFlags |= homeTeamYellowCardsZero ? 0x40L : 0x20L;
        }
        if ((dirtyFlags & 0x17L) != 0) {
                dirtyFlags |= awayTeamRedCardsZero ? 0x4000L : 0x2000L;
        }
        if ((dirtyFlags & 0x17L) != 0) {
                dirtyFlags |= homeTeamRedCardsZero ? 0x10000L : 0x8000L;
        }
        if ((dirtyFlags & 0x17L) != 0) {
                dirtyFlags |= awayTeamYellowCardsZero ? 0x100L : 0x80L;
        }
        tvAwayTeamRedCardsVisibility = awayTeamRedCardsZero ? View.GONE : View.VISIBLE;
        tvHomeTeamRedCardsVisibility = homeTeamRedCardsZero ? View.GONE : View.VISIBLE;
        tvAwayTeamYellowCardsVisibility = awayTeamYellowCardsZero ? View.GONE : View.VISIBLE;
        tvHomeTeamYellowCardsVisibility = homeTeamYellowCardsZero ? View.GONE : View.VISIBLE;
      }
      // Reads the header URL only when the model, the URL or everything changed. If only the event
      // changed, the URL stays null and the header write below is skipped.
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.userHeaderUrl
            viewModelUserHeaderUrl = viewModel.getUserHeaderUrl();
          }
      }
    }

    String viewModelEventUiModelTime = null;
    // Example: isLive true sets 0x100000, so time() is read here and later shown in tvTime. A
    // match that is not live sets 0x80000 instead, and getEventDateTime is read below.
    if ((dirtyFlags & 0x100000L) != 0 && viewModelEventUiModelEventUiModelGetVar != null) {
      viewModelEventUiModelTime = viewModelEventUiModelEventUiModelGetVar.time();
    }
    String homeScoreText = null;
    String awayScoreText = null;
    // Example: a home score of null or "" becomes "0", while "3" passes through unchanged.
    if ((dirtyFlags & 0x17L) != 0) {
      // a missing score is shown as "0"
      homeScoreText = viewModelEventUiModelScoreHomeTeamScoreIsEmpty ? "0" : viewModelEventUiModelScoreHomeTeamScore;
      awayScoreText = viewModelEventUiModelScoreAwayTeamScoreIsEmpty ? "0" : viewModelEventUiModelScoreAwayTeamScore;
    }
    String viewModelEventUiModelEventDateTime = null;
    if ((dirtyFlags & 0x80000L) != 0 && viewModelEventUiModelEventUiModelGetVar != null) {
      viewModelEventUiModelEventDateTime = viewModelEventUiModelEventUiModelGetVar.getEventDateTime();
    }
    String tvTimeText = null;
    if ((dirtyFlags & 0x17L) != 0) {
      // live matches show the running time, others the scheduled date
      tvTimeText = viewModelEventUiModelLive ? viewModelEventUiModelTime : viewModelEventUiModelEventDateTime;
    }

    // Runs whenever any of 0x1, 0x2, 0x4 or 0x10 is set. Values worked out from a null event are
    // written too, which resets these views when the event goes away.
    if ((dirtyFlags & 0x17L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.actionFavourite, viewModelEventUiModelFavouriteDrawable);
      BindingsKt.setGoneWhen(this.ivVs, viewModelEventUiModelEventUiModelGetVarIsLive);
      this.ivVs.setVisibility(ivVsVisibility);
      this.llScoreTitle.setVisibility(llScoreTitleVisibility);
      TextViewAdapter.setTextValue(this.homeScoreView, homeScoreText);
      TextViewAdapter.setTextValue(this.awayScoreView, awayScoreText);
      TextViewAdapter.setTextValue(this.tvAwayTeam, viewModelEventUiModelAwayTeamName);
      TextViewAdapter.setTextValue(this.tvAwayTeamRedCards, viewModelEventUiModelAwayTeamRedCardsIntValue);
      this.tvAwayTeamRedCards.setVisibility(tvAwayTeamRedCardsVisibility);
      TextViewAdapter.setTextValue(this.tvAwayTeamYellowCards, viewModelEventUiModelAwayTeamYellowCardsIntValue);
      this.tvAwayTeamYellowCards.setVisibility(tvAwayTeamYellowCardsVisibility);
      BindingsKt.setVisibleUnless(this.tvCollapsedTitle, viewModelEventUiModelHasEvent);
      TextViewAdapter.setTextValue(this.tvCollapsedTitle, viewModelEventUiModelLeagueName);
      TextViewAdapter.setTextValue(this.tvHomeTeam, viewModelEventUiModelHomeTeamName);
      TextViewAdapter.setTextValue(this.tvHomeTeamRedCards, viewModelEventUiModelHomeTeamRedCardsIntValue);
      this.tvHomeTeamRedCards.setVisibility(tvHomeTeamRedCardsVisibility);
      TextViewAdapter.setTextValue(this.tvHomeTeamYellowCards, viewModelEventUiModelHomeTeamYellowCardsIntValue);
      this.tvHomeTeamYellowCards.setVisibility(tvHomeTeamYellowCardsVisibility);
      TextViewAdapter.setTextValue(this.tvTime, tvTimeText);
    }
    // The adapter is named in full because the simple name ImageViewBindingAdapter is already
    // imported from androidx for the favourite icon. The URL is passed on even when it is null,
    // together with the placeholder chosen above.
    if ((dirtyFlags & 0x1aL) != 0) {
      com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter.setImageUrl(this.headerView, viewModelUserHeaderUrl, headerPlaceholder, null, null, java.lang.Boolean.TRUE);
    }
  }
}
