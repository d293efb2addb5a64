/*
 * Shows a swipeable guide with one full-screen image page per drawable in guidePageResIds, or in
 * guidePageResIdsCopy when revisiting, followed by a last page inflated from guide_lastloading and
 * a row of dots marking the current page. onCreate reads launchMode and isRevisit from the
 * starting intent, then builds the pages, then the dots, because each step depends on the one
 * before it. The guide can be left from the last page by a left fling, whose steps depend on
 * isRevisit, or by that page's button, whose steps depend on the launch mode. Leaving can record
 * the guide as seen in the first_pref preferences and open the login screen.
 */
package com.renvovan.rainbowchat.logic.more;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.selsatec.android.widget.BaseActivity;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.android.x.XToolKits;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.utils.IntentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 向用户显示的新功能展示滑动窗口的Activity实现。
 * <p>
 * 与其对应的布局文件请查看：app/src/main/res/layout/guide.xml
 * 
 */
public class HelpActivity extends BaseActivity implements OnPageChangeListener,
		OnTouchListener, OnGestureListener
{
	/** 启动模式：外部调用者只要finish()本Activity就行，返回主窗口的逻辑将由引用者自行处理！ */
	public final static int MODE_FINISH_ONLY = 0;
	/** 启动模式：外部调用者finish()本Activity后，会自行进入新版的主界面，外部调用者无需捕获本Activity的finish事件！ */
	public final static int MODE_ENTER_MAIN = 1;
	public final static String FINISH_LISTENER_KEY = "finishLinster";
	
	
	public ViewPager viewPager;
	public ViewPagerAdapter pagerAdapter;
	public GestureDetector gestureDetector;
	/** 每个page的View数组 */
	public List<View> pageViews;
	/** 底部小红点的图片数组 */
	public ImageView[] indicators;
	/** 记录当前选中位置 */
	public int currentPage;
	/**
	 * Three images plus the final inflated page give the pager four pages, indices 0 to 3.
	 */
	public int[] guidePageResIds = new int[] { R.drawable.help_one, R.drawable.help_two,
			R.drawable.help_three };
	public int[] guidePageResIdsCopy = new int[] { R.drawable.help_one, R.drawable.help_two,
			R.drawable.help_three };
	
	/**
	 * Overwritten in onCreate from the intent extras and copied into the adapter by initViews.
	 */
	public int launchMode = MODE_FINISH_ONLY;
	
	// 是否为再次查看本引导页：为true时不标记首次启动，也不进入登录界面
	public boolean isRevisit  = false;
	

	private void initViews()
	{
		// The detector calls this activity's gesture callbacks, and onTouch feeds it the pager's
		// touch events.
		gestureDetector = new GestureDetector(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		pageViews = new ArrayList<View>();
		// The activity passes pageViews to the adapter before filling it, so the adapter reads the
		// pages added below through the same list.
		pagerAdapter = new ViewPagerAdapter(pageViews, this);
		// The adapter keeps its own copy of the mode, which decides what the last page's button
		// does, so launchMode must already be set when this runs.
		pagerAdapter.mode = this.launchMode;
		
		DisplayMetrics d = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(d);
		
		int[] resArr = isRevisit?guidePageResIdsCopy:guidePageResIds;
		for (int tmpGuidePageRes : resArr)
		{
			LinearLayout layout = new LinearLayout(this);
			layout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			layout.setOrientation(LinearLayout.HORIZONTAL);
			
			ImageView img = new ImageView(this);
			img.setLayoutParams(lp);
			img.setImageResource(tmpGuidePageRes);
			img.setScaleType(ScaleType.FIT_XY);
			
			layout.addView(img);
			pageViews.add(layout);
		}

		// The last page comes from a layout rather than a bare ImageView so it can carry the start
		// button that the adapter wires in instantiateItem.
		View view = inflater.inflate(R.layout.guide_lastloading, null);
		pageViews.add(view);
		
		ImageView imgLast = pageViews.get(pageViews.size() - 1).findViewById(R.id.img_bg);
		imgLast.setImageResource(R.drawable.help_four);
		imgLast.setScaleType(ScaleType.FIT_XY);

		viewPager = findViewById(R.id.viewpager);
		viewPager.setAdapter(pagerAdapter);
		// Page changes drive the dots through onPageSelected, and raw touches go to the gesture
		// detector for the last-page fling.
		viewPager.setOnPageChangeListener(this);
		viewPager.setOnTouchListener(this);
	}

	/**
	 * 
	 * 使用圆点图片表示引导页面的当前位置。当前圆点的图片为：chatting_morefunc_pager_medium_indicator_selected_icon
	 * 被选中的圆点的图片为：chatting_morefunc_pager_medium_indicator_unselected_icon
	 * 
	 */
	public final void createIndicators()
	{
		LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.ll);
		// One dot per page, including the inflated last page, so four pages give four dots.
		indicators = new ImageView[this.pageViews.size()];
		for (int i = 0; i < this.pageViews.size(); i++)
		{
			ImageView imageView = new ImageView(this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER;
			// 设置指示小圆点之间的间隙
			imageView.setPadding(WidgetUtils.dip2px(this, 10f), WidgetUtils.dip2px(this, 2f), WidgetUtils.dip2px(this, 10f), WidgetUtils.dip2px(this, 2f));
			
			imageView.setClickable(true);
			// 设置圆点默认为选中状态还是非选中状态
			int dorRes = i == 0 ? R.drawable.chatting_morefunc_pager_medium_indicator_unselected_icon
					: R.drawable.chatting_morefunc_pager_medium_indicator_selected_icon;
			imageView.setImageResource(dorRes);
			imageView.setLayoutParams(layoutParams);

			linearLayout.addView(imageView);
			this.indicators[i] = imageView;
			this.indicators[i].setEnabled(true);
		}
		// currentPage starts at 0 to match the pager's first page; selectIndicator compares
		// against it.
		this.currentPage = 0;
		this.indicators[currentPage].setEnabled(false);
	}

	public final void selectIndicator(int position)
	{
		// Out-of-range positions and the current page are ignored, so repeated callbacks for the
		// same page change nothing. Otherwise the new and old dots swap drawables: moving from 1
		// to 2 marks dot 2 and unmarks dot 1.
		if (position < 0 || position > pageViews.size() - 1 || currentPage == position)
			return;

		// 底部小点图片设置
		indicators[position].setImageResource(R.drawable.chatting_morefunc_pager_medium_indicator_unselected_icon);
		indicators[currentPage].setImageResource(R.drawable.chatting_morefunc_pager_medium_indicator_selected_icon);

		this.currentPage = position;
	}

	public int getScreenWidth()
	{
		DisplayMetrics dm = new DisplayMetrics();
		// 获取屏幕信息
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	@Override
	public void onPageScrollStateChanged(int position)
	{
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		// Same exit steps as onFling: unless revisiting, mark the guide as seen and open login,
		// then finish.
		if (position == pageViews.size())
		{
			if (!isRevisit)
			{
				// 让引导页不再显示
				ViewPagerAdapter.markFirstLaunchDone(this);
				// 开启登陆屏
				Intent intent = IntentFactory.buildLogoutLoginIntent(this);
				startActivity(intent);
			}
			finish();
		}

	}
	
	/**
	 * 由系统自动调用哦哦！
	 */
	@Override
	public void onPageSelected(int arg0)
	{
		// Keeps currentPage in step with the pager, which onFling relies on to detect the last
		// page.
		selectIndicator(arg0);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// The window style is applied before super.onCreate and setContentView.
		XToolKits.applyWindowStyle(this, true);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);

		// 解析外部调用intent中的参数
		ArrayList args = IntentFactory.parseHelpExtras(getIntent());
		// parseHelpExtras must return the mode as an Integer at index 0 and the revisit flag as a
		// Boolean at index 1, or these casts fail.
		this.launchMode = (Integer)args.get(0);
		this.isRevisit = (Boolean)args.get(1);

		// initViews must run before createIndicators, which sizes the dots from pageViews.
		initViews();
		createIndicators();
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		// A left fling means the finger moved more than 50 pixels from right to left, for example
		// from x=300 to x=200, a distance of 100; the velocity only has to be nonzero.
		if (e1.getX() - e2.getX() > 50 && Math.abs(velocityX) > 0)
		{// 向左
			// 在最后一页继续向左滑动时结束本Activity
			if (currentPage == pageViews.size() - 1)
			{
				if (!isRevisit)
				{
					ViewPagerAdapter.markFirstLaunchDone(this);
					// 开启登陆屏
					Intent intent = IntentFactory.buildLogoutLoginIntent(this);
					startActivity(intent);
				}
				finish();
			}
		}
		else if (e2.getX() - e1.getX() > 50)
		{// 向右

		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e)
	{

	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2, float arg3)
	{
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e)
	{

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// The detector's result becomes the listener's result; returning false lets the ViewPager
		// handle the touch as well and keep paging.
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		return super.onTouchEvent(event);
	}

	public static class ViewPagerAdapter extends PagerAdapter
	{
		/**
		 * Name of the private preferences file that markFirstLaunchDone writes into.
		 */
		public static final String FIRST_PREF_NAME = "first_pref";
		
		public List<View> views;
		public Activity activity;
		
		/** 启动模式 */
		public int mode = MODE_FINISH_ONLY;

		public ViewPagerAdapter(List<View> views, Activity activity) {
			this.views = views;
			this.activity = activity;
		}
		
		public static void enterMain(ViewPagerAdapter p)
		{
			p.goToMainAndFinish();
		}

		public static void markFirstLaunchDone(Context ctx){
			//标记成一次性的 使用SharedPreferences将引导图标记为已读
			SharedPreferences prefs = ctx.
					getSharedPreferences(FIRST_PREF_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			// Stores isFirstIn as false; commit writes synchronously, before the callers go on to
			// startActivity and finish.
			editor.putBoolean("isFirstIn", false);
			editor.commit();
		}
		
		public final void goToMainAndFinish()
		{
			// 开启登陆屏
			Intent intent = IntentFactory.buildLogoutLoginIntent(activity);
			activity.startActivity(intent);
			activity.finish();
		}

		@Override
		public void destroyItem(View arg0, int arg1, Object arg2)
		{
			((ViewPager) arg0).removeView(views.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0)
		{
		}

		@Override
		public int getCount()
		{
			// A null list counts as zero pages.
			if (views != null)
			{
				return views.size();
			}
			return 0;
		}

		@Override
		public Object instantiateItem(final View arg0, int arg1)
		{
			((ViewPager) arg0).addView(views.get(arg1), 0);
			// Each page is added at index 0 of the pager. When the last page is created, its start
			// button is looked up through the pager, where that page has just been added.
			if (arg1 == (views.size() - 1))
			{
				Button mStartWeiboImageButton = arg0.findViewById(R.id.iv_start_weibo);
				mStartWeiboImageButton.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// MODE_ENTER_MAIN marks the guide as seen and opens login,
						// MODE_FINISH_ONLY only finishes, and any other mode value makes the
						// button do nothing.
						if(mode == MODE_ENTER_MAIN){
							// 把该引导页标记为已读
							markFirstLaunchDone(activity);
							// 进入登录界面
							enterMain(ViewPagerAdapter.this);
						}
						else if(mode == MODE_FINISH_ONLY)
						{
							activity.finish();
						}
					}
				});
			}
			// The page view itself is the key object, which is why isViewFromObject compares by
			// identity.
			return views.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1)
		{
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1)
		{

		}

		@Override
		public Parcelable saveState()
		{
			return null;
		}

		@Override
		public void startUpdate(View arg0)
		{

		}
	}
}
