/*
 * Compound view that inflates the system-info chat item layout into itself and shows its text in
 * the mv_chatcontent TextView. Text given to the two-argument constructor is stored before
 * initView runs, so it is displayed at once.
 */
package com.renvovan.rainbowchat.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovan.rainbowchat.R;

public class TagItemLayout extends LinearLayout
{
	public TextView contentView;
	public String text;
	public TagItemLayout(Context context)
	{
		super(context);
		initView();
	}
	public TagItemLayout(Context context, String text)
	{
		super(context);
		this.text = text;
		initView();
	}
	public TagItemLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}
	public TagItemLayout(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		initView();
	}
	/**
	 * Inflates with attachToRoot true, then pushes any stored text into the view.
	 */
	public final void initView()
	{
		View container = LayoutInflater.from(this.getContext()).inflate(R.layout.chatting_list_item_systeminfo_item, this, true);
		this.contentView = (TextView)container.findViewById(R.id.mv_chatcontent);
		this.setText(this.text);
	}
	public String getText() {
		return text;
	}
	/**
	 * A null text is stored but not applied, so the view keeps its old text while getText returns
	 * null.
	 */
	public void setText(String text) {
		this.text = text;
		if(this.text != null && this.contentView != null)
		this.contentView.setText(this.text);
	}
}
