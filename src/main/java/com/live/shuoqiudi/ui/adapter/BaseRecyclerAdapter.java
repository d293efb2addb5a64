/*
 * Adapts one item list to both RecyclerView and ListView-style hosts, implementing
 * RecyclerView.Adapter and ListAdapter over the same items list and a single item layout.
 * Subclasses supply only bindItem. On the ListView side, getView reuses onCreateViewHolder and
 * onBindViewHolder and keeps the holder in the view's tag. Each mutator changes the list and then
 * notifies both RecyclerView observers and a separate DataSetObservable for ListView observers, so
 * either kind of host refreshes. Rows fade in once, the first time they appear, tracked by
 * lastAnimatedPosition.
 */
package com.live.shuoqiudi.ui.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> implements ListAdapter {
    public AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Holds observers added through registerDataSetObserver. RecyclerView's own notify calls do
     * not reach them, so every mutator also calls notifyDataChanged.
     */
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    /**
     * Highest position faded in so far; -1 means none, so position 0 animates next.
     */
    public int lastAnimatedPosition = -1;
    public boolean animationEnabled  = true;
    /**
     * Stays -1 unless set by setOnItemClickListenerWithViewId. It is passed with the listener into
     * each new holder at creation, so both must be set before holders are created.
     */
    public int onItemClickViewId = -1;

    public final int layoutId;
    public final List<T> items;

    public BaseRecyclerAdapter(@LayoutRes int layoutId) {
        setHasStableIds(false);
        this.items = new ArrayList<>();
        this.layoutId = layoutId;
    }

    public BaseRecyclerAdapter(Collection<T> items, @LayoutRes int layoutId) {
        setHasStableIds(false);
        // Copies the given collection, so later changes to it do not reach the adapter; a null
        // collection throws.
        this.items = new ArrayList<>(items);
        this.layoutId = layoutId;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    public T getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Returns the live backing list; editing it directly skips both sets of notifications.
     */
    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int type) {
        return 0;
    }

    public int getLayoutId(int type) {
        return layoutId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SmartViewHolder holder;
        // A recycled view carries its holder in the tag set below; a new view is built through the
        // RecyclerView creation path and tagged once.
        if (view != null) {
            holder = (SmartViewHolder) view.getTag();
        } else {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            view = holder.itemView;
            view.setTag(holder);
        }

        // set new click position to the holder
        holder.setClickPosition(position);

        onBindViewHolder(holder, position);
        animateItem(holder, position);
        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * Reports an exact range at the front: prepending 3 items to 5 reports inserts at positions 0
     * to 2, and the old rows become 3 to 7.
     */
    public BaseRecyclerAdapter<T> prependItems(Collection<T> items) {
        this.items.addAll(0, items);
        notifyItemRangeInserted(0, items.size());
        notifyDataChanged();
        return this;
    }

    public BaseRecyclerAdapter<T> appendItems(Collection<T> items) {
        this.items.addAll(items);
        // Reports a full change rather than a range, so every row rebinds.
        notifyDataSetChanged();
        notifyDataChanged();
        return this;
    }

    public void invalidate() {
        dataSetObservable.notifyInvalidated();
    }

    public void notifyDataChanged() {
        dataSetObservable.notifyChanged();
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, int position) {
        T item;

        // A position past the end binds with a null item instead of throwing, so bindItem must
        // accept null.
        if (position < this.items.size()) {
            item = this.items.get(position);
        } else {
            item = null;
        }

        bindItem(holder, item, position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        dataSetObservable.registerObserver(dataSetObserver);
    }

    public abstract void bindItem(SmartViewHolder holder, T item, int position);

    @Override
    public SmartViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Inflate the item layout for this view type
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(type), parent, false);

        return new SmartViewHolder(itemView, onItemClickViewId, onItemClickListener);
    }

    @Override
    public void onViewAttachedToWindow(SmartViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // On the RecyclerView path this is the only animation call, because onBindViewHolder does
        // not animate.
        animateItem(holder, holder.getLayoutPosition());
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        dataSetObservable.unregisterObserver(dataSetObserver);
    }

    public BaseRecyclerAdapter<T> replaceItems(Collection<T> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
        notifyDataChanged();
        // Reset so the replaced list fades in again from position 0.
        lastAnimatedPosition = -1;
        return this;
    }

    public BaseRecyclerAdapter<T> setOnItemClickListenerWithViewId(@IdRes int id, AdapterView.OnItemClickListener clickListener) {
        this.onItemClickViewId = id;
        this.onItemClickListener = clickListener;
        return this;
    }

    public BaseRecyclerAdapter<T> setOnItemClickListener(AdapterView.OnItemClickListener clickListener) {
        this.onItemClickListener = clickListener;
        return this;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    public final void animateItem(SmartViewHolder holder, int position) {
        if (!animationEnabled) {
            return;
        }

        // Only positions beyond any seen before animate. After rows 0 to 5 show, the mark is 5, so
        // rebinding row 3 while scrolling back skips the fade, while binding row 6 fades and
        // records 6.
        if (lastAnimatedPosition < position) {
            // Set initial value
            holder.itemView.setAlpha(0f);
            // Animate the alpha property to 1f
            holder.itemView.animate().alpha(1f).start();
            lastAnimatedPosition = position;
        }
    }
}
