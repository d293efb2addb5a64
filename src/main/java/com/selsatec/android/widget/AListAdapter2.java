package com.selsatec.android.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView适配器的基类：持有数据列表（由 {@link #createListData()} 建立）与每行的布局。
 */
public abstract class AListAdapter2<T> extends BaseAdapter
{
	protected Activity context;
	protected LayoutInflater layoutInflater;
	/** The row layout (-1 when the subclass makes its rows itself). */
	protected int itemResId;
	protected List<T> listData;

	public AListAdapter2(Activity context, int itemResId)
	{
		this.context = context;
		this.layoutInflater = LayoutInflater.from(context);
		this.itemResId = itemResId;
		this.listData = createListData();
		if(this.listData == null)
			this.listData = new ArrayList<>();
	}

	/**
	 * The list the adapter shows; subclasses return the list they keep elsewhere.
	 */
	public List<T> createListData()
	{
		return new ArrayList<>();
	}

	public List<T> getListData()
	{
		return listData;
	}

	public void setListData(List<T> listData)
	{
		this.listData = listData == null ? new ArrayList<>() : listData;
	}

	public Activity getContext()
	{
		return context;
	}

	@Override
	public int getCount()
	{
		return listData.size();
	}

	@Override
	public T getItem(int position)
	{
		return position >= 0 && position < listData.size() ? listData.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public boolean checkIndexValid(int position)
	{
		return position >= 0 && position < listData.size();
	}

	public void removeItem(int position)
	{
		if(position >= 0 && position < listData.size())
		{
			listData.remove(position);
			notifyDataSetChanged();
		}
	}

	/**
	 * Redraws one row: only when it is on screen in the given list (its view is bound
	 * again in place); without a list, or off screen, the whole list is notified.
	 */
	public void notifyDataSetChanged(android.widget.ListView lv, int pos)
	{
		if(lv == null)
		{
			notifyDataSetChanged();
			return;
		}
		int first = lv.getFirstVisiblePosition();
		if(pos >= first && pos <= lv.getLastVisiblePosition())
		{
			android.view.View child = lv.getChildAt(pos - first);
			if(child != null)
				getView(pos, child, lv);
		}
	}
}
