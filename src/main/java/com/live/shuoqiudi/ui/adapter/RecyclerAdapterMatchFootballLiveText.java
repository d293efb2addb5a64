/*
 * Displays text-commentary messages of a football match in a RecyclerView, using three layouts:
 * title, win-side event and lose-side event. getItemViewType classifies each message from its
 * position and type fields and caches the result in the message. onCreateViewHolder inflates by
 * that type, and onBindViewHolder dispatches on the cached value, so classification must happen
 * before binding; RecyclerView's call order provides this. Each change to the message list
 * notifies both RecyclerView and a separate DataSetObservable for registered DataSetObservers.
 * Rows fade in the first time a position beyond the furthest one already animated is shown.
 */
package com.live.shuoqiudi.ui.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.EntryMatchDetailLiveTextLive;
import com.live.shuoqiudi.utils.MatchCodeUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import timber.log.Timber;

/**
 * 文本直播
 */

public class RecyclerAdapterMatchFootballLiveText extends RecyclerView.Adapter<SmartViewHolder> {

    /**
     * These values serve both as view types and as the cached classification in each message, and
     * 0 in a message means it has not been classified yet.
     */
    public static final int VIEW_TYPE_TITLE = 1000;
    public static final int VIEW_TYPE_WIN = 2000;
    public static final int VIEW_TYPE_LOSE = 3000;

    private final List<EntryMatchDetailLiveTextLive> messages = new ArrayList<>();
    /**
     * Independent of RecyclerView's own observers; it lets DataSetObserver listeners hear about
     * list changes through registerDataSetObserver.
     */
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    protected LayoutInflater inflater;
    protected AdapterView.OnItemClickListener itemClickListener;
    /**
     * Highest position already faded in; only larger positions animate, so scrolling back up does
     * not replay the fade.
     */
    protected int lastAnimatedPosition = -1;
    protected boolean animationEnabled = true;
    private Context context;

