/*
 * Base fragment that builds its view in onCreateView through subclass hooks, then runs a
 * background initialisation step and reports back on the main thread. onCreateView calls
 * inflaterView, initData and initWidget in that order. It then starts a thread that runs
 * initDataFromThread and sends WHICH_MSG to the handler. The handler fetches the callback created
 * in initDataFromThread, whose onSuccess calls threadDataInited. Clicks on views bound through
 * bindView with a listener reach onClick and then widgetClick.
 */
package com.selsatec.android.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.lang.ref.SoftReference;

/**
 * 封装Fragment类的公有操作。使用统一的接口进行调用。建议此抽象类供其它使用Fragment的类继承。
 *
 */
public abstract class AFragment extends Fragment implements View.OnClickListener
{
	/** 子线程数据初始化完成后发给handler的消息标识 */
	public static final int WHICH_MSG = 233864;
	
	/**
	 * The handler uses the looper of the thread that constructs the fragment, so messages are
	 * handled on the main thread when the fragment is created there.
	 */
	private AFragmentHandle threadHandle = new AFragmentHandle(this);
	/**
	 * Written on the background thread by initDataFromThread and read by the handler once
	 * WHICH_MSG arrives.
	 */
	private ThreadDataCallBack callback;
	
	// Fragment的根View
	protected View fragmentRootView;
	
	public abstract View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
	
	/**
	 * 初始化数据。这里是在主线程中进行。
	 * 所以：<b>不要有任何对view有耗时的行为</b>.
	 */
	public void initData()
	{
		
	}
	
	/**
	 * 初始化界面上的对象，findViewById，Gallery，ListView以及注册事件都应该
	 * 在这里进行。
	 * @param parentView 在哪个view中findViewById。
	 */
	public void initWidget(View parentView)
	{
		
	}
	
	/**
	 * 封装了一个父类的handle对象
	 *
	 */
	 public static class AFragmentHandle extends Handler
	 {
		 /**
		  * A soft reference keeps the handler from holding the fragment strongly; once it is
		  * cleared, WHICH_MSG is ignored.
		  */
		 public final SoftReference<AFragment> fragmentRef;
		 
		 public AFragmentHandle(AFragment fragment)
		 {
			 this.fragmentRef = new SoftReference<AFragment>(fragment);
		 }
		 
		 @Override
		 public void handleMessage(Message msg) 
		 {
			 final AFragment fragment = fragmentRef.get();
			 switch (msg.what)
			 {
			 	case WHICH_MSG:
			 	{
			 		if(fragment != null)
			 		{
			 			// The callback read here was assigned in initDataFromThread before the
			 			// message was sent.
			 			AFragment.getCallback(fragment).onSuccess();
			 		}
			 	}
			 	break;
			 	default:
			 		break;
			 }
		 }
	 }
	 
	 public interface ThreadDataCallBack
	 {
		 /**
		  * 通知数据线程从线程中获取数据正确的回调函数
		  */
		 public void onSuccess();
	 }
	 
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	 {
		 // The root view must be set first, because initWidget and both bindView methods look up
		 // views inside it.
		 fragmentRootView = inflaterView(inflater, container, savedInstanceState);
		 initData();
		 initWidget(fragmentRootView);
		 
		 // The thread starts only after initData and initWidget have returned, so background work
		 // runs once the views exist.
		 new Thread(new Runnable() {
			@Override
			public void run() {
				initDataFromThread();
				// Sent after initDataFromThread returns, so the callback field is already assigned
				// when handleMessage reads it.
				getThreadHandle(AFragment.this).sendEmptyMessage(WHICH_MSG);
			}
		}).start();
			
		 return fragmentRootView;
	 } 
	 
	 /**
	  * 在{@link #initData}和{@link #initWidget}执行完毕之后，于子线程中被调用。
	  */
	 public void initDataFromThread() 
	 {
		 // 数据初始化完成后由handler在主线程中回调threadDataInited()
		 callback = new ThreadDataCallBack() {
			@Override
			public void onSuccess() 
			{
				threadDataInited();
			}
		};
	 }
	 public void threadDataInited(){}
	 
	public static ThreadDataCallBack getCallback(AFragment aFragment)
	{
	    return aFragment.callback;
	}
	 
	public static AFragmentHandle getThreadHandle(AFragment aFragment)
	{
	    return aFragment.threadHandle;
	}
	
	 /**
	  * 控件点击事件的统一入口。
	  * @param view 监听的控件
	  */	
	 public void widgetClick(View view){}
   
	 /**
	  * 供子类使用的、快捷的findViewById，省得每次都需要类型转换。
	  * @param resId 控件的资源id
	  */
	 @SuppressWarnings("unchecked")
	 public <T extends View> T bindView(int resId)
	 {
		 // The cast is unchecked: a wrong T fails with ClassCastException at the caller's
		 // assignment, and an id not in the root view yields null.
		 return (T) fragmentRootView.findViewById(resId);
	 }

	 /**
	  * 供子类使用的、快捷的findViewById，省得每次都需要类型转换。 <br>
	  * 标识的OnClickListener实例为本类。
	  * @param resId 控件的资源id
	  * @param withClickListener 是否同时给相应的控件加上点击事件实例
	  */
	 @SuppressWarnings("unchecked")
	 public <T extends View> T bindView(int resId, boolean withClickListener)
	 {
		 final View v = fragmentRootView.findViewById(resId);
		 if(withClickListener)
		 {
			 // If the id is not found, v is null and this call throws.
			 v.setOnClickListener(this);
		 }
		 return (T) v;
	 }
	
	 public void onChange()
	 {}
	 
	 @Override
	public void onClick(View v) 
	{
		widgetClick(v);
	}
}
