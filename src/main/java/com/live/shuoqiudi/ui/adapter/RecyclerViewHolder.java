/*
 * Groups the RecyclerView holders for the basketball list screens as static nested classes, so
 * adapters can create them without an outer instance. Each constructor inflates one item layout
 * against the given parent without attaching it, which gives the row the parent's layout params
 * while leaving the attaching to RecyclerView. Rows that adapters fill cache their child views in
 * public fields once, at construction, so binding needs no lookups; title and empty or footer rows
 * inflate only a static layout. Most row holders have a matching title holder with its own layout.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;

public class RecyclerViewHolder {

    /**
     * Inflates item_basketball_history and caches no children, so any adapter that fills it must
     * look up views itself.
     */
    public static class BasketballHistoryRollHolder extends RecyclerView.ViewHolder {

        public BasketballHistoryRollHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_history, parent, false));

        }
    }

    /**
     * Header counterpart of the history row; it inflates only its layout.
     */
    public static class BasketballHistoryRollTitleHolder extends RecyclerView.ViewHolder {

        public BasketballHistoryRollTitleHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_history_title, parent, false));

        }
    }

    /**
     * Keeps no view fields, so the draft row's contents are either static in the layout or looked
     * up by the adapter.
     */
    public static class BasketballDraftRollHolder extends RecyclerView.ViewHolder {

        // item_basketball_draft.xml
        public BasketballDraftRollHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_draft, parent, false));

        }
    }

    public static class BasketballDraftRollTitleHolder extends RecyclerView.ViewHolder {

        public BasketballDraftRollTitleHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_draft_title, parent, false));

        }
    }

    /**
     * Like the other field-less holders, it relies on inflation alone.
     */
    public static class BasketballSalaryRollHolder extends RecyclerView.ViewHolder {

        public BasketballSalaryRollHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_salary, parent, false));
        }
    }

    public static class BasketballSalaryRollTitleHolder extends RecyclerView.ViewHolder {

        public BasketballSalaryRollTitleHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_salary_title, parent, false));
        }
    }

    /**
     * Inflates the honor row and keeps no child references.
     */
    public static class BasketballHonorRollHolder extends RecyclerView.ViewHolder {

        public BasketballHonorRollHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_honor, parent, false));

        }
    }

    public static class BasketballHonorRollTitleHolder extends RecyclerView.ViewHolder {

        public BasketballHonorRollTitleHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_honor_title, parent, false));

        }
    }

    /**
     * Caches the injury row's name, label, reason, progress and avatar views; findViewById returns
     * null for an id the layout lacks, so any of these fields can be null.
     */
    public static class BasketballInjuriesRollHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView labelText;
        public TextView reasonText;
        public TextView progressText;
        public ImageView avatarImage;

        /**
         * The casts throw a ClassCastException if the layout declares a different widget type for
         * any of these ids.
         */
        public BasketballInjuriesRollHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_injuries, parent, false));
            this.nameText = (TextView) itemView.findViewById(R.id.text_name);
            this.labelText = (TextView) itemView.findViewById(R.id.text_label);
            this.reasonText = (TextView) itemView.findViewById(R.id.text_reason);
            this.progressText = (TextView) itemView.findViewById(R.id.text_progress);
            this.avatarImage = (ImageView) itemView.findViewById(R.id.image_avatar);
        }
    }

    /**
     * Only the title text is cached, for the adapter to fill.
     */
    public static class BasketballInjuriesRollTitleHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public BasketballInjuriesRollTitleHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_injuries_title, parent, false));
            this.titleText = (TextView) itemView.findViewById(R.id.text_title);

        }
    }

    /**
     * Ranking-three rows cache number, name, data and avatar, the same shape as the player row
     * without label and team.
     */
    public static class BasketballTeamRollRankingThreeHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public TextView nameText;
        public TextView dataText;
        public ImageView avatarImage;

        public BasketballTeamRollRankingThreeHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_team_ranking_three, parent, false));
            this.numberText = (TextView) itemView.findViewById(R.id.text_number);
            this.nameText = (TextView) itemView.findViewById(R.id.text_name);
            this.dataText = (TextView) itemView.findViewById(R.id.text_data);
            this.avatarImage = (ImageView) itemView.findViewById(R.id.image_avatar);
        }
    }

    /**
     * Ranking-two rows add win-loss, probability and two extra text columns to the shared number,
     * name and avatar views.
     */
    public static class BasketballTeamRollRankingTwoHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public TextView nameText;
        public TextView victoryDefeatText;
        public TextView winningProbabilityText;
        public TextView fenQu1Text;
        public TextView fenQu2Text;
        public ImageView avatarImage;

        /**
         * All lookups happen once here, so rebinding a recycled holder reuses these references
         * instead of searching the view tree again.
         */
        public BasketballTeamRollRankingTwoHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_team_ranking_two, parent, false));
            this.numberText = (TextView) itemView.findViewById(R.id.text_number);
            this.nameText = (TextView) itemView.findViewById(R.id.text_name);
            this.victoryDefeatText = (TextView) itemView.findViewById(R.id.text_victory_defeat);
            this.winningProbabilityText = (TextView) itemView.findViewById(R.id.text_winning_probability);
            this.fenQu1Text = (TextView) itemView.findViewById(R.id.text_fen_qu_1);
            this.fenQu2Text = (TextView) itemView.findViewById(R.id.text_fen_qu_2);
            this.avatarImage = (ImageView) itemView.findViewById(R.id.image_avatar);
        }
    }

    /**
     * Ranking-one rows carry win-loss, probability and recent-developments text next to number,
     * name and avatar.
     */
    public static class BasketballTeamRollRankingOneHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public TextView nameText;
        public TextView victoryDefeatText;
        public TextView winningProbabilityText;
        public TextView recentDevelopmentsText;
        public ImageView avatarImage;

        public BasketballTeamRollRankingOneHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_team_ranking_one, parent, false));
            this.numberText = (TextView) itemView.findViewById(R.id.text_number);
            this.nameText = (TextView) itemView.findViewById(R.id.text_name);
            this.victoryDefeatText = (TextView) itemView.findViewById(R.id.text_victory_defeat);
            this.winningProbabilityText = (TextView) itemView.findViewById(R.id.text_winning_probability);
            this.recentDevelopmentsText = (TextView) itemView.findViewById(R.id.text_recent_developments);
            this.avatarImage = (ImageView) itemView.findViewById(R.id.image_avatar);
        }
    }

    /**
     * Each of the three ranking title holders inflates its own title layout but exposes the same
     * text_title view.
     */
    public static class BasketballTeamRollRankingTitleThreeHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public BasketballTeamRollRankingTitleThreeHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_team_title_ranking_three, parent, false));
            this.titleText = (TextView) itemView.findViewById(R.id.text_title);
        }
    }

    public static class BasketballTeamRollRankingTitleTwoHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public BasketballTeamRollRankingTitleTwoHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_team_title_ranking_two, parent, false));
            this.titleText = (TextView) itemView.findViewById(R.id.text_title);
        }
    }

    public static class BasketballTeamRollRankingTitleOneHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public BasketballTeamRollRankingTitleOneHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_team_title_ranking_one, parent, false));
            this.titleText = (TextView) itemView.findViewById(R.id.text_title);
        }
    }

    /**
     * Caches number, name, label, team, data and avatar for a player leaderboard row.
     */
    public static class BasketballPlayerRollHolder extends RecyclerView.ViewHolder {

        public TextView numberText;
        public TextView nameText;
        public TextView labelText;
        public TextView teamText;
        public TextView dataText;
        public ImageView avatarImage;

        // item_basketball_player.xml
        public BasketballPlayerRollHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_player, parent, false));
            this.numberText = (TextView) itemView.findViewById(R.id.text_number);
            this.nameText = (TextView) itemView.findViewById(R.id.text_name);
            this.labelText = (TextView) itemView.findViewById(R.id.text_label);
            this.teamText = (TextView) itemView.findViewById(R.id.text_team);
            this.dataText = (TextView) itemView.findViewById(R.id.text_data);
            this.avatarImage = (ImageView) itemView.findViewById(R.id.image_avatar);
        }
    }

    public static class BasketballPlayerRollTitleHolder extends RecyclerView.ViewHolder {

        public TextView titleText;

        public BasketballPlayerRollTitleHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_basketball_player_title, parent, false));
            this.titleText = (TextView) itemView.findViewById(R.id.text_title);
        }
    }

    /**
     * The three remaining holders carry no fields; they only place the layouts named in their
     * constructors.
     */
    public static class EmptyFullHolder extends RecyclerView.ViewHolder {

        public EmptyFullHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_empty_full, parent, false));
        }
    }

    public static class MoreHolder extends RecyclerView.ViewHolder {

        public MoreHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_more, parent, false));
        }
    }

    public static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(Context context, ViewGroup parent) {
            super(LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false));
        }
    }
}
