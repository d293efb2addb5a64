/*
 * Wraps a caller-given layout that holds a ViewPager and an indicator container, and pages through
 * a list of views set by putDatas. putDatas replaces both lists, re-adds the indicators that are
 * Views into the container and installs a new PagerAdapter that reads the views field. A
 * page-change listener registered in the constructor and the first call in putDatas both go
 * through selectIndicator. As a result, the indicator at the current position is marked selected
 * and the others are cleared.
 */
package com.selsatec.android.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * 分页显示一组View的控件：主布局中含一个ViewPager（pager_res_id）和一排页码指示器的容器
 * （indicator_parent_res_id），翻页时当前页的指示器被置为选中。
 */
public class SimpleViewPager extends LinearLayout
{
	/** 页码指示器 */
	public interface PaggerIndicator
	{
		void setIndicatorSelected(boolean selected);
	}

	/** An image used as a page indicator; subclasses choose its pictures. */
	public abstract static class DefaultPaggerIndicatorImageView extends ImageView implements PaggerIndicator
	{
		public DefaultPaggerIndicatorImageView(Context context)
		{
			super(context);
			// Five pixels of padding on each side space neighbouring indicators apart.
			setPadding(5, 5, 5, 5);
		}
	}

	/** The inflated main layout. */
	protected View mLayoutInflater;
	protected ViewPager viewPager;
	protected ViewGroup indicatorParent;
	protected ArrayList<View> views = new ArrayList<View>();
	protected ArrayList<PaggerIndicator> indicators = new ArrayList<PaggerIndicator>();

	public SimpleViewPager(Activity context, int main_layout_res_id, int indicator_parent_res_id, int pager_res_id)
	{
		super(context);
		// The layout is inflated without attaching, then added with MATCH_PARENT in both
		// directions, so it fills this LinearLayout.
		mLayoutInflater = LayoutInflater.from(context).inflate(main_layout_res_id, this, false);
		addView(mLayoutInflater, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		viewPager = (ViewPager) mLayoutInflater.findViewById(pager_res_id);
		indicatorParent = (ViewGroup) mLayoutInflater.findViewById(indicator_parent_res_id);
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				selectIndicator(position);
			}
		});
	}

	/** Shows these pages (one indicator each), opening on the first. */
	public void putDatas(ArrayList<View> views, ArrayList<PaggerIndicator> indicators)
	{
		this.views = views;
		this.indicators = indicators;
		indicatorParent.removeAllViews();
		for (PaggerIndicator i : indicators)
		{
			// Indicators that are not Views are still updated by selectIndicator, but they are not
			// shown in the container.
			if (i instanceof View)
				indicatorParent.addView((View) i);
		}
		viewPager.setAdapter(new PagerAdapter()
		{
			@Override
			public int getCount()
			{
				return SimpleViewPager.this.views.size();
			}

			@Override
			public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
			{
				// Pages are the views themselves, so instantiateItem returns the view and the key
				// comparison is by identity.
				return view == object;
			}

			@NonNull
			@Override
			public Object instantiateItem(@NonNull ViewGroup container, int position)
			{
				View v = SimpleViewPager.this.views.get(position);
				// A view can have only one parent, so each page view must be free of any other
				// parent when the pager creates it.
				container.addView(v);
				return v;
			}

			@Override
			public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
			{
				container.removeView((View) object);
			}
		});
		// Marks the first indicator to match the pager, which opens on page 0 after a new adapter.
		selectIndicator(0);
	}

	public ArrayList<View> getViews()
	{
		return views;
	}

	public ViewPager getViewPager()
	{
		return viewPager;
	}

	private void selectIndicator(int position)
	{
		// A position past the end of indicators leaves none selected, and an indicator with no
		// page is never selected.
		for (int i = 0; i < indicators.size(); i++)
			indicators.get(i).setIndicatorSelected(i == position);
	}
}
