/*
 * Concrete binding for a handicap odds row: it maps the layout's views into the base fields, keeps
 * a bit set of pending changes, and on each pass copies an OddsAnalysis.Handicap's opening odds,
 * live odds, handicap lines and company into the views. Three sources raise bits: invalidateAll
 * sets 0x4, setM sets 0x2, and a change of the handicap's ObservableBoolean showLockedView sets
 * 0x1 through onFieldChange. executeBindings takes and clears the bits under the lock, re-reads
 * string fields only for 0x2 or 0x4, but recomputes the lock state for any bit, so toggling
 * showLockedView alone updates just the lock icons and live odds visibility.
 */
package com.norvonor.sport.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.RecyclerViewBinding;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.OddsAnalysis;

public class ItemOddsAnalysisHandicapContentBindingImpl extends ItemOddsAnalysisHandicapContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the nine views without binding expressions are located by id, in slots 12 to 20;
        // slots 1 to 11 hold the views the layout marks for expressions, and the size 21 passed to
        // mapBindings covers them all plus the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_source, 12);
        sViewsWithIds.put(R.id.tv_opening_odds, 13);
        sViewsWithIds.put(R.id.tv_live_odds, 14);
        sViewsWithIds.put(R.id.fl_home_opening_odds, 15);
        sViewsWithIds.put(R.id.fl_home_live_odds, 16);
        sViewsWithIds.put(R.id.fl_handicap_opening_odds, 17);
        sViewsWithIds.put(R.id.fl_handicap_live_odds, 18);
        sViewsWithIds.put(R.id.fl_away_opening_odds, 19);
        sViewsWithIds.put(R.id.fl_away_live_odds, 20);
    }
    /**
     * All bits set at start so the row is pending until the constructor's invalidateAll replaces
     * the value with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemOddsAnalysisHandicapContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemOddsAnalysisHandicapContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for showLockedView at registration index 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[12]
            , (FrameLayout) bindings[20]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[18]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[15]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (LottieAnimationView) bindings[11]
            , (LottieAnimationView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            );
        // Clears the tags the layout used to mark these views for mapping, so the bound views no
        // longer carry them.
        this.ivAwayLiveOddsLocked.setTag(null);
        this.ivHomeLiveOddsLocked.setTag(null);
        this.lavAwayLiveOdds.setTag(null);
        this.lavLiveOdds.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAwayLiveOdds.setTag(null);
        this.tvAwayOpeningOdds.setTag(null);
        this.tvHandicapLiveOdds.setTag(null);
        this.tvHandicapOpeningOdds.setTag(null);
        this.tvHomeLiveOdds.setTag(null);
        this.tvHomeOpeningOdds.setTag(null);
        this.tvSource.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x6 and 0x7 masks, so the next pass refreshes every
                // view.
                mDirtyFlags = 0x4L;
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
        // Only the variable id m is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.m == variableId) {
            setM((OddsAnalysis.Handicap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandicapShowLockedView((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandicapShowLockedView(ObservableBoolean handicapShowLockedView, int fieldId) {
        // Only a whole-object notification, which is how ObservableBoolean reports a set, marks
        // bit 0x1; returning true lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setM(@Nullable OddsAnalysis.Handicap handicap) {
        this.mM = handicap;
        synchronized(this) {
            // 0x2 is caught by the 0x6 mask, so the string fields are re-read on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Listeners of the bindable m are told first; requestRebind then schedules executeBindings
        // rather than running it now.
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes arriving during this pass set fresh
            // bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String handicapHandicap = null;
        boolean handicapLocked = false;
        String handicapAwayOdds = null;
        String handicapAwayLiveOdds = null;
        String handicapCompany = null;
        ObservableBoolean handicapShowLockedView = null;
        String handicapLiveHandicap = null;
        String handicapHomeOdds = null;
        String handicapHomeLiveOdds = null;
        boolean handicapShowLockedViewBoolean = false;
        boolean handicapIsNull = false;
        boolean handicapIsNullOrShowLockedView = false;
        OddsAnalysis.Handicap handicap = mM;

        if ((dirtyFlags & 0x7L) != 0) {

            // String fields and locked are refreshed only after setM or invalidateAll; when only
            // showLockedView changed they stay null here, and the text bindings below are skipped
            // by the same mask.
            if ((dirtyFlags & 0x6L) != 0) {
                if (handicap != null) {
                    // read handicap.handicap
                    handicapHandicap = handicap.getHandicap();
                    // read handicap.locked
                    handicapLocked = handicap.getLocked();
                    // read handicap.awayOdds
                    handicapAwayOdds = handicap.getAwayOdds();
                    // read handicap.awayLiveOdds
                    handicapAwayLiveOdds = handicap.getAwayLiveOdds();
                    // read handicap.company
                    handicapCompany = handicap.getCompany();
                    // read handicap.liveHandicap
                    handicapLiveHandicap = handicap.getLiveHandicap();
                    // read handicap.homeOdds
                    handicapHomeOdds = handicap.getHomeOdds();
                    // read handicap.homeLiveOdds
                    handicapHomeLiveOdds = handicap.getHomeLiveOdds();
                }
            }


                // read handicap == null
                handicapIsNull = (handicap) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(handicapIsNull) {
                        // Bit 0x10 records a null handicap and 0x8 a present one; only 0x8 is
                        // tested below, to decide whether to read showLockedView.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {



                if (handicap != null) {
                    // read handicap.showLockedView
                    handicapShowLockedView = handicap.getShowLockedView();
                }
            // Registering in slot 0 routes later changes of this ObservableBoolean to
            // onFieldChange; passing a different instance moves the listener off the previous one.
            updateRegistration(0, handicapShowLockedView);


                if (handicapShowLockedView != null) {
                    // read handicap.showLockedView.get()
                    handicapShowLockedViewBoolean = handicapShowLockedView.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // read handicap == null ? true : handicap.showLockedView.get()
                handicapIsNullOrShowLockedView = (handicapIsNull) ? (true) : (handicapShowLockedViewBoolean);
                if((dirtyFlags & 0x7L) != 0) {
                    if(handicapIsNullOrShowLockedView) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setAlpha exists only from API level 11, hence the guard; the lock icons get 1.0 when
            // the flag is true and 0.0 otherwise, and the same flag goes to setGoneWhen for both
            // live odds texts.
            if (getBuildSdkInt() >= 11) {
                this.ivAwayLiveOddsLocked.setAlpha(((handicapIsNullOrShowLockedView) ? (1.0f) : (0.0f)));
                this.ivHomeLiveOddsLocked.setAlpha(((handicapIsNullOrShowLockedView) ? (1.0f) : (0.0f)));
            }
            BindingsKt.setGoneWhen(this.tvAwayLiveOdds, handicapIsNullOrShowLockedView);
            BindingsKt.setGoneWhen(this.tvHomeLiveOdds, handicapIsNullOrShowLockedView);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The live odds strings and the locked flag go to the Lottie views; each live text
            // view gets its text plus an odds change call with a null Long, while opening odds and
            // company receive text only.
            RecyclerViewBinding.bindOddsAnimation(this.lavAwayLiveOdds, handicapAwayLiveOdds, handicapLocked);
            RecyclerViewBinding.bindOddsAnimation(this.lavLiveOdds, handicapHomeLiveOdds, handicapLocked);
            TextViewAdapter.bindText(this.tvAwayLiveOdds, handicapAwayLiveOdds);
            RecyclerViewBinding.bindOddsChange(this.tvAwayLiveOdds, handicapAwayLiveOdds, (Long) null);
            TextViewAdapter.bindText(this.tvAwayOpeningOdds, handicapAwayOdds);
            TextViewAdapter.bindText(this.tvHandicapLiveOdds, handicapLiveHandicap);
            RecyclerViewBinding.bindOddsChange(this.tvHandicapLiveOdds, handicapLiveHandicap, (Long) null);
            TextViewAdapter.bindText(this.tvHandicapOpeningOdds, handicapHandicap);
            TextViewAdapter.bindText(this.tvHomeLiveOdds, handicapHomeLiveOdds);
            RecyclerViewBinding.bindOddsChange(this.tvHomeLiveOdds, handicapHomeLiveOdds, (Long) null);
            TextViewAdapter.bindText(this.tvHomeOpeningOdds, handicapHomeOdds);
            TextViewAdapter.bindText(this.tvSource, handicapCompany);
        }
    }
}
