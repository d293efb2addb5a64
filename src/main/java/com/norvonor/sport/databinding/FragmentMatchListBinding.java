/*
 * Typed entry point for the fragment_match_list layout. It holds references to the list screen's
 * views: custom sport, league and market tab views, a date-tab RecyclerView, a PageRefreshLayout,
 * a StateLayout, a ComboFloatView and two nested bindings for sub-layouts. It also holds two
 * bindable variables, a MatchListViewModel and a DataManager. Every inflate and bind overload
 * reaches ViewDataBinding.inflateInternal or bind with R.layout.fragment_match_list, and
 * DataBindingUtil's default component stands in when none is given. The setters are abstract for a
 * concrete subclass to implement, and the getters return the stored fields.
 */
package com.norvonor.sport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvonor.sport.DataManager;
import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.pages.matches.widget.JXFMarketTypeView;
import com.norvonor.sport.ui.pages.matches.widget.LeagueTypeView;
import com.norvonor.sport.ui.pages.matches.widget.SportTypeView;
import com.norvonor.sport.ui.widget.ComboFloatView;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;

public abstract class FragmentMatchListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBetRecord;
    @NonNull
    public final ComboFloatView comboFloatView;
    @NonNull
    public final ImageView ivBetRecord;
    @NonNull
    public final ImageView ivGolden;
    @NonNull
    public final ImageView ivMatchListAni;
    @NonNull
    public final View leagueTypeLine;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout llMenue;
    @NonNull
    public final PageRefreshLayout page;
    @NonNull
    public final TextView redNumberView;
    @NonNull
    public final StateLayout state;
    @NonNull
    public final RecyclerView tabsDateType;
    @NonNull
    public final LeagueTypeView tabsLeagueType;
    @NonNull
    public final JXFMarketTypeView tabsMarketType;
    @NonNull
    public final SportTypeView tabsSportType;
    @NonNull
    public final TextView tvBet;
    /**
     * This is a binding object, not a View. Reach its views through its own fields, or its root
     * through getRoot().
     */
    @NonNull
    public final ViewSportSearchBarBinding viewFilterFunction;
    /**
     * Also a nested binding, typed ViewFunctionsBinding.
     */
    @NonNull
    public final ViewFunctionsBinding viewFunctions;
    /**
     * Written only through setViewModel and read by getViewModel. It stays null until a subclass
     * setter assigns it.
     */
    @Bindable
    protected MatchListViewModel mViewModel;
    /**
     * Like mViewModel, this is assigned only by the abstract setDm and is null until then.
     */
    @Bindable
    protected DataManager mDm;

    /**
     * Views arrive positionally. Several parameters share a type, for example the three ImageViews
     * ivBetRecord, ivGolden and ivMatchListAni, and the two RecyclerViews list and tabsDateType. A
     * subclass that passes them in the wrong order still compiles but wires the wrong views.
     */
    public FragmentMatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clBetRecord, ComboFloatView comboFloatView, ImageView ivBetRecord, ImageView ivGolden,
            ImageView ivMatchListAni, View leagueTypeLine, RecyclerView list, LinearLayout llMenue,
            PageRefreshLayout page, TextView redNumberView, StateLayout state, RecyclerView tabsDateType,
            LeagueTypeView tabsLeagueType, JXFMarketTypeView tabsMarketType, SportTypeView tabsSportType,
            TextView tvBet, ViewSportSearchBarBinding viewFilterFunction, ViewFunctionsBinding viewFunctions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBetRecord = clBetRecord;
        this.comboFloatView = comboFloatView;
        this.ivBetRecord = ivBetRecord;
        this.ivGolden = ivGolden;
        this.ivMatchListAni = ivMatchListAni;
        this.leagueTypeLine = leagueTypeLine;
        this.list = list;
        this.llMenue = llMenue;
        this.page = page;
        this.redNumberView = redNumberView;
        this.state = state;
        this.tabsDateType = tabsDateType;
        this.tabsLeagueType = tabsLeagueType;
        this.tabsMarketType = tabsMarketType;
        this.tabsSportType = tabsSportType;
        this.tvBet = tvBet;
        this.viewFilterFunction = viewFilterFunction;
        this.viewFunctions = viewFunctions;
    }

    @NonNull
    public static FragmentMatchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent and no attachment, so the caller adds the root
        // view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies the default component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_match_list into root, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentMatchListBinding>inflateInternal(inflater, R.layout.fragment_match_list, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentMatchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, with a null parent and attachToRoot false.
        return ViewDataBinding.<FragmentMatchListBinding>inflateInternal(inflater, R.layout.fragment_match_list, null, false, component);
    }

    public static FragmentMatchListBinding bind(@NonNull View view) {
        // Forwards with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMatchListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from fragment_match_list.
        return (FragmentMatchListBinding)bind(component, view, R.layout.fragment_match_list);
    }

    /**
     * The subclass implementation must both store the value and request a rebind; assigning
     * mViewModel directly would skip the rebind.
     */
    public abstract void setViewModel(@Nullable MatchListViewModel viewModel);

    @Nullable
    public MatchListViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Null is allowed by the annotation; getDm then returns null.
     */
    public abstract void setDm(@Nullable DataManager dm);

    @Nullable
    public DataManager getDm() {
        return mDm;
    }
}
