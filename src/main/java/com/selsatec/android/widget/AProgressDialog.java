/*
 * Loading dialog that inflates a layout with an image and a message text and applies the chosen
 * animation style. Both constructors end in initView. initView fills the view fields, loads an
 * animation only for normalStyle1, sets the content and centres the window. show then starts that
 * animation on the image, and setMessage changes the text after construction.
 */
package com.selsatec.android.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvovan.rainbowchat.R;

/**
 * 提醒对话框。
 */
public class AProgressDialog extends Dialog 
{
	public String message = null;
	public TextView tipTextView = null;
	public ImageView imageView = null;
	public Animation animation = null;
	public AnimStyle animStyle = null;
	
	/**
     * 加载动画样式的枚举.
     */
    public enum AnimStyle 
    {
    	   normalStyle1, colorFullStyle;
    	   
    	   public static AnimStyle[] getAllStyles() 
    	   {  
    	      return new AnimStyle[] {normalStyle1, colorFullStyle};  
       } 
    }  
	
	
	public AProgressDialog(Context context, String message)
	{
		// Defaults to normalStyle1, the only style that gets an animation.
		this(context, message, AnimStyle.normalStyle1);
	}
	
	public AProgressDialog(Context context, String message, AnimStyle animStyle)
	{
		super(context, R.style.widget_loading_dialog);
		
		this.message = message;
		this.animStyle = animStyle;
		
		initView();
	}
	
	public String getMessage()
	{
		return message;
	}
	
	public void initView()
	{
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View v = inflater.inflate(R.layout.widget_progress_dialog, null);	
		LinearLayout layout = (LinearLayout)v.findViewById(R.id.widget_progress_dialog_view);
		
		imageView = (ImageView)v.findViewById(R.id.widget_progress_dialog_img);
		tipTextView = (TextView)v.findViewById(R.id.widget_progress_dialog_tipTextView);	
		
		// For colorFullStyle the animation stays null, so show starts nothing.
		if(animStyle == AnimStyle.normalStyle1)
			animation = AnimationUtils.loadAnimation(getContext(), R.anim.widget_loading_big1);
		
		tipTextView.setText(message);
		
		// The inner LinearLayout becomes the content, filling the dialog on both axes.
		setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));		
		getWindow().getAttributes().gravity = Gravity.CENTER;
	}
	
	public void setMessage(String message)
	{
		this.message = message;
		// tipTextView is assigned during construction, so this can be called on any constructed
		// dialog.
		tipTextView.setText(message);
	}
	
	@Override
	public void show()
	{
		super.show();
		
		// 只有normalStyle1样式会加载动画
		if(animation != null)
			imageView.startAnimation(animation);
	}
}
