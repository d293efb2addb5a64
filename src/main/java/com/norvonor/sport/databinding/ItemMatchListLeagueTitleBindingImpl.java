/*
 * Binds a LeagueUiModel to a league header row: the league name, event count, logo, up to three
 * bet-type titles and the width of the title block. setM registers the model for change callbacks
 * and sets dirty bit 0x1, invalidateAll sets 0x2, and onChangeM sets 0x1 again when the model
 * reports BR._all; each of these paths then asks for a rebind. executeBindings reads and clears
 * the dirty bits under the object lock. It derives every view value from the model's expand state
 * and bet-type count, and pushes the values to the views only when 0x1 or 0x2 was set.
 */
package com.norvonor.sport.databinding;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvonor.sport.BR;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.extension.android.app.ConstraintLayoutExt;
import com.norvonor.sport.ui.extension.android.databinding.BindingAdaptersKt;
import com.norvonor.sport.ui.extension.android.databinding.BindingsKt;
import com.norvonor.sport.ui.extension.android.databinding.ImageViewBindingAdapter;
import com.norvonor.sport.ui.extension.android.databinding.TextViewAdapter;
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel;

public class ItemMatchListLeagueTitleBindingImpl extends ItemMatchListLeagueTitleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 8 to 12 in the bindings
        // array, while slots 0 to 7 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_league_title, 8);
        sViewsWithIds.put(R.id.bet_container, 9);
        sViewsWithIds.put(R.id.bet_type_container, 10);
        sViewsWithIds.put(R.id.leagueCount, 11);
        sViewsWithIds.put(R.id.iv_sport_right, 12);
    }

    public ItemMatchListLeagueTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total slot count, one more than the highest slot index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemMatchListLeagueTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only slot 0, the model, is ever
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings finds these views by their binding tags, and the tags are cleared once the
        // references are held.
        this.actionExpandOrCollapse.setTag(null);
        this.ivLeagueLogo.setTag(null);
        this.llLeagueTitle.setTag(null);
        this.tvBetType1.setTag(null);
        this.tvBetType2.setTag(null);
        this.tvBetType3.setTag(null);
        this.tvLeagueCount.setTag(null);
        this.tvTeamName.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show the model state, or its null defaults,
        // before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 0x2 alone means rebind everything, and
                // executeBindings tests it through the 0x3 mask.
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

    /**
     * Returns false for any id other than BR.m, so the caller knows this layout has no such
     * variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            setM((com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel m) {
        // Registering at local field 0 routes the model's change notifications to case 0 of
        // onFieldChange.
        updateRegistration(0, m);
        this.mM = m;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel m, int fieldId) {
        // Only whole-object notifications mark the model dirty. A change reported for a single
        // property returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LeagueUiModel m = mM;
        String leagueLogo = null;
        SparseArray<String> betTypeTitles = null;
        boolean itemExpand = false;
        boolean itemCollapsed = false;
        boolean leagueLogoEmpty = false;
        String eventCountText = null;
        String leagueName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            int eventCount = 0;
            // With a null model every value keeps its default: the row is collapsed, the logo is
            // empty so its view is gone, and the event count text is "0".
            if (m != null) {
                betTypeTitles = m.getBetTypeTitles();
                leagueName = m.getLeagueName();
                itemExpand = m.getItemExpand();
                leagueLogo = m.getLeagueLogo();
                eventCount = m.getEventCount();
            }
            if (itemExpand) {
                // Bits 0x4 to 0x20 only mark branches locally and never reach mDirtyFlags: 0x8 and
                // 0x10 record expanded, 0x4 and 0x20 record collapsed.
                dirtyFlags |= 0x8L;
            }
            else {
                dirtyFlags |= 0x4L;
            }
            itemCollapsed = !itemExpand;
            leagueLogoEmpty = TextUtils.isEmpty(leagueLogo);
            eventCountText = String.valueOf(eventCount);
            if (!itemExpand) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
        }

        // bet type titles are hidden while collapsed or when there are none
        boolean betTypesHidden = (dirtyFlags & 0x10L) != 0
                && (betTypeTitles != null ? betTypeTitles.size() : 0) <= 0;
        // Showing bet types needs both an expanded row and at least one title.
        boolean hasBetTypes = (dirtyFlags & 0x8L) != 0
                && (betTypeTitles != null ? betTypeTitles.size() : 0) > 0;
        float widthPercent;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!itemExpand) {
                hasBetTypes = false;
            }
            // Collapsing overrides the count test above, so betTypesHidden ends up true when the
            // row is collapsed or has no titles. An expanded row with three titles gives false.
            if (itemCollapsed) {
                betTypesHidden = true;
            }
            if (hasBetTypes) {
                dirtyFlags |= 0x80L;
            }
            else {
                // 0x40 and 0x80 only mark which width branch was taken.
                dirtyFlags |= 0x40L;
            }
            // Example: an expanded row with titles gives a title width of 0.455, leaving room for
            // the bet columns. A collapsed row, or an expanded one with no titles, gives 0.7.
            widthPercent = hasBetTypes ? 0.455F : 0.7F;
        }
        else {
            // These defaults are never applied, since the view updates below run under the same
            // 0x3 test.
            widthPercent = 0.0F;
            betTypesHidden = false;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            BindingsKt.setGoneWhen(this.ivLeagueLogo, leagueLogoEmpty);
            ImageViewBindingAdapter.loadImage(this.ivLeagueLogo, leagueLogo, null, 16, null, Boolean.TRUE);
            ConstraintLayoutExt.setWidthPercent(this.llLeagueTitle, widthPercent);
            BindingsKt.setGoneWhen(this.tvBetType1, betTypesHidden);
            // The three bet views read keys 1, 2 and 0 of the SparseArray, in that order.
            BindingAdaptersKt.setBetTitleText(this.tvBetType1, betTypeTitles, 1, true);
            BindingsKt.setGoneWhen(this.tvBetType2, betTypesHidden);
            BindingAdaptersKt.setBetTitleText(this.tvBetType2, betTypeTitles, 2, true);
            BindingsKt.setGoneWhen(this.tvBetType3, betTypesHidden);
            BindingAdaptersKt.setBetTitleText(this.tvBetType3, betTypeTitles, 0, true);
            // The event count is shown as plain digits, so 12 becomes "12".
            TextViewAdapter.setText(this.tvLeagueCount, eventCountText);
            TextViewAdapter.setText(this.tvTeamName, leagueName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
