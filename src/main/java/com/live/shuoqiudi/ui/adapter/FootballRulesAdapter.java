/*
 * Shows one event icon per FootballRules entry in a RecyclerView, looking up the icon resource by
 * rule type through UserInfoUtil. When showHuanRen is false, entries of type 9 bind an empty image
 * instead.
 */
package com.live.shuoqiudi.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.FootballRules;
import com.live.shuoqiudi.utils.UserInfoUtil;

import java.util.List;

public class FootballRulesAdapter extends RecyclerView.Adapter<FootballRulesAdapter.FootballRulesHolder> {
    public List<FootballRules> rules;
    public boolean showHuanRen = true;

    public FootballRulesAdapter(List<FootballRules> rules) {
        this.rules = rules;
    }

    public FootballRulesAdapter(List<FootballRules> rules, boolean showHuanRen) {
        this.rules = rules;
        this.showHuanRen = showHuanRen;
    }

    @Override
    public int getItemCount() {
        // rules must be non-null; both constructors store it as given.
        return rules.size();
    }

    @NonNull
    @Override
    public FootballRulesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FootballRulesHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_football_rules, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FootballRulesHolder holder, int position) {
        // The root view of item_football_rules must be an ImageView for this cast to succeed.
        ImageView imageView = (ImageView) holder.itemView;
        if (!showHuanRen) {
            if (rules.get(position).getType() == 9) {
                // Clearing the drawable matters because the holder may be reused from a row that
                // showed an icon.
                imageView.setImageDrawable(null);
                return;
            }
        }

        imageView.setImageResource(UserInfoUtil.getInstance().getEventIconRes(rules.get(position).getType()));

    }


    public static class FootballRulesHolder extends RecyclerView.ViewHolder {
        public FootballRulesHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
