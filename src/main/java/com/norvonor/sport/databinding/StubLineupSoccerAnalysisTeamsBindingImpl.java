/*
 * Pushes a team choice and a match-analysis view model into the soccer field view. Setters and
 * observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the same lock, reads whichTeam and
 * viewModel.uimodel.lineupAnalysis, and calls only the adapters whose inputs changed. The view
 * model is observed as local field 0, so a uimodel change reaches onChangeViewModel through
 * onFieldChange.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.BR;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;

public class StubLineupSoccerAnalysisTeamsBindingImpl extends StubLineupSoccerAnalysisTeamsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public StubLineupSoccerAnalysisTeamsBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills one slot, slot 0 being the root view, which is the soccer field itself;
      // no included layouts or id-only views exist.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private StubLineupSoccerAnalysisTeamsBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.norvonor.sport.ui.pages.detail.widget.SoccerFieldViewGroup) bindings[0]
      );
    // Clears the layout tag mapBindings read, then tags the root with this binding so it can be
    // found from the view.
    this.viewSoccerField.setTag(null);
    setRootTag(root);
    // Sets 0x8, which lies inside the 0xf, 0xd and 0xa masks, so the first executeBindings applies
    // all three adapters.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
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

  /**
   * Returns false for any variable id other than whichTeam and viewModel, leaving the binding
   * unchanged.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.whichTeam == variableId) {
      setWhichTeam((String) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((MatchAnalysisViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWhichTeam(@Nullable String WhichTeam) {
    this.mWhichTeam = WhichTeam;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.whichTeam);
    super.requestRebind();
  }
  public void setViewModel(@Nullable MatchAnalysisViewModel ViewModel) {
    // Moves the change listener from the previous view model to this one; a null view model just
    // drops the old listener.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((MatchAnalysisViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(MatchAnalysisViewModel ViewModel, int fieldId) {
    // BR._all is handled like a new view model (0x1), a uimodel change sets 0x4, and any other
    // property is ignored with false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.uimodel) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together under the lock means a setter running during
      // binding sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String whichTeam = mWhichTeam;
    boolean viewModelUimodelNull = false;
    boolean isHomeTeam = false;
    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel viewModelUimodel = null;
    boolean whichTeamHome = false;
    com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel viewModel = mViewModel;
    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis viewModelUimodelLineupAnalysis = null;
    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team usedTeam = null;
    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team viewModelUimodelLineupAnalysisHomeTeam = null;
    com.welvarix.sport.sdk.core.network.entities.uiModels.nano.LineupAnalysis.Team viewModelUimodelLineupAnalysisAwayTeam = null;

    if ((dirtyFlags & 0xfL) != 0) {



        if ((dirtyFlags & 0xfL) != 0) {
            // read whichTeam == "home"
            whichTeamHome = ("home").equals(whichTeam);
            if((dirtyFlags & 0xfL) != 0) {
                // local bits: 0x20 reads the home team, 0x10 the away team
                if(whichTeamHome) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        isHomeTeam = whichTeamHome ? true : false;
    }
    if ((dirtyFlags & 0xdL) != 0) {



            if (viewModel != null) {
                // read viewModel.uimodel
                viewModelUimodel = viewModel.getUimodel();
            }

        // read viewModel.uimodel != null
        viewModelUimodelNull = (viewModelUimodel) != (null);
    }
    // Whenever any of the low four bits is dirty, one of 0x10 or 0x20 was set above, so this block
    // runs; uimodel is re-read here because the previous block is skipped on a whichTeam-only
    // change.
    if ((dirtyFlags & 0x30L) != 0) {

            if (viewModel != null) {
                // read viewModel.uimodel
                viewModelUimodel = viewModel.getUimodel();
            }

        if (viewModelUimodel != null) {
            // read viewModel.uimodel.lineupAnalysis
            viewModelUimodelLineupAnalysis = viewModelUimodel.getLineupAnalysis();
        }


            // isHomeTeam ? viewModel.uimodel.lineupAnalysis.homeTeam : viewModel.uimodel.lineupAnalysis.awayTeam
            if ((dirtyFlags & 0x20L) != 0) {
                if(viewModelUimodelLineupAnalysis != null) {
                    // read lineupAnalysis.homeTeam
                    viewModelUimodelLineupAnalysisHomeTeam = viewModelUimodelLineupAnalysis.getHomeTeam();
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if(viewModelUimodelLineupAnalysis != null) {
                    // read lineupAnalysis.awayTeam
                    viewModelUimodelLineupAnalysisAwayTeam = viewModelUimodelLineupAnalysis.getAwayTeam();
                }
            }
        // Example: whichTeam "away" gives usedTeam = awayTeam; a null view model, uimodel or
        // lineupAnalysis leaves usedTeam null, and that null still goes to bindTeamData.
        if (isHomeTeam) {
            usedTeam = viewModelUimodelLineupAnalysisHomeTeam;
        }
        else {
            usedTeam = viewModelUimodelLineupAnalysisAwayTeam;
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The flag passed is true when uimodel is present and false when it or the view model is
        // null.
        com.norvonor.sport.ui.extension.android.databinding.BindingsKt.setVisibleUnless(this.viewSoccerField, viewModelUimodelNull);
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // Example: setWhichTeam("home") alone sets 0x2, which hits this 0xf mask and the 0xa mask
        // below but not 0xd, so team data and team are rebound while the visibility call is
        // skipped.
        com.norvonor.sport.ui.pages.detail.widget.SoccerFieldViewGroup.bindTeamData(this.viewSoccerField, usedTeam);
    }
    if ((dirtyFlags & 0xaL) != 0) {

        com.norvonor.sport.ui.pages.detail.widget.SoccerFieldViewGroup.bindWhichTeam(this.viewSoccerField, whichTeam);
    }
  }
  // dirty flag bits: 0x1 viewModel, 0x2 whichTeam, 0x4 viewModel.uimodel, 0x8 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
