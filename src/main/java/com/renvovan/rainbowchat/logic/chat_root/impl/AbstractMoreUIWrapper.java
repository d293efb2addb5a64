package com.renvovan.rainbowchat.logic.chat_root.impl;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.selsatec.android.widget.Action;
import com.selsatec.android.widget.SimpleGridView;
import com.renvovan.rainbowchat.R;

import java.util.ArrayList;

/**
 * The chat screen's "more" panel under the input box: a grid of extra functions (photo, camera,
 * file, …) that subclasses list in {@link #createChatFunctionsData()}. A tap on an entry hides the
 * panel and calls {@link #fireChatFunctionsAction(int)} with the entry's action id.
 */
public abstract class AbstractMoreUIWrapper
{
	protected final Activity parentActivity;
	/** Container the panel is shown in */
	protected final FrameLayout layoutbottomContent;
	/** Divider line shown together with the panel (may be null) */
	protected final View border;
	private SimpleGridView functionsView = null;

	public AbstractMoreUIWrapper(Activity context, FrameLayout layoutbottomContent, View border)
	{
		this.parentActivity = context;
		this.layoutbottomContent = layoutbottomContent;
		this.border = border;
		hide();
	}

	/** The entries of the grid, in display order. */
	public abstract ArrayList<SimpleGridView.DefaultElementDTO> createChatFunctionsData();

	/** Called when the entry with this action id was tapped. */
	public abstract void fireChatFunctionsAction(int actionId);

	/** The action of one entry: hides the panel, then reports the id. */
	public Action createChatFunctionsAction(Activity context, final int actionId)
	{
		return extra -> {
			hide();
			fireChatFunctionsAction(actionId);
		};
	}

	public Resources getResources()
	{
		return parentActivity.getResources();
	}

	public boolean isShowing()
	{
		return layoutbottomContent != null && layoutbottomContent.getVisibility() == View.VISIBLE;
	}

	public void show()
	{
		if (layoutbottomContent == null)
			return;
		if (functionsView == null) {
			functionsView = new SimpleGridView(parentActivity, R.layout.chatting_plus_functions_gridview, R.id.gridview
					, R.layout.widget_simple_gridview_item, R.id.widget_simple_gridview_item_textView
					, R.id.widget_simple_gridview_item_imageView, createChatFunctionsData());
			functionsView.getGridView().setOnItemClickListener((parent, view, position, id) -> {
				SimpleGridView.DefaultElementDTO e = (SimpleGridView.DefaultElementDTO) functionsView.getGridViewAdapter().getItem(position);
				if (e != null && e.getAction() != null)
					e.getAction().actionPerformed(null);
			});
		}
		if (functionsView.getParent() != layoutbottomContent) {
			layoutbottomContent.removeAllViews();
			layoutbottomContent.addView(functionsView);
		}
		layoutbottomContent.setVisibility(View.VISIBLE);
		if (border != null)
			border.setVisibility(View.VISIBLE);
	}

	public void hide()
	{
		if (layoutbottomContent != null)
			layoutbottomContent.setVisibility(View.GONE);
		if (border != null)
			border.setVisibility(View.GONE);
	}

	/** Shows the panel when hidden, hides it when shown (the "+" button beside the input box). */
	public void auto()
	{
		if (isShowing())
			hide();
		else
			show();
	}
}
