/*
 * Binds a bet-options screen layout to a RedListPushBetOptionsViewModel and a
 * RedListPushBetOptionsAdapter. Setters and change callbacks OR bits into mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object's lock, derives
 * display values from the view model's uimodel bet option, and writes only the views whose mask
 * matches. The view model's two ObservableBoolean fields are observed in slots 0 and 1 and the
 * view model itself in slot 3. A click on the favorites action goes through mCallback1 to the view
 * model, and the constructor marks everything dirty so the first pass writes every view.
 */
package com.norvonor.sport.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingAdapters;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsAdapter;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsFragment;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsViewModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel;
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.RecommendedBetOption;

import java.util.List;

public class FragmentRedLishPushBetOptionsBindingImpl extends FragmentRedLishPushBetOptionsBinding implements com.norvonor.sport.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts; mapBindings receives it together with
     * sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have an id but no binding expression to their slots in the bindings
     * array, so mapBindings stores them at those indexes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 22 is the LinearLayout and index 23 is the FrameLayout that the private
        // constructor hands to the superclass; the indexes here and the casts there must agree.
        sViewsWithIds.put(R.id.topContainer, 22);
        sViewsWithIds.put(R.id.betOptionsContainer, 23);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs; every read and write of it is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Views without an id are held in mboundView fields whose number is their index in the
     * bindings array, e.g. mboundView10 comes from bindings[10].
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final com.norvonor.runtime.widget.MarqueeTextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Assigned once in the constructor and attached to actionAddedToFavorites only during a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the view tree and fills an array of 24 slots, indexes 0 through 23, which
     * the private constructor then casts to their view types.
     */
    public FragmentRedLishPushBetOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentRedLishPushBetOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching slot ids 0 to 3 used by
        // updateRegistration and onFieldChange; each cast throws ClassCastException if the
        // layout's view type differs.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (com.norvonor.runtime.widget.MarqueeTextView) bindings[15]
            , (com.norvonor.runtime.widget.MarqueeTextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag of each bound view once it has been found and stored in a field.
        this.actionAddedToFavorites.setTag(null);
        this.actionPlaceBet.setTag(null);
        this.container.setTag(null);
        this.ivAwayTeamLogo.setTag(null);
        this.ivCompetitionLogo.setTag(null);
        this.ivHomeTeamLogo.setTag(null);
        this.list.setTag(null);
        this.loadingSkeleton.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView3 = (com.norvonor.runtime.widget.MarqueeTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.midContainer.setTag(null);
        this.shimmerFrameLayout.setTag(null);
        this.tvAwayTeamName.setTag(null);
        this.tvHomeTeamName.setTag(null);
        this.tvMatchStatus.setTag(null);
        this.tvPlaceBet.setTag(null);
        this.tvVS.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        // listeners
        mCallback1 = new com.norvonor.sport.generated.callback.OnClickListener(this, 1);
        // Sets only the full-rebind bit and schedules a pass, so the first executeBindings writes
        // every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; that loses nothing, because every mask
                // tested in executeBindings includes 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an unknown variable id so the caller knows it was not handled; a value
        // of the wrong type makes the cast throw.
        if (BR.adapter == variableId) {
            setAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsAdapter Adapter) {
        // Registers slot 2 before the field changes, so property changes on the new adapter mark
        // 0x4 and the previous adapter stops reporting.
        // The adapter announces no property changes, so nothing is registered on it.
        this.mAdapter = Adapter;
        // Bit 0x4 alone leads executeBindings to skip the view-model reads (mask 0xfb excludes it)
        // and only rebind the adapter under mask 0x84.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Informs observers of this binding, then schedules executeBindings.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsViewModel ViewModel) {
        // Moves slot 3's listener from the previous view model to this one so its property changes
        // reach onChangeViewModel; a null argument just removes the old listener.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true marks the binding
        // dirty and leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAddedToFavorites((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEnableBetButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeAdapter((com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsAdapter) object, fieldId);
            case 3 :
                return onChangeViewModel((com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsViewModel) object, fieldId);
        }
        // An unknown slot changes no flags and causes no rebind.
        return false;
    }
    private boolean onChangeViewModelIsAddedToFavorites(androidx.databinding.ObservableBoolean ViewModelIsAddedToFavorites, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so that is the only field id handled
        // here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnableBetButton(androidx.databinding.ObservableBoolean ViewModelEnableBetButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAdapter(com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsAdapter Adapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each view-model property to its own bit: BR._all sets 0x8, which recomputes everything
     * drawn from the view model, while loading, uimodel and toast set narrower bits; other ids are
     * ignored.
     */
    private boolean onChangeViewModel(com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.loading) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.uimodel) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.toast) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // Dirty flag bits: 0x1 isAddedToFavorites, 0x2 enableBetButton, 0x4 adapter, 0x8 viewModel,
    // 0x10 loading, 0x20 uimodel, 0x40 toast, 0x80 full rebind; higher bits track derived values.
    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so a setter running concurrently cannot swap
        // objects halfway through the pass.
        RedListPushBetOptionsAdapter adapter = mAdapter;
        RedListPushBetOptionsViewModel viewModel = mViewModel;
        int placeholderLogo = 0;
        // 0xa8 combines full rebind, viewModel and uimodel; the same placeholder drawable is used
        // for all three logos.
        if ((dirtyFlags & 0xa8L) != 0) {
            placeholderLogo = R.drawable.ic_home_team_logo_default;
        }
        float midContainerWidth = 0.0f;
        String favoritesText = null;
        float placeBetAlpha = 0.0f;
        ExpertRecommendationsUiModel viewModelUimodel = null;
        boolean sportIdIsTwo = false;
        float teamNameMaxWidth = 0.0f;
        String matchStatus = null;
        boolean matchStatusIsThree = false;
        String competitionLogo = null;
        String toast = null;
        String awayTeamLogo = null;
        String homeTeamName = null;
        String homeTeamLogo = null;
        List<RecommendedBetOption.Handicap> handicaps = null;
        boolean matchStatusNormal = false;
        int teamScoreCount = 0;
        boolean matchOver = false;
        String awayTeamName = null;
        boolean matchStatusIsFour = false;
        String matchStartTime = null;
        float scoreWidth = 0.0f;
        String competitionName = null;
        List<String> teamScoreList = null;
        boolean hasTeamScores = false;
        RecommendedBetOption betOption = null;
        ObservableBoolean enableBetButton = null;
        boolean betButtonEnabled = false;
        boolean notLoading = false;

        // 0xfb is every input bit except the adapter bit, so an adapter-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0xfbL) != 0) {
            if ((dirtyFlags & 0x89L) != 0) {
                ObservableBoolean addedToFavorites = null;
                if (viewModel != null) {
                    // read viewModel.isAddedToFavorites
                    addedToFavorites = viewModel.isAddedToFavorites();
                }
                // Re-registers slot 0 on whatever instance the view model returns now, so a
                // replaced ObservableBoolean is followed and a null one unregisters the slot.
                updateRegistration(0, addedToFavorites);
                boolean isAddedToFavorites = false;
                if (addedToFavorites != null) {
                    isAddedToFavorites = addedToFavorites.get();
                }
                if ((dirtyFlags & 0x89L) != 0) {
                    dirtyFlags |= isAddedToFavorites ? 0x200000000L : 0x100000000L;
                }
                // Picks one of two fixed labels from the boolean; a null view model or field
                // counts as false.
                favoritesText = isAddedToFavorites ? "\u5df2\u5173\u6ce8" : "+\u5173\u6ce8\u6bd4\u8d5b";
            }
            // 0x8a covers full rebind, viewModel and enableBetButton; the alpha and enabled state
            // are written under the same mask.
            if ((dirtyFlags & 0x8aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.enableBetButton
                    enableBetButton = viewModel.getEnableBetButton();
                }
                updateRegistration(1, enableBetButton);
                if (enableBetButton != null) {
                    betButtonEnabled = enableBetButton.get();
                }
                if ((dirtyFlags & 0x8aL) != 0) {
                    if (betButtonEnabled) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    if (betButtonEnabled) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // Example: a disabled button gets alpha 0.75, an enabled one 1.0.
                placeBetAlpha = betButtonEnabled ? 1.0f : 0.75f;
            }
            // False when the view model is null or the bits are absent; the value feeds
            // setGoneWhen on the favorites action.
            matchOver = (dirtyFlags & 0x88L) != 0 && viewModel != null ? viewModel.ifMatchIsOver() : false;
            // With a null view model loading counts as false, so notLoading is true; the value
            // drives both the skeleton and the content container under mask 0x98.
            notLoading = (dirtyFlags & 0x98L) != 0 ? !(viewModel != null ? viewModel.isLoading() : false) : false;
            // 0xaa adds the enableBetButton bit to 0xa8, because the place-bet text and shimmer
            // depend on both the button state and the match status.
            if ((dirtyFlags & 0xaaL) != 0) {
                if (viewModel != null) {
                    // read viewModel.uimodel
                    viewModelUimodel = viewModel.getUimodel();
                }
                if (viewModelUimodel != null) {
                    // read viewModel.uimodel.betOption
                    betOption = viewModelUimodel.getBetOption();
                }
                if ((dirtyFlags & 0xa8L) != 0) {
                    // Stays 0 when betOption is null, which selects the non-2 sizes, and every
                    // text and logo value stays null.
                    int sportId = 0;
                    if (betOption != null) {
                        sportId = betOption.getSportId();
                        competitionName = betOption.getCompetitionName();
                        homeTeamLogo = betOption.getHomeTeamLogo();
                        awayTeamLogo = betOption.getAwayTeamLogo();
                        teamScoreList = betOption.getTeamScoreList();
                        competitionLogo = betOption.getCompetitionLogo();
                        matchStartTime = betOption.getMatchStartTime();
                        handicaps = betOption.getHandicaps();
                        homeTeamName = betOption.getHomeTeamName();
                        awayTeamName = betOption.getAwayTeamName();
                    }
                    // Example: sportId 2 gives score width 40 dp and team-name max width 85
                    // becomes 70 dp; any other id gives 20 dp and 85 dp.
                    sportIdIsTwo = sportId == 2;
                    if ((dirtyFlags & 0xa8L) != 0) {
                        dirtyFlags |= sportIdIsTwo ? 136315392L : 68157696L;
                    }
                    if (teamScoreList != null) {
                        teamScoreCount = teamScoreList.size();
                    }
                    scoreWidth = sportIdIsTwo ? 40.0f : 20.0f;
                    teamNameMaxWidth = sportIdIsTwo ? 70.0f : 85.0f;
                    // At least two entries are needed because home and away scores read index 0
                    // and 1; a null list or a single entry leaves both scores shown as "-".
                    hasTeamScores = teamScoreCount > 1;
                    if ((dirtyFlags & 0xa8L) != 0) {
                        if (hasTeamScores) {
                            dirtyFlags |= 0x22000000L;
                        } else {
                            dirtyFlags |= 0x11000000L;
                        }
                    }
                }
                // Read under the wider 0xaa mask, so a change to the bet button alone still
                // refreshes the status flags used for the place-bet text.
                if (betOption != null) {
                    matchStatusNormal = betOption.isMatchStatusNormal();
                    matchStatus = betOption.getMatchStatus();
                }
                if ((dirtyFlags & 0xaaL) != 0) {
                    if (matchStatusNormal) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0xa8L) != 0) {
                    // String comparison with the literal first also yields false when matchStatus
                    // is null.
                    matchStatusIsFour = "4".equals(matchStatus);
                    if ((dirtyFlags & 0xa8L) != 0) {
                        if (matchStatusIsFour) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                }
                matchStatusIsThree = "3".equals(matchStatus);
                if ((dirtyFlags & 0xaaL) != 0) {
                    dirtyFlags |= matchStatusIsThree ? 137438953472L : 68719476736L;
                }
            }
            // 0xc8 covers full rebind, viewModel and toast.
            if ((dirtyFlags & 0xc8L) != 0 && viewModel != null) {
                // read viewModel.toast
                toast = viewModel.getToast();
            }
        }
        // Bit 0x1000000000 is set when the status is not "3"; this recomputes the "4" test for
        // passes where only the bet-button bit changed, since the block above it then requires
        // 0xa8 and is skipped.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            matchStatusIsFour = "4".equals(matchStatus);
            if ((dirtyFlags & 0xa8L) != 0) {
                if (matchStatusIsFour) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        boolean matchStatusIsTwo = false;
        if ((dirtyFlags & 0x200L) != 0) {
            matchStatusIsTwo = "2".equals(matchStatus);
            if ((dirtyFlags & 0x200L) != 0) {
                dirtyFlags |= matchStatusIsTwo ? 32768L : 16384L;
            }
        }
        boolean showShimmer = false;
        // Bit 0x80000000 means the match status is normal; the button is re-read here because a
        // uimodel-only change did not read it earlier.
        if ((dirtyFlags & 0x80000000L) != 0) {
            if (viewModel != null) {
                enableBetButton = viewModel.getEnableBetButton();
            }
            updateRegistration(1, enableBetButton);
            if (enableBetButton != null) {
                betButtonEnabled = enableBetButton.get();
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                if (betButtonEnabled) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (betButtonEnabled) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            showShimmer = !betButtonEnabled;
        }
        boolean matchStatusThreeOrFour = false;
        // Shimmer stays on only when the status is normal and the bet button is disabled; outside
        // mask 0xaa it is forced off and not written.
        if ((dirtyFlags & 0xaaL) != 0) {
            if (!matchStatusNormal) {
                showShimmer = false;
            }
            matchStatusThreeOrFour = matchStatusIsThree ? true : matchStatusIsFour;
            if ((dirtyFlags & 0xaaL) != 0) {
                dirtyFlags |= matchStatusThreeOrFour ? 524288L : 262144L;
            }
        } else {
            showShimmer = false;
        }
        // Status "5" is tested only under bit 0x10000 (status not "4") or 0x40000 (status neither
        // "3" nor "4"), so it only adds a case.
        boolean matchEnded = (dirtyFlags & 0x50000L) != 0 && "5".equals(matchStatus);
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                viewModelUimodel = viewModel.getUimodel();
            }
            if (viewModelUimodel != null) {
                betOption = viewModelUimodel.getBetOption();
            }
            if (betOption != null) {
                teamScoreList = betOption.getTeamScoreList();
            }
            hasTeamScores = (teamScoreList != null ? teamScoreList.size() : teamScoreCount) > 1;
            if ((dirtyFlags & 0xa8L) != 0) {
                if (hasTeamScores) {
                    dirtyFlags |= 0x22000000L;
                } else {
                    dirtyFlags |= 0x11000000L;
                }
            }
        }
        boolean wideMidContainer = false;
        if ((dirtyFlags & 0x200L) != 0) {
            wideMidContainer = matchStatusIsTwo ? true : hasTeamScores;
        }
        // True for status "4" or "5"; the value is passed to setVisibleUnless for mboundView17.
        boolean showEndedIcon = (dirtyFlags & 0xa8L) != 0 ? (matchStatusIsFour ? true : matchEnded) : false;
        if ((dirtyFlags & 0xaaL) != 0) {
            // Example: status "3", "4" or "5" makes matchEnded true, which sets 0x2000 instead of
            // 0x1000, so the button-state text below is skipped and the fixed ended label is used.
            if (matchStatusThreeOrFour) {
                matchEnded = true;
            }
            if ((dirtyFlags & 0xaaL) != 0) {
                if (matchEnded) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            matchEnded = false;
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // Sport id other than 2 forces the narrow mid container, giving 60 dp instead of 90
            // dp.
            if (!sportIdIsTwo) {
                wideMidContainer = false;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                dirtyFlags |= wideMidContainer ? 8388608L : 4194304L;
            }
            midContainerWidth = wideMidContainer ? 90.0f : 60.0f;
        }
        String placeBetText = null;
        // 0x1000 is set only when the match has not ended; the label then depends on the bet
        // button state.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                enableBetButton = viewModel.getEnableBetButton();
            }
            updateRegistration(1, enableBetButton);
            if (enableBetButton != null) {
                betButtonEnabled = enableBetButton.get();
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                if (betButtonEnabled) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (betButtonEnabled) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            placeBetText = betButtonEnabled ? "\u5feb\u901f\u8ddf\u5355" : "\u8bf7\u5148\u9009\u62e9\u8ddf\u5355\u7c7b\u578b";
        }
        // Bits 0x20000000 and 0x2000000 are set only when the list has more than one entry, so
        // get(1) and get(0) stay in range.
        String awayScore = (dirtyFlags & 0x20000000L) != 0 && teamScoreList != null ? teamScoreList.get(1) : null;
        String homeScore = (dirtyFlags & 0x2000000L) != 0 && teamScoreList != null ? teamScoreList.get(0) : null;
        // Saved so the same mask guards both the text fix-up here and the shimmer and label writes
        // at the end.
        long placeBetFlags = dirtyFlags & 0xaaL;
        if (placeBetFlags != 0) {
            if (matchEnded) {
                placeBetText = "\u5df2\u7ed3\u675f";
            }
        } else {
            placeBetText = null;
        }
        // Every value taken from the bet option is written under this mask; outside it the scores
        // are nulled, though they are not written then.
        long betOptionFlags = dirtyFlags & 0xa8L;
        if (betOptionFlags != 0) {
            if (!hasTeamScores) {
                homeScore = "-";
            }
            if (!hasTeamScores) {
                awayScore = "-";
            }
        } else {
            awayScore = null;
            homeScore = null;
        }

        // Each view is written only when one of its input bits is in dirtyFlags, which keeps
        // repeated passes cheap.
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewAdapter.setTextValue(actionAddedToFavorites, favoritesText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            BindingsKt.setGoneWhen(actionAddedToFavorites, matchOver);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            RecyclerViewBinding.bindOnClick(actionAddedToFavorites, mCallback1);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // View.setAlpha exists from API level 11, hence the build check before calling it.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                actionPlaceBet.setAlpha(placeBetAlpha);
            }
            actionPlaceBet.setEnabled(betButtonEnabled);
        }
        if (betOptionFlags != 0) {
            // All three logos share the placeholder chosen earlier; a null URL is passed through
            // to loadImage unchanged.
            ImageViewBindingAdapter.loadImage(this.ivAwayTeamLogo, awayTeamLogo, placeholderLogo, 16, null, Boolean.TRUE);
            ImageViewBindingAdapter.loadImage(this.ivCompetitionLogo, competitionLogo, placeholderLogo, 16, null, Boolean.TRUE);
            ImageViewBindingAdapter.loadImage(this.ivHomeTeamLogo, homeTeamLogo, placeholderLogo, 16, null, Boolean.TRUE);
            // Hands the handicaps list, null when there is no bet option, to the list.
            RecyclerViewBinding.bindSubmitList(this.list, handicaps);
            BindingsKt.setLayoutWidthDp(this.mboundView10, scoreWidth);
            TextViewAdapter.setTextValue(this.mboundView10, awayScore);
            BindingsKt.setVisibleUnless(this.mboundView17, showEndedIcon);
            TextViewAdapter.setTextValue(this.mboundView3, competitionName);
            TextViewAdapter.setTextValue(this.mboundView4, matchStartTime);
            BindingsKt.setVisibleOrInvisible(this.mboundView8, hasTeamScores);
            BindingsKt.setLayoutWidthDp(this.mboundView9, scoreWidth);
            TextViewAdapter.setTextValue(this.mboundView9, homeScore);
            BindingsKt.setLayoutWidthDp(this.midContainer, midContainerWidth);
            TextViewAdapter.setTextMaxWidthDp(this.tvAwayTeamName, teamNameMaxWidth);
            TextViewAdapter.setTextValue(this.tvAwayTeamName, awayTeamName);
            TextViewAdapter.setTextMaxWidthDp(this.tvHomeTeamName, teamNameMaxWidth);
            TextViewAdapter.setTextValue(this.tvHomeTeamName, homeTeamName);
            // Receives the bet option itself, which may be null when the view model or uimodel is
            // missing.
            RedListPushBetOptionsFragment.setMatchStatusTextAndColor(this.tvMatchStatus, betOption);
            BindingsKt.setInvisibleWhen(this.tvVS, hasTeamScores);
        }
        // Runs on an adapter change or a full rebind, independent of view-model changes.
        if ((dirtyFlags & 0x84L) != 0) {
            RecyclerViewBinding.bindAdapter(this.list, adapter);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Uses the skeleton view to show the toast string, which is null when the view model
            // is null.
            BindingsKt.showToast(this.loadingSkeleton, toast);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // The loading state toggles between the skeleton and the content container in opposite
            // directions.
            BindingsKt.setGoneWhen(this.loadingSkeleton, notLoading);
            BindingsKt.setVisibleUnless(this.mboundView1, notLoading);
        }
        if (placeBetFlags != 0) {
            // Written with the place-bet text under mask 0xaa, since both depend on the match
            // status and the button state.
            BindingAdapters.setShimmerVisible(this.shimmerFrameLayout, showShimmer);
            TextViewAdapter.setTextValue(this.tvPlaceBet, placeBetText);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Only one callback exists, so sourceId is not checked; a click with no view model set
        // does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onAddedToFavoritesClicked();
        }
    }
}
