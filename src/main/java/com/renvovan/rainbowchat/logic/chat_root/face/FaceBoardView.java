/*
 * A LinearLayout that shows or hides an emoji input panel under the chat input box. When inflation
 * finishes, it registers as a soft-keyboard listener on the activity's decor view and adds an
 * EmojiPageFragment into the panel container. Several public methods forward to that fragment.
 * Click listeners from getFunctionBtnListener switch between the keyboard and the panel, and an
 * opening keyboard hides the panel. The host must be a FragmentActivity and should call setInputEt
 * and setOnToolBoxListener before use.
 */
package com.renvovan.rainbowchat.logic.chat_root.face;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.selsatec.android.ToolKits;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.chat_root.model.FaceEntity;
import com.renvovan.rainbowchat.m.YYIMManager;
import com.renvovan.rainbowchat.utils.PreferencesToolkits;
import com.renvovan.rainbowchat.utils.SoftKeyboardStateHelper;

/**
 * 聊天信息多媒体输入面板。
 */
public class FaceBoardView extends LinearLayout implements SoftKeyboardStateHelper.SoftKeyboardStateListener
{
	/** 0:隐藏，1：emoji */
    public static final int LAYOUT_TYPE_HIDE = 0;
    public static final int LAYOUT_TYPE_FACE = 1;
    
    /**
     * Holds which panel was last chosen; only LAYOUT_TYPE_FACE makes hideLayout notify the
     * listener.
     */
    private int layoutType = LAYOUT_TYPE_HIDE;
    
	private Context context;
	private EditText inputET;
	private LinearLayout mRlFace;
	private EmojiPageFragment emojiPageFragment;
	private OnToolBoxListener mFaceListener;

    /**
     * 创建board时所外提的事件监听接口类实例对象
     * @see #setOnToolBoxListener(OnToolBoxListener)
     */
    public interface OnToolBoxListener
    {
        public void onShowFace();
        public void onHideFace();
    }
    
	public FaceBoardView(Context context) {
		this(context, null);
	}

