/*
 * Feeds a RecyclerView one flat sequence: header rows first, then friend rows, then footer rows,
 * with positions split by the size of each list. View types encode where a row came from: a
 * header's own index, 100 for every friend, and 200 plus the index for a footer.
 * onCreateViewHolder decodes the type to find the wrapper, which holds the layout to inflate and
 * the holder class to build by reflection. Clicks are turned back into a header index, a friend
 * value or a footer index and passed to the registered OnItemClickListener.
 */
package com.renvovan.rainbowchat.logic.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.contact.model.FooterItemValue;
import com.renvovan.rainbowchat.logic.contact.model.FriendItemValue;
import com.renvovan.rainbowchat.logic.contact.model.HeaderItemValue;
import com.renvovan.rainbowchat.logic.contact.viewholder.FriendItemViewHolder;
import com.renvovan.rainbowchat.logic.contact.viewholder.foot.FooterItemViewHolder;
import com.renvovan.rainbowchat.logic.contact.viewholder.head.HeaderItemViewHolder;
import com.renvovan.rainbowchat.utils.Logger;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * 好友列表Adapter：依次显示头部条目、好友条目和尾部条目。
 */
public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String logTag = FriendListAdapter.class.getSimpleName();

    /**
     * Header view types are their list index, so they stay below friendItemViewType only while
     * there are fewer than 100 headers. Footer types start at footerViewTypeBase.
     */
    public static final int friendItemViewType = 100;
    public static final int footerViewTypeBase = 200;

    public Fragment fragment;

    public List<FriendItemValue> friends;
    public List<HeaderValueWrapper> headers;
    public List<FooterValueWrapper> footers;
    public FriendListAdapter.OnItemClickListener itemClickListener;

    public FriendListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Bundles what a header row needs. The holder class must expose a public constructor taking
     * (Fragment, FriendListAdapter, View), because onCreateViewHolder looks it up by reflection.
     */
    public static class HeaderValueWrapper {
        public int layoutResId;
        public Class<? extends HeaderItemViewHolder> viewHolderClass;
        public HeaderItemValue itemValue;

        public HeaderValueWrapper(Class<? extends HeaderItemViewHolder> headerViewHolderClazz, int layoutResId, HeaderItemValue headerItemValue) {
            this.viewHolderClass = headerViewHolderClazz;
            this.layoutResId = layoutResId;
            this.itemValue = headerItemValue;
        }
    }

    /**
     * Footer counterpart of HeaderValueWrapper, with the same constructor requirement on its
     * holder class.
     */
    public static class FooterValueWrapper {
        public int layoutResId;
        public Class<? extends FooterItemViewHolder> viewHolderClass;
        public FooterItemValue itemValue;

        public FooterValueWrapper(Class<? extends FooterItemViewHolder> footerViewHolderClazz, int layoutResId, FooterItemValue footerItemValue) {
            this.viewHolderClass = footerViewHolderClazz;
            this.layoutResId = layoutResId;
            this.itemValue = footerItemValue;
        }
    }

    /**
     * A null list counts as empty, so counts and positions work before setFriends, addHeader or
     * addFooter has run.
     */
    public final int getFriendCount() {
        return friends == null ? 0 : friends.size();
    }

    public int getHeaderCount() {
        return headers == null ? 0 : headers.size();
    }

    public int getFooterCount() {
        return footers == null ? 0 : footers.size();
    }

    public int getFriendItemCount() {
        return getFriendCount();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getFooterCount() + getFriendCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 headers, 5 friends and 1 footer, positions 0 to 2 give types 0, 1 and 2;
        // positions 3 to 7 give 100; position 8 gives 200 + 0 = 200.
        if ((position) < getHeaderCount()) {
            return position;
        } else {
            if ((position - getHeaderCount()) < getFriendCount()) {
                return friendItemViewType;
            } else {
                return (position - getHeaderCount() - getFriendCount()) + footerViewTypeBase;
            }
        }
    }

    /**
     * Keeps the caller's list reference and redraws every row, headers and footers included.
     */
    public void setFriends(List<FriendItemValue> userInfos) {
        friends = userInfos;
        notifyDataSetChanged();
    }

    /**
     * Keeps the old layout and holder class and swaps only the value. The header's index is also
     * its adapter position, so it is notified directly. Headers must already exist and the index
     * must be in range.
     */
    public void updateHeader(int index, HeaderItemValue headerItemValue) {
        HeaderValueWrapper oldHeaderValueWrapper = headers.get(index);
        this.headers.set(index, new HeaderValueWrapper(oldHeaderValueWrapper.viewHolderClass, oldHeaderValueWrapper.layoutResId, headerItemValue));
        notifyItemChanged(index);
    }

    /**
     * The footer's position is headers + friends + index; for example, 3 headers and 5 friends put
     * footer 0 at position 8.
     */
    public void updateFooter(int index, FooterItemValue footerItemValue) {
        FooterValueWrapper oldFooterValueWrapper = footers.get(index);
        this.footers.set(index, new FooterValueWrapper(oldFooterValueWrapper.viewHolderClass, oldFooterValueWrapper.layoutResId, footerItemValue));
        notifyItemChanged(getHeaderCount() + getFriendCount() + index);
    }

    public void addHeader(Class<? extends HeaderItemViewHolder> headerViewHolderClazz, int layoutResId, HeaderItemValue headerItemValue) {
        if (this.headers == null) this.headers = new ArrayList<>();
        // Read before the add, so it equals the new row's position, which is also its view type.
        int index = getHeaderCount();
        this.headers.add(new HeaderValueWrapper(headerViewHolderClazz, layoutResId, headerItemValue));
        notifyItemInserted(index);
    }

    public void addFooter(Class<? extends FooterItemViewHolder> footerViewHolderClazz, int layoutResId, FooterItemValue footerItemValue) {
        if (this.footers == null) this.footers = new ArrayList<>();
        this.footers.add(new FooterValueWrapper(footerViewHolderClazz, layoutResId, footerItemValue));
        // After the add, the footer count includes the new row, so subtracting 1 gives its
        // position. For example, 3 + 5 + 1 - 1 = 8.
        notifyItemInserted(getHeaderCount() + getFriendCount() + getFooterCount() - 1);
    }

    public List<FriendItemValue> getFriends() {
        return friends;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type. A friend's index is its position
        // minus the header count.
        if (holder instanceof FriendItemViewHolder) {
            ((FriendItemViewHolder) holder).onBind(friends.get(position -= getHeaderCount()));
        } else if (holder instanceof HeaderItemViewHolder) {
            HeaderValueWrapper headerValueWrapper = headers.get(position);
            ((HeaderItemViewHolder) holder).onBind(headerValueWrapper.itemValue);
        } else if (holder instanceof FooterItemViewHolder) {
            FooterValueWrapper footerValueWrapper = footers.get(position - getHeaderCount() - getFriendCount());
            ((FooterItemViewHolder) holder).onBind(footerValueWrapper.itemValue);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Types below 100 are header indexes, so the type selects the wrapper directly.
        if (viewType < friendItemViewType) {
            HeaderValueWrapper headerValueWrapper = headers.get(viewType);
            View headerView = LayoutInflater.from(fragment.getActivity()).inflate(headerValueWrapper.layoutResId, parent, false);
            try {
                // If the lookup or construction fails, the error is logged and rethrown unchecked
                // with the underlying cause.
                Constructor<? extends HeaderItemViewHolder> constructor = headerValueWrapper.viewHolderClass.getConstructor(Fragment.class, FriendListAdapter.class, View.class);
                viewHolder = constructor.newInstance(fragment, this, headerView);
            } catch (Exception e) {
                Logger.debug(logTag, e.getMessage());
                throw new RuntimeException("创建 header viewHolder 失败了", e.getCause());
            }
            // The position is read at click time, so a holder that was reused or shifted reports
            // its current row.
            headerView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onHeaderItemClick(viewHolder.getAdapterPosition());
                    }
                }
            });
        } else if (viewType == friendItemViewType) {
            // Every friend row shares one built-in layout and holder class, unlike headers and
            // footers.
            View friendView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.contact_item_friend, parent, false);
            viewHolder = new FriendItemViewHolder(fragment, this, friendView);
            friendView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        int index = viewHolder.getAdapterPosition();
                        // Converts the adapter position into an index in friends before handing
                        // the value to the listener.
                        itemClickListener.onFriendItemClick(friends.get(index -= getHeaderCount()));
                    }
                }
            });
        } else {
            // Subtracting the base recovers the footer index encoded in the view type.
            FooterValueWrapper footerValueWrapper = footers.get(viewType - footerViewTypeBase);
            View footerView = LayoutInflater.from(fragment.getActivity()).inflate(footerValueWrapper.layoutResId, parent, false);
            try {
                Constructor<? extends FooterItemViewHolder> constructor = footerValueWrapper.viewHolderClass.getConstructor(Fragment.class, FriendListAdapter.class, View.class);
                viewHolder = constructor.newInstance(fragment, this, footerView);
            } catch (Exception e) {
                Logger.debug(logTag, e.getMessage());
                throw new RuntimeException("创建 footer viewHolder 失败了", e.getCause());
            }

            footerView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Reports a footer index counted from the first footer, not an adapter
                        // position.
                        itemClickListener.onFooterItemClick(viewHolder.getAdapterPosition() - getHeaderCount() - getFriendCount());
                    }
                }
            });
        }
        return viewHolder;
    }

    public interface OnItemClickListener {
        void onHeaderItemClick(int index);

        void onFriendItemClick(FriendItemValue userInfo);

        void onFooterItemClick(int index);
    }

    public void setOnItemClickListener(FriendListAdapter.OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }
}
