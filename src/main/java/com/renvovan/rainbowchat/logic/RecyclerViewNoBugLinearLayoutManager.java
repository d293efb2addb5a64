package com.renvovan.rainbowchat.logic;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovan.rainbowchat.utils.Logger;

/**
 * LinearLayoutManager that survives the "Inconsistency detected" IndexOutOfBoundsException
 * RecyclerView throws when the adapter's data changes between a notify and the next layout: that
 * layout pass is dropped and the next one draws the current data.
 */
public class RecyclerViewNoBugLinearLayoutManager extends LinearLayoutManager
{
	public RecyclerViewNoBugLinearLayoutManager(Context context)
	{
		super(context);
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
	{
		try {
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			Logger.warn("RecyclerViewNoBugLinearLayoutManager", e.getMessage());
		}
	}
}
