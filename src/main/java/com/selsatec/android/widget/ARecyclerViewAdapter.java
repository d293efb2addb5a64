/*
 * Base RecyclerView adapter holding the data list, the item layout and the click listeners.
 * Subclasses supply the list through createListData and bind the rows. Click listeners are
 * attached to each row when it is attached to the window, and a registered data observer calls
 * dataSetChanged after each notifyDataSetChanged.
 */
package com.selsatec.android.widget;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器的基类：持有数据列表与每项的布局；点击（长按）一项时把其位置交给监听者，
 * 数据变化后调用 {@link #dataSetChanged()}。
 */
public abstract class ARecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public interface OnItemClickListener
	{
		void onItemClick(int position);
	}

	public interface OnLongClickListener
	{
		void onItemLongClick(int position);
	}

	protected Activity context;
	protected LayoutInflater layoutInflater;
	protected int itemResId;
	protected List<T> listData;
	protected OnItemClickListener itemClickListener;
	protected OnLongClickListener itemLongClickListener;

	public ARecyclerViewAdapter(Activity context, int itemResId, OnItemClickListener itemClickListener)
	{
		this(context, itemResId, itemClickListener, null);
	}

	public ARecyclerViewAdapter(Activity context, int itemResId, OnItemClickListener itemClickListener
			, OnLongClickListener itemLongClickListener)
	{
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		this.itemResId = itemResId;
		this.itemClickListener = itemClickListener;
		this.itemLongClickListener = itemLongClickListener;
		// Called from the constructor before the subclass's own fields are initialized, so an
		// override must not rely on them; a null result becomes an empty list.
		this.listData = createListData();
		if(this.listData == null)
			this.listData = new ArrayList<>();
		// Only onChanged is overridden, so range notifications such as notifyItemInserted do not
		// call dataSetChanged.
		registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
		{
			@Override
			public void onChanged()
			{
				dataSetChanged();
			}
		});
	}

	public List<T> createListData()
	{
		return new ArrayList<>();
	}

	/**
	 * Called after the data changed (notifyDataSetChanged); e.g. to show an empty hint.
	 */
	public void dataSetChanged()
	{
	}

	public List<T> getListData()
	{
		return listData;
	}

	public void setListData(List<T> listData)
	{
		// Replacing the list does not notify; the caller has to call notifyDataSetChanged.
		this.listData = listData == null ? new ArrayList<>() : listData;
	}

	public T getItem(int position)
	{
		return position >= 0 && position < listData.size() ? listData.get(position) : null;
	}

	public boolean checkIndexValid(int position)
	{
		return position >= 0 && position < listData.size();
	}

	/** Subclasses bind their rows; clicks are wired when a row is attached. */
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
	{
	}

	@Override
	public int getItemCount()
	{
		return listData.size();
	}

	@Override
	public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder)
	{
		super.onViewAttachedToWindow(holder);
		holder.itemView.setOnClickListener(v -> {
			// The position is read at click time, so it follows moved rows; NO_POSITION means the
			// row has no current adapter position, and then the click is dropped.
			int position = holder.getBindingAdapterPosition();
			if(itemClickListener != null && position != RecyclerView.NO_POSITION)
				itemClickListener.onItemClick(position);
		});
		if(itemLongClickListener != null)
		{
			holder.itemView.setOnLongClickListener(v -> {
				int position = holder.getBindingAdapterPosition();
				if(position != RecyclerView.NO_POSITION)
					itemLongClickListener.onItemLongClick(position);
				// Returning true consumes the long press, so no click follows it.
				return true;
			});
		}
	}
}
