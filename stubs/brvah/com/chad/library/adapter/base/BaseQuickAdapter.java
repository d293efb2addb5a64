// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base, not served on Maven
// Central): only what the chat module calls, written from its callers.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items, each row inflated from one layout and bound by
 * {@link #convert}; rows and listed child views report clicks to the listeners.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    private List<T> data;
    private Context context;
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(@NonNull VH holder, T item);

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public int getItemPosition(T item) {
        return item != null ? data.indexOf(item) : -1;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** Replaces the items (a copy of the list is kept when it is another list). */
    public void setList(Collection<? extends T> list) {
        if (list != data) {
            data.clear();
            if (list != null)
                data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void addData(int position, T item) {
        data.add(position, item);
        notifyItemInserted(position);
    }

    public void addData(Collection<? extends T> items) {
        int start = data.size();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void remove(T item) {
        int index = data.indexOf(item);
        if (index >= 0)
            removeAt(index);
    }

    public void removeAt(int position) {
        if (position < 0 || position >= data.size())
            return;
        data.remove(position);
        notifyItemRemoved(position);
    }

    /** Child views (by id) whose clicks go to the child click listener. */
    public void addChildClickViewIds(int... viewIds) {
        for (int id : viewIds)
            childClickViewIds.add(id);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.onItemChildClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        final VH holder = createBaseViewHolder(view);
        view.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && onItemClickListener != null)
                onItemClickListener.onItemClick(this, v, pos);
        });
        view.setOnLongClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            return pos != RecyclerView.NO_POSITION && onItemLongClickListener != null
                    && onItemLongClickListener.onItemLongClick(this, v, pos);
        });
        for (int id : childClickViewIds) {
            View child = view.findViewById(id);
            if (child == null)
                continue;
            child.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && onItemChildClickListener != null)
                    onItemChildClickListener.onItemChildClick(this, v, pos);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        convert(holder, getItem(position));
    }

    /** Builds the holder of the adapter's declared holder type (BaseViewHolder when undeclared). */
    @SuppressWarnings("unchecked")
    protected VH createBaseViewHolder(View view) {
        Type t = getClass().getGenericSuperclass();
        while (t != null && !(t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == BaseQuickAdapter.class))
            t = t instanceof Class ? ((Class<?>) t).getGenericSuperclass() : ((Class<?>) ((ParameterizedType) t).getRawType()).getGenericSuperclass();
        if (t != null) {
            Type vh = ((ParameterizedType) t).getActualTypeArguments()[1];
            if (vh instanceof Class && vh != BaseViewHolder.class) {
                try {
                    Constructor<?> c = ((Class<?>) vh).getDeclaredConstructor(View.class);
                    c.setAccessible(true);
                    return (VH) c.newInstance(view);
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot create " + vh, e);
                }
            }
        }
        return (VH) new BaseViewHolder(view);
    }
}
