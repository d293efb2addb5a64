/*
 * Forms the base of the gift panel wrappers. It holds the owning activity and the shared loading
 * flow. loadData starts three independent async tasks, one each for the catalogue, the backpack
 * and the score. Each uses an Observer that forwards its result to an abstract callback, and this
 * code fixes no order among their completions. createCheckedListener links a radio button to a
 * view's visibility and reports each change to onBindedViewChecked. Subclasses supply view lookup,
 * dismissal, score display and observer registration.
 */
package com.renvovan.rainbowchat.logic.chat_friend.gift;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;

import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftInPackageMeta;
import com.renvovan.rainbowchat.logic.chat_friend.gift.model.GiftsMeta;

import java.util.Observable;
import java.util.Observer;

public abstract class GiftsToolsUIWraperRoot 
{
	/** 用于记录所属的Activity对象，在本界面下主要用于各种Async处理用 */
	public Activity activity = null;
	

	/**
	 * 构造函数
	 * 
	 * @param parentActivity
	 */
	public GiftsToolsUIWraperRoot(Activity parentActivity) 
	{
		activity = parentActivity;
	}
	
	
	/**
	 * 子类用于获取所需的View对象，目的是让父类能直接找到所需的View对象而不用关心调用方。
	 * 
	 * @param id view的id
	 * @return id对应的view或null
	 */
	public abstract View findViewById(int id);

	/**
	 * 子类重载该方法以便在界面切换时做一些业务处理（比如切换到背包后需要显示“兑换”按钮而其它视图则不需要显示）。
	 * 
	 * @param bindedView 当前被Check的view
	 * @param isChecked true表示bindedView当前为被选中，否则为没被选中
	 */
	public void onBindedViewChecked(View bindedView, boolean isChecked) 
	{
	}
	
	/**
	 * 礼物数据载入成功后的回调处理逻辑。
	 * 
	 * @param meta
	 */
	public abstract void onGiftsLoaded(GiftsMeta meta);

	/**
	 * 礼物包中的礼物数据载入成功后的回调处理逻辑。
	 * 
	 * @param senceMeta
	 */
	public abstract void onPackageLoaded(GiftInPackageMeta senceMeta);
	
	/**
	 * 子类应实现该方法以便释放本界面的相关观察者。
	 */
	public abstract void unregisterObserver();

	/**
	 * 该方法乃上述unregisterObserver()的反面，用于注册观察者。
	 */
	public abstract void registerObserver();

	/** 子类应实现该方法以便进行积分更新显示. */
	public abstract void showScore(int score);

	
	/**
	 * 创建radio被Check时的listener：选中时显示传入的控件，取消选中时隐藏它。
	 * 
	 * @param view 被check时要显示（取消选择时隐藏）的控件
	 * @return
	 */
	public CompoundButton.OnCheckedChangeListener createCheckedListener(final View view)
	{
		// 创建“赠送”“领取”“背包”时的切换逻辑实例
		return new CompoundButton.OnCheckedChangeListener()
			{
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
				{
					// A checked radio shows its view and an unchecked one hides it. A RadioGroup
					// switch therefore fires twice, once for the old view and once for the new.
					if(isChecked)
						view.setVisibility(View.VISIBLE);
					else
						view.setVisibility(View.GONE);

					onBindedViewChecked(view, isChecked);
				}
			};
	}
	


	/**
	 * 子类应实现该方法以便关闭当前界面.
	 */
	public abstract void dismissPopup();
	
	
	
	/**
	 * 当前礼物面板的数据加载操作（比如打开礼物面板时的数据加载）.
	 * 
	 * @param meta 起始时可以是未加载数据的实例
	 * @param giftInPackageMeta 起始时可以是未加载数据的实例
	 */
	public void loadData(GiftsMeta meta, GiftInPackageMeta giftInPackageMeta)
	{
		// A null meta skips its own load but does not stop the others. The score is always
		// queried.
		this.loadGifts(meta);
		this.loadPackage(giftInPackageMeta);
		this.queryScore();
	}

	
	/**
	 * 异步查询个人的积分.
	 */
	public void queryScore()
	{
		GiftsProvider.QueryScoreAsyncTask task = new GiftsProvider.QueryScoreAsyncTask(activity,  new Observer()
		{
			@Override
			public void update(Observable observable, Object data)
			{
				// QueryScoreAsyncTask delivers the score as an Integer, so this unboxing cast
				// matches what it sends.
				int score = (Integer)data;
				showScore(score);
			}
		});
		task.execute();
	}

	
	/**
	 * 异步加载礼物包的数据.
	 * 
	 * @param giftInPackageMeta
	 */
	public void loadPackage(GiftInPackageMeta giftInPackageMeta)
	{
		// 礼物包Meta数据load
		if(giftInPackageMeta != null)
		{
			GiftsProvider.LoadGiftInPackageMetaAsyncTask task = new GiftsProvider.LoadGiftInPackageMetaAsyncTask(activity);
			// The meta and observer are passed in this order because the task's doInBackground
			// only proceeds when it receives exactly these two parameters.
			task.execute(giftInPackageMeta , new Observer()
			{
				// 当背包里的所有礼物的数据准备好后回调至此
				public void update(Observable observable, Object data)
				{
					GiftInPackageMeta senceMeta = (GiftInPackageMeta)data;
					onPackageLoaded(senceMeta);
				}
			});
		}
	}

	
	/**
	 * 异步加载礼物的数据.
	 * 
	 * @param meta
	 */
	public void loadGifts(GiftsMeta meta)
	{
		// 礼物Meta主体数据load
		if(meta != null)
		{
			GiftsProvider.LoadGiftsMetaAsyncTask task = new GiftsProvider.LoadGiftsMetaAsyncTask(activity);
			// Same two-parameter contract as loadPackage; the observer forwards the loaded meta to
			// onGiftsLoaded.
			task.execute(meta, new Observer()
			{
				// 当全部礼物的数据好后会回调至此
				public void update(Observable observable, Object data)
				{
					GiftsMeta giftsMeta = (GiftsMeta)data;
					onGiftsLoaded(giftsMeta);
				}
			});
		}
	}
}
