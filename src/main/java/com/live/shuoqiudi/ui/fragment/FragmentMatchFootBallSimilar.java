/*
 * Shows a list of similar matches in a transparent, undimmed dialog anchored full-width at the
 * bottom of the screen. showSimilarMatches stores the list in the arguments bundle under "list";
 * onActivityCreated reads it back and attaches an Adapter to a three-column grid. When the list is
 * not empty, the adapter always shows exactly three cells: matches first, then blank white cells
 * as padding. When the list is empty, it shows one full-width empty-state text. Tapping a match
 * opens the details dialog with the whole list.
 */
package com.live.shuoqiudi.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.LikeMatch;
import com.live.shuoqiudi.ui.adapter.RecyclerViewHolder;
import com.live.shuoqiudi.utils.XQ;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FragmentMatchFootBallSimilar extends DialogFragment {
    
    /**
     * 显示相似赛果
     *
     * @param manager fragment manager
     * @param list    相似赛果数据
     */
    public static void showSimilarMatches(FragmentManager manager, List<LikeMatch> list) {
        FragmentMatchFootBallSimilar similarFragment = new FragmentMatchFootBallSimilar();
        Bundle bundle = new Bundle();
        // The cast means the list passed in must be a Serializable implementation such as
        // ArrayList; a list that is not serializable throws ClassCastException here.
        bundle.putSerializable("list", (Serializable) list);
        similarFragment.setArguments(bundle);
        similarFragment.show(manager, "FragmentMatchFootBallSimilar");
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is non-null here because onCreateView always returns the inflated layout.
        RecyclerView recyclerView = getView().findViewById(R.id.recycler_view);
        recyclerView.setPadding(0, 0, 0, 0);
        recyclerView.setBackgroundResource(R.drawable.bg_top_transparent);
        // Three spans match the three cells the adapter shows, so the results fill a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        Bundle bundle = getArguments();
        List<LikeMatch> list = new ArrayList<>();
        // Without arguments, the empty list makes the adapter show its single empty-state cell.
        if (bundle != null) list = (List<LikeMatch>) bundle.getSerializable("list");
        recyclerView.setAdapter(new Adapter(list));
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycler_view, container, false);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // A dim amount of zero leaves the screen behind the dialog undimmed; bottom gravity
            // plus MATCH_PARENT width turns the dialog into a full-width strip at the bottom.
            layoutParams.dimAmount = 0;
            layoutParams.gravity = Gravity.BOTTOM;
            window.getDecorView().setPadding(0, 0, 0, 0);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }
    
    /**
     * Holder for the blank padding cells; it holds only the plain white view built in
     * onCreateViewHolder.
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {
        
        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    
    public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        
        /**
         * List of matches to show; only positions 0 to 2 are ever read, because the item count
         * never exceeds three.
         */
        public final List<LikeMatch> items;
        
        /**
         * Set when the adapter is attached to its RecyclerView; onCreateViewHolder and
         * onBindViewHolder use it to inflate views and load images.
         */
        public Context context;
        
        public Adapter(List<LikeMatch> list) {
            this.items = list;
        }
        
        @Override
        public int getItemCount() {
            // Example: two matches give three cells, with positions 0 and 1 showing matches and
            // position 2 blank; five matches still give three cells, so only the first three are
            // shown.
            if (items.size() == 0) return 1;
            return 3;
        }
        
        @Override
        public int getItemViewType(int position) {
            if (items.size() == 0) return -1;
            // Type 0 marks a position backed by a match, and type 1 marks a padding position past
            // the end of the list.
            if (position <= items.size() - 1) return 0;
            return 1;
        }
        
        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            context = recyclerView.getContext();
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // The empty-state cell (type -1) takes every span so its text stretches
                        // across the row, while every other cell takes one of the three columns.
                        if (getItemViewType(position) == -1)
                            return gridLayoutManager.getSpanCount();
                        return 1;
                    }
                });
            }
        }
        
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The empty-state cell uses RecyclerViewHolder.EmptyHolder, not this class's
            // EmptyHolder; padding holders match neither branch and stay blank white.
            if (holder instanceof RecyclerViewHolder.EmptyHolder) {
                TextView textView = (TextView) holder.itemView;
                textView.setText(getString(R.string.app_i18n_0414));
                textView.setBackgroundColor(Color.WHITE);
            } else if (holder instanceof Holder) {
                Holder h = (Holder) holder;
                
                XQ.loadCircleImageWithPlaceholder(context, items.get(position).getHteam_logo(), Holder.getAvatar1(h), R.mipmap.ic_launcher_logo);
                XQ.loadCircleImageWithPlaceholder(context, items.get(position).getAteam_logo(), Holder.getAvatar2(h), R.mipmap.ic_launcher_logo);
                Holder.getName1(h).setText(items.get(position).getHteam_name());
                Holder.getName2(h).setText(items.get(position).getAteam_name());
                // A score such as "2-1" fills the two numbers with "2" and "1"; a score that does
                // not split into exactly two parts leaves both number views as they were.
                String[] strings = items.get(position).getScore().split("-");
                if (strings.length == 2) {
                    Holder.getNumber1(h).setText(strings[0]);
                    Holder.getNumber2(h).setText(strings[1]);
                }
                h.itemView.setOnClickListener(v -> {
                    // Any match cell opens the details with the full list, not only the tapped
                    // match.
                    FragmentMatchFootBallSimilarDetails.showDetails(getFragmentManager(), items);
                });
                Holder.getDivider(h).setVisibility(View.VISIBLE);
                // The divider is hidden only on the third cell, the last column; with fewer than
                // three matches, the last match cell keeps its divider.
                if (position == 2) Holder.getDivider(h).setVisibility(View.INVISIBLE);
            }
        }
        
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view types from getItemViewType map to the empty-state text (-1), the match
            // layout (0) and a plain white padding view (any other value).
            if (viewType == -1) return new RecyclerViewHolder.EmptyHolder(context, parent);
            if (viewType == 0)
                return new Holder(LayoutInflater.from(context).inflate(R.layout.item_football_similar, parent, false));
            View view = new View(context);
            view.setBackgroundColor(Color.WHITE);
            return new EmptyHolder(view);
        }
    }
    
    // 内部类
    public static class Holder extends RecyclerView.ViewHolder {
        
        public ImageView avatar1;
        public ImageView avatar2;
        public TextView name1;
        public TextView name2;
        public TextView number1;
        public TextView number2;
        public View divider;
        
        /**
         * Looks up each child view once, so binding reads the stored fields instead of searching
         * the layout again.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            this.avatar1 = itemView.findViewById(R.id.image_avatar_1);
            this.avatar2 = itemView.findViewById(R.id.image_avatar_2);
            this.name1 = itemView.findViewById(R.id.text_name_1);
            this.name2 = itemView.findViewById(R.id.text_name_2);
            this.number1 = itemView.findViewById(R.id.text_number_1);
            this.number2 = itemView.findViewById(R.id.text_number_2);
            this.divider = itemView.findViewById(R.id.view);
        }
        
        /**
         * Static accessors through which the adapter reaches the holder's views while binding.
         */
        public static ImageView getAvatar1(Holder holder) {
            return holder.avatar1;
        }
        
        public static ImageView getAvatar2(Holder holder) {
            return holder.avatar2;
        }
        
        public static TextView getName1(Holder holder) {
            return holder.name1;
        }
        
        public static TextView getName2(Holder holder) {
            return holder.name2;
        }
        
        public static TextView getNumber1(Holder holder) {
            return holder.number1;
        }
        
        public static TextView getNumber2(Holder holder) {
            return holder.number2;
        }
        
        public static View getDivider(Holder holder) {
            return holder.divider;
        }
    }
}