	public FaceBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}

	public FaceBoardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init(context);
	}

	// override some method

	@Override
	public void onSoftKeyboardOpened(int keyboardHeightInPx)
	{
		// Closes the panel when the keyboard opens, so it does not stay open under the keyboard.
		hideLayout();		
	}

	@Override
	public void onSoftKeyboardClosed()
	{
	}
	
	@Override
	public void onFinishInflate()
	{
		super.onFinishInflate();
		
		// mRlFace and emojiPageFragment stay null until this runs, so isShow, hideLayout and the
		// forwarding methods must not be called before inflation finishes.
		addKeyboardStateListener();
		
		initWidget();
	}
	
	
	// public method
	
	
	/**
	 * 拍照或从手机相册选择照片的动作完成后被回调的方法。
	 */
	public void setOnImgResult(Intent data, boolean isGroup){
		if(emojiPageFragment != null)
			emojiPageFragment.setOnImgResult(data, isGroup);
	}

	/**
	 * 自定义表情刷新
	 */
	public void refreshColFace(){
		// Reloads custom faces only when the user preference "optFace-manager" is the string
		// "true".
		if("true".equals(PreferencesToolkits.getUserString(YYIMManager.getAppContext(), "optFace-manager", ""))){
			emojiPageFragment.getFaceImgList();
		}
	}

	public void setIsGroup(boolean isGroup){
		if(emojiPageFragment != null){
			emojiPageFragment.setGroup(isGroup);
		}
	}

	public void setOnOperationListener(FaceBoardView.FaceOnOperationListener onOperationListener) {
		emojiPageFragment.setOnOperationListener(onOperationListener);
	}
	
	/**
	 * 将工具按钮的触发事件绑定出来，让使用者处理自己的相应回调逻辑。
	 */
	public OnClickListener getFunctionBtnListener(final int which)
	{
	    return new OnClickListener()
        {			
			@Override
			public void onClick(View v)
			{
                // Clicking the button of the panel already showing switches back to the keyboard;
                // any other case hides the keyboard, records which, shows the panel and focuses
                // the input box.
                if (isShow() && which == FaceBoardView.this.layoutType)
                {
                    FaceBoardView.this.hideLayout();
                    // showKeyboard
                    ToolKits.showInputMethod((Activity)context, inputET);
                }
                else
                {
                    // hideKeyboard
                    ToolKits.hideInputMethod((Activity)context, inputET);
                    // change_to_new_layout
                    FaceBoardView.this.changeLayout(which);
                    FaceBoardView.this.showLayout();
                    // 保证输入框获取到焦点
                    inputET.requestFocus();                    
                }
			}
		};
	}
    
	/**
	 * 隐藏功能区块面板。
	 */
    public  void hideLayout()
    {
		if (isShow())
		{
			mRlFace.setVisibility(View.GONE);
			
			// mFaceListener must be set by now, as it is called without a null check.
			if (layoutType == LAYOUT_TYPE_FACE)
				mFaceListener.onHideFace();
		}
    }
    
    
	/**
	 * 只用于隐藏表情布局，不执行其他操作
	 */
	public void hideEmojiSettingLayout(){
		if(emojiPageFragment != null){
			emojiPageFragment.hideEmojiSettingLayout();
		}
	}

	/**
	 * 当前多媒体信息面板是否显示中的标识。
	 *
	 * @return true表示显示，否则未显示。
	 */
	public boolean isShow()
	{
		return mRlFace.getVisibility() == View.VISIBLE;
	}
	
    
    
	// private method
	
	private void init(Context context)
	{
		this.context = context;
		
		// Inflates the panel layout and adds it as this view's child.
		addView(View.inflate(context, R.layout.chatting_face_mainboard_view, null));		
	}
    
	/**
	 * inputET即为底部的输入的edittext实例，由调用的Activity找到该
	 * 对象并交由本对象持有并使用。
	 */
	public void setInputEt(EditText iET){
		this.inputET = iET;
	}

	private void addKeyboardStateListener()
    {
		// hook软键盘状态监听
		final View activityRootView = ((Activity)getContext()).getWindow().getDecorView();
        // The helper watches the decor view, so the context must be an Activity.
        SoftKeyboardStateHelper soundKeyboardStateHelper = new SoftKeyboardStateHelper(activityRootView);
        soundKeyboardStateHelper.addListener(this);
    }

	private void initWidget()
	{
		mRlFace = ((LinearLayout) findViewById(R.id.toolbox_layout_face));
		// commit() adds the fragment asynchronously, so it may not be attached yet when this
		// returns; the context must be a FragmentActivity.
		FragmentTransaction tran = ((FragmentActivity) context).getSupportFragmentManager().beginTransaction();
		emojiPageFragment = new EmojiPageFragment();
		
		tran.add(R.id.toolbox_layout_face, emojiPageFragment);
		tran.commit();
	}

    private void changeLayout(int which)
    {
		layoutType = which;
	}
    
    public void setOnToolBoxListener(FaceBoardView.OnToolBoxListener listener){
		this.mFaceListener = listener;
	}

    /**
     * Hides the keyboard, then posts the visibility change 50 ms later; unlike hideLayout, it
     * checks mFaceListener for null.
     */
    public void showLayout()
    {
        // hideKeyboard
        ToolKits.hideInputMethod((Activity)this.context, inputET);

        // 延迟显示
        mRlFace.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				mRlFace.setVisibility(View.VISIBLE);
				if(mFaceListener != null)
					mFaceListener.onShowFace();
			}
		}, 50);
    }

    /**
     * Implemented by the host to receive backspace and face selections, handed to the fragment
     * through setOnOperationListener.
     */
    public interface FaceOnOperationListener{
    	void selectedBackSpaceInIEmoji();
		void selectedIEmoji(FaceEntity entity);
	}
}
