/*
 * Inflates a caller-given layout into itself, finds the GridView in it and fills the grid through
 * a DefaultListAdapter built by createListAdapter. Each cell is a DefaultElementDTO whose text and
 * icon go into the item layout's text and image views. Tapping a cell calls the element's action
 * with getItemData, which is the id held by a DefaultItemAction and null for any other action.
 * createListAdapter is public and is called from the constructor, so a subclass that overrides it
 * supplies its own adapter before the grid is shown.
 */
package com.selsatec.android.widget;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个格子菜单：用主布局中的GridView显示一组元素（文字与图标），点击一格即执行该元素的动作。
 */
public class SimpleGridView extends FrameLayout
{
	/**
	 * One cell: what a click does, its label and its icon.
	 */
	public static class DefaultElementDTO
	{
		private final Action action;
		private final String text;
		private final Drawable icon;

		public DefaultElementDTO(Action action, String text, Drawable icon)
		{
			this.action = action;
			this.text = text;
			this.icon = icon;
		}

		public Action getAction()
		{
			return action;
		}

		public String getText()
		{
			return text;
		}

		public Drawable getIcon()
		{
			return icon;
		}

		/**
		 * The data the cell stands for: the id its DefaultItemAction was made with.
		 */
		public Object getItemData()
		{
			// Only a DefaultItemAction carries data; any other action, or a null action, gives
			// null here.
			return action instanceof DefaultItemAction ? ((DefaultItemAction) action).getIdentId() : null;
		}
	}

	/**
	 * An action that carries the data of its cell and gets it when performed.
	 */
	public static class DefaultItemAction implements Action
	{
		private final Object identId;

		public DefaultItemAction(Object identId)
		{
			this.identId = identId;
		}

		public Object getIdentId()
		{
			return identId;
		}

		/**
		 * Performing it does nothing here; the cell's id reaches whatever a subclass puts in this
		 * method.
		 */
		@Override
		public void actionPerformed(Object extra)
		{
		}
	}

	/**
	 * Shows each element in the item layout (label in the text view, icon in the image view); a
	 * click performs the element's action with its data.
	 */
	public static class DefaultListAdapter extends BaseAdapter
	{
		protected final Activity context;
		protected final LayoutInflater layoutInflater;
		protected final int itemResId;
		protected final int textViewId;
		protected final int imageViewId;
		protected List<DefaultElementDTO> listData = new ArrayList<DefaultElementDTO>();

		public DefaultListAdapter(Activity context, int itemResId, int textViewId, int imageViewId)
		{
			this.context = context;
			this.layoutInflater = LayoutInflater.from(context);
			this.itemResId = itemResId;
			this.textViewId = textViewId;
			this.imageViewId = imageViewId;
		}

		public List<DefaultElementDTO> getListData()
		{
			return listData;
		}

		public void setListData(List<DefaultElementDTO> listData)
		{
			// Null is replaced by an empty list so that getCount and getView never see null. A
			// non-null list is kept by reference, so later changes to it show after
			// notifyDataSetChanged.
			this.listData = listData == null ? new ArrayList<DefaultElementDTO>() : listData;
		}

		@Override
		public int getCount()
		{
			return listData.size();
		}

		@Override
		public Object getItem(int position)
		{
			return listData.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Reuses the recycled cell view when one is given. Inflating with attachToRoot false
			// lets the GridView add the view itself.
			View view = convertView != null ? convertView : layoutInflater.inflate(itemResId, parent, false);
			final DefaultElementDTO dto = listData.get(position);
			// Either id may be absent from the item layout; a missing view is simply skipped.
			TextView tv = view.findViewById(textViewId);
			if(tv != null)
				tv.setText(dto.getText());
			ImageView iv = view.findViewById(imageViewId);
			if(iv != null)
				iv.setImageDrawable(dto.getIcon());
			// The listener is set again on every bind, so a recycled view always acts for the
			// element at its current position. An element with no action ignores clicks.
			view.setOnClickListener(v -> {
				if(dto.getAction() != null)
					dto.getAction().actionPerformed(dto.getItemData());
			});
			return view;
		}
	}

	private final GridView gridView;
	private final DefaultListAdapter gridViewAdapter;

	public SimpleGridView(Activity context, int mainLayoutResId, int gridViewId, int itemLayoutResId
			, int itemTextViewId, int itemImageViewId, ArrayList<DefaultElementDTO> listDatas)
	{
		super(context);
		// attachToRoot true makes the main layout's views children of this FrameLayout, so the
		// findViewById below can reach the grid.
		LayoutInflater.from(context).inflate(mainLayoutResId, this, true);
		this.gridView = findViewById(gridViewId);
		this.gridViewAdapter = createListAdapter(context, itemLayoutResId, itemTextViewId, itemImageViewId, listDatas);
		this.gridView.setAdapter(gridViewAdapter);
	}

	public DefaultListAdapter createListAdapter(Activity context, int itemLayoutResId, int itemTextViewId
			, int itemImageViewId, ArrayList<DefaultElementDTO> listDatas)
	{
		DefaultListAdapter adapter = new DefaultListAdapter(context, itemLayoutResId, itemTextViewId, itemImageViewId);
		adapter.setListData(listDatas);
		return adapter;
	}

	public GridView getGridView()
	{
		return gridView;
	}

	public DefaultListAdapter getGridViewAdapter()
	{
		return gridViewAdapter;
	}
}
