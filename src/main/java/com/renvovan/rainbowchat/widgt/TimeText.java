/*
 * Compound view that inflates the same system-info chat item layout as TagItemLayout and shows its
 * text in mv_chatcontent. Text passed to the two-argument constructor is set before initView, so
 * it shows immediately.
 */
package com.renvovan.rainbowchat.widgt;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovan.rainbowchat.R;

public class TimeText extends LinearLayout
{
	public TextView contentView;
	public String text;
	public TimeText(Context context)
	{
		super(context);
		initView();
	}
	public TimeText(Context context, String text)
	{
		super(context);
		this.text = text;
		initView();
	}
	public TimeText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}
	public TimeText(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		initView();
	}
	/**
	 * Attaches the inflated layout to this view, then applies any stored text.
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
	 * Null is stored but not applied, so the displayed text stays unchanged while getText returns
	 * null.
	 */
	public void setText(String text) {
		this.text = text;
		if(this.text != null && this.contentView != null)
		this.contentView.setText(this.text);
	}
}