    public RecyclerAdapterMatchFootballLiveText(Context context, AdapterView.OnItemClickListener clickListener) {
        // Without stable ids, RecyclerView matches rows by position when the list changes.
        setHasStableIds(false);
        setItemClickListener(clickListener);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return messages.size();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Classification runs only while viewType is still 0, so a value set earlier, or already
     * present on the message, is kept.
     */
    @Override
    public int getItemViewType(int position) {
        final EntryMatchDetailLiveTextLive message = this.messages.get(position);

        if (message.viewType == 0) {
            if (message.position == 0) {
                message.viewType = VIEW_TYPE_WIN;
            }
            // These checks run in order and a later match overrides an earlier one: position 0
            // with type 11 is first set to WIN and then to TITLE, position 0 with another type
            // stays WIN, position 1 gives WIN and position 2 gives LOSE.
            if (message.position == 0 && message.type == 11) {
                message.viewType = VIEW_TYPE_TITLE;
            }
            if (message.position == 0 && message.type == 12) {
                message.viewType = VIEW_TYPE_TITLE;
            }
            if (message.position == 1) {
                message.viewType = VIEW_TYPE_WIN;
            }
            if (message.position == 2) {
                message.viewType = VIEW_TYPE_LOSE;
            }
        }
        Timber.d(message.data + " -> 布局类型=" + message.viewType);
        return message.viewType;
    }

    public void addMessage(final EntryMatchDetailLiveTextLive message) {
        this.messages.add(message);
        // The new message is the last element, so with three messages before the add it is
        // reported as inserted at index 3.
        notifyItemRangeInserted(this.messages.size() - 1, 1);
        notifyDataChanged();
    }

    public EntryMatchDetailLiveTextLive getMessage(int position) {
        return this.messages.get(position);
    }

    public void bindTitle(final EntryMatchDetailLiveTextLive message, final SmartViewHolder viewHolder, int position) {
        viewHolder.setText2(R.id.tv_title, message.data);
    }

    private void bindEvent(final EntryMatchDetailLiveTextLive message, final SmartViewHolder viewHolder, int position) {
        viewHolder.setText2(R.id.tv_time, message.time);
        viewHolder.setText2(R.id.iv_event_content, message.data);
        ImageView ivEvent = (ImageView) viewHolder.getView(R.id.iv_event_flag);
        // The event code picks the icon. Codes without an icon clear the image so a recycled row
        // does not show its previous icon.
        MatchCodeUtils.EventType event = MatchCodeUtils.EventType.fromCode(message.type);
        if (event.hasIcon()) {
            ivEvent.setImageResource(event.getIconResId());
        } else {
            ivEvent.setImageDrawable(null);
        }
    }

    public RecyclerAdapterMatchFootballLiveText prependMessages(Collection<EntryMatchDetailLiveTextLive> messages) {
        this.messages.addAll(0, messages);
        // Inserted items are reported at the top, which shifts every existing row down by the size
        // of the added collection.
        notifyItemRangeInserted(0, messages.size());
        notifyDataChanged();
        return this;
    }

    public RecyclerAdapterMatchFootballLiveText appendMessages(Collection<EntryMatchDetailLiveTextLive> messages) {
        this.messages.addAll(messages);
        notifyDataSetChanged();
        notifyDataChanged();
        return this;
    }

    /**
     * Notifies the registered DataSetObservers that the data set has been invalidated.
     */
    public void invalidateData() {
        this.dataSetObservable.notifyInvalidated();
    }

    /**
     * Notifies the registered DataSetObservers that the data set has changed.
     */
    public void notifyDataChanged() {
        // Only reaches DataSetObservers registered here; RecyclerView itself is notified
        // separately by the notifyItem and notifyDataSetChanged calls.
        this.dataSetObservable.notifyChanged();
    }

    public void registerDataSetObserver(final DataSetObserver observer) {
        this.dataSetObservable.registerObserver(observer);
    }

    /**
     * Relies on message.viewType having been filled in by getItemViewType; a value that is neither
     * title, win nor lose binds nothing.
     */
    @Override
    public void onBindViewHolder(final SmartViewHolder holder, int position) {
        holder.setClickPosition(position);
        animateIn(holder, position);
        final EntryMatchDetailLiveTextLive message = this.messages.get(position);

        switch (message.viewType) {
            case VIEW_TYPE_TITLE: {
                bindTitle(message, holder, position);
                break;
            }
            case VIEW_TYPE_WIN:
            case VIEW_TYPE_LOSE: {
                bindEvent(message, holder, position);
                break;
            }
        }
    }

    @Override
    public SmartViewHolder onCreateViewHolder(final ViewGroup parent, int layoutPosition) {
        // The type passed in is the value returned by getItemViewType, and each of the three
        // constants maps to its own layout.
        View res = null;
        switch (layoutPosition) {
            case VIEW_TYPE_TITLE: {
                res = this.inflater.inflate(R.layout.item_match_football_text_live_title, parent, false);
                break;
            }

            case VIEW_TYPE_WIN: {
                res = this.inflater.inflate(R.layout.item_match_football_text_live_win, parent, false);
                break;
            }
            case VIEW_TYPE_LOSE: {
                res = this.inflater.inflate(R.layout.item_match_football_text_live_lose, parent, false);
                break;
            }
        }
        return new SmartViewHolder(res, this.itemClickListener);
    }

    /**
     * Runs the fade again on attach; for a position already faded by onBindViewHolder nothing
     * happens, because lastAnimatedPosition already equals it.
     */
    @Override
    public void onViewAttachedToWindow(SmartViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        animateIn(holder, position);
    }

    /**
     * Unregister a previously registered DataSetObserver.
     *
     * @param observer DataSetObserver to unregister.
     * @see #registerDataSetObserver(DataSetObserver)
     */
    public void unregisterDataSetObserver(final DataSetObserver observer) {
        this.dataSetObservable.unregisterObserver(observer);
    }

    public RecyclerAdapterMatchFootballLiveText replaceMessages(Collection<EntryMatchDetailLiveTextLive> messages) {
        this.messages.clear();
        this.messages.addAll(messages);
        notifyDataSetChanged();
        notifyDataChanged();
        // Resetting to -1 lets the new rows fade in again starting from position 0.
        lastAnimatedPosition = -1;
        return this;
    }

    public RecyclerAdapterMatchFootballLiveText setItemClickListener(AdapterView.OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
        return this;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    /**
     * With animations on and lastAnimatedPosition at 4, binding position 5 sets alpha to 0,
     * animates it back to 1 and records 5, while binding position 3 leaves the view as it is.
     */
    private void animateIn(SmartViewHolder holder, int postion) {
        if (this.animationEnabled && this.lastAnimatedPosition < postion) {
            holder.itemView.setAlpha(0);
            holder.itemView.animate().alpha(1f).start();
            lastAnimatedPosition = postion;
        }
    }
}
