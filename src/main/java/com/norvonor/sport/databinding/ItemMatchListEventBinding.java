/*
 * Holds typed references to every view of the match list event row layout, plus the event model
 * bound to it. The static inflate overloads build a new row from the layout resource through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that is already inflated.
 * Overloads that take no component pass DataBindingUtil's default component and then delegate to
 * the overload that does take one. A concrete subclass supplies setM, and getM reads back the
 * protected mM field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvonor.sport.R;
import com.norvonor.sport.ui.pages.matches.widget.BetTypeItemView;
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel;

/**
 * Abstract because setM has no body here, so binding the model to the views is left to a subclass;
 * callers reach an instance only through the static inflate and bind factories.
 */
public abstract class ItemMatchListEventBinding extends ViewDataBinding {

    @NonNull
    public final ImageView actionAnimation;

    @NonNull
    public final ImageView actionFavourite;

    @NonNull
    public final ImageView actionLiveStream;

    @NonNull
    public final ImageView actionSignal;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View dividerLine;

    @NonNull
    public final BetTypeItemView eventItemView;

    @NonNull
    public final ImageView ivCornerKick;

    @NonNull
    public final ImageView ivHalfScores;

    @NonNull
    public final LinearLayout llAwayTeam;

    @NonNull
    public final LinearLayout llHomeTeam;

    @NonNull
    public final LinearLayout llMarketsCount;

    @NonNull
    public final ConstraintLayout llPartScores;

    @NonNull
    public final View space;

    @NonNull
    public final TextView tvAwayTeam;

    @NonNull
    public final TextView tvAwayTeamRedCards;

    @NonNull
    public final TextView tvAwayTeamScores;

    @NonNull
    public final TextView tvAwayTeamYellowCards;

    @NonNull
    public final TextView tvCornerScores;

    @NonNull
    public final TextView tvHalfScores;

    @NonNull
    public final TextView tvHomeTeam;

    @NonNull
    public final TextView tvHomeTeamRedCards;

    @NonNull
    public final TextView tvHomeTeamScores;

    @NonNull
    public final TextView tvHomeTeamYellowCards;

    @NonNull
    public final TextView tvMarketsCount;

    @NonNull
    public final TextView tvScoreScoregap;

    @NonNull
    public final TextView tvScoreSencond;

    @NonNull
    public final TextView tvScoreTeamsTotalScore;

    @NonNull
    public final TextView tvTime;

    /**
     * Marked bindable so binding expressions can observe it; protected so the subclass setter can
     * write it. It has no initializer, so it stays null until setM runs.
     */
    @Bindable
    protected EventUiModel mM;

    /**
     * Each view argument is stored in a final field with the same name, so the references cannot
     * change once the row exists. The first three arguments go unchanged to the ViewDataBinding
     * constructor.
     */
    public ItemMatchListEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView actionAnimation, ImageView actionFavourite, ImageView actionLiveStream,
        ImageView actionSignal, ConstraintLayout container, View dividerLine,
        BetTypeItemView eventItemView, ImageView ivCornerKick, ImageView ivHalfScores,
        LinearLayout llAwayTeam, LinearLayout llHomeTeam, LinearLayout llMarketsCount,
        ConstraintLayout llPartScores, View space, TextView tvAwayTeam, TextView tvAwayTeamRedCards,
        TextView tvAwayTeamScores, TextView tvAwayTeamYellowCards, TextView tvCornerScores,
        TextView tvHalfScores, TextView tvHomeTeam, TextView tvHomeTeamRedCards,
        TextView tvHomeTeamScores, TextView tvHomeTeamYellowCards, TextView tvMarketsCount,
        TextView tvScoreScoregap, TextView tvScoreSencond, TextView tvScoreTeamsTotalScore,
        TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionAnimation = actionAnimation;
        this.actionFavourite = actionFavourite;
        this.actionLiveStream = actionLiveStream;
        this.actionSignal = actionSignal;
        this.container = container;
        this.dividerLine = dividerLine;
        this.eventItemView = eventItemView;
        this.ivCornerKick = ivCornerKick;
        this.ivHalfScores = ivHalfScores;
        this.llAwayTeam = llAwayTeam;
        this.llHomeTeam = llHomeTeam;
        this.llMarketsCount = llMarketsCount;
        this.llPartScores = llPartScores;
        this.space = space;
        this.tvAwayTeam = tvAwayTeam;
        this.tvAwayTeamRedCards = tvAwayTeamRedCards;
        this.tvAwayTeamScores = tvAwayTeamScores;
        this.tvAwayTeamYellowCards = tvAwayTeamYellowCards;
        this.tvCornerScores = tvCornerScores;
        this.tvHalfScores = tvHalfScores;
        this.tvHomeTeam = tvHomeTeam;
        this.tvHomeTeamRedCards = tvHomeTeamRedCards;
        this.tvHomeTeamScores = tvHomeTeamScores;
        this.tvHomeTeamYellowCards = tvHomeTeamYellowCards;
        this.tvMarketsCount = tvMarketsCount;
        this.tvScoreScoregap = tvScoreScoregap;
        this.tvScoreSencond = tvScoreSencond;
        this.tvScoreTeamsTotalScore = tvScoreTeamsTotalScore;
        this.tvTime = tvTime;
    }

    /**
     * Accepts null, so a row can be cleared or left without a model; the abstract signature leaves
     * how each view reacts to the model to the subclass.
     */
    public abstract void setM(@Nullable EventUiModel m);

    @Nullable
    public EventUiModel getM() {
        // Returns null for a fresh binding that has never had setM called, because mM starts
        // unset.
        return mM;
    }

    @NonNull
    public static ItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the default binding component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_match_list_event. Per LayoutInflater rules, a non-null root
        // supplies layout params for the row's top view, and attachToRoot decides whether the row
        // is also added to root. A RecyclerView adapter would pass its parent here with false.
        return ViewDataBinding.<ItemMatchListEventBinding>inflateInternal(inflater, R.layout.item_match_list_event, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the result has no parent, so layout params on the
        // top view are not resolved against one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMatchListEventBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null root and false, so the row is neither attached to a parent nor given
        // parent layout params.
        return ViewDataBinding.<ItemMatchListEventBinding>inflateInternal(inflater, R.layout.item_match_list_event, null, false, component);
    }

    public static ItemMatchListEventBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMatchListEventBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_match_list_event, because the layout
        // id passed here selects which binding class is built.
        return (ItemMatchListEventBinding)bind(component, view, R.layout.item_match_list_event);
    }
}
