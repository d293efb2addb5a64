package com.selsatec.android.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.utils.Logger;

/**
 * A  Singleton implements that Toast utility. It can prevent duplicate toast while 
 * user click interactive buttons.
 * <p>
 * USAGE EXAMPLE:<br>
 * 
 *  UnDuplicateToast.show(this, "Hello where 123456 123456 123456 123456"+"\n"+"123 hello bright be here :-)");
 */
public class UnDuplicateToast { 

    /** The shared toast utility. */
	public static Toast sharedToast;
	 
	
	/**
	 * allTypes() builds a new array on every call.
	 */
	public enum ToastType
	{
		NONE,
		OK,
		INFO,
		WARN,
		ERROR;
		
		public static ToastType[] allTypes() {
			return new ToastType[] {
					NONE, OK, INFO, WARN, ERROR
			};
		}
	};
	
	/**
	 * One bit per type. Because the bits are distinct, the sum in enabledFlags equals their OR.
	 * For example, FLAG_OK + FLAG_ERROR = 18 enables only those two.
	 */
	public static final int FLAG_NONE 	= 1;	// 00001
	public static final int FLAG_OK 	= 1<<1;	// 00010
	public static final int FLAG_INFO 	= 1<<2;	// 00100
	public static final int FLAG_WARN 	= 1<<3;	// 01000
	public static final int FLAG_ERROR 	= 1<<4;	// 10000

	/** 将上面定义的每个标识的整数相加即可得出需要显示的类型。(默认启用并显示全部类型) */
	public static int enabledFlags 		= FLAG_NONE + FLAG_OK+ FLAG_INFO+ FLAG_WARN+ FLAG_ERROR;
	 
	/**
	 * Show a toast.
	 *
	 * @param context
	 *            Context
	 * @param text
	 *            Text to be shown.
	 * @return Toast object.
	 */ 
	public static Toast show(Context context, CharSequence text) {
		return showShortWithType(context, text, ToastType.NONE);
	}
	
	/**
	 * Show a toast.
	 *
	 * @param context
	 *            Context
	 * @param text
	 *            Text to be shown.
	 * @param duration
	 *            How long to display the message. Either 0 or 1
	 * @return Toast object.
	 */
	public static Toast showToast(Context context, CharSequence text, int duration, ToastType t) {
		// For a type whose bit is cleared, the text goes to Logger, and a new Toast is returned
		// without being shown. The shared toast is left untouched.
		if(t == ToastType.NONE && (enabledFlags & UnDuplicateToast.FLAG_NONE) != UnDuplicateToast.FLAG_NONE) {
			Logger.debug("showToast", ""+text);
			return Toast.makeText(context, text+"", duration);
		}
		if(t == ToastType.OK && (enabledFlags & UnDuplicateToast.FLAG_OK) != UnDuplicateToast.FLAG_OK) {
			Logger.debug("showToast", ""+text);
			return Toast.makeText(context, text+"", duration);
		}
		if(t == ToastType.INFO && (enabledFlags & UnDuplicateToast.FLAG_INFO) != UnDuplicateToast.FLAG_INFO) {
			Logger.debug("showToast", ""+text);
			return Toast.makeText(context, text+"", duration);
		}
		if(t == ToastType.WARN && (enabledFlags & UnDuplicateToast.FLAG_WARN) != UnDuplicateToast.FLAG_WARN) {
			Logger.error("showToast", ""+text);
			return Toast.makeText(context, text+"", duration);
		}
		if(t == ToastType.ERROR && (enabledFlags & UnDuplicateToast.FLAG_ERROR) != UnDuplicateToast.FLAG_ERROR) {
			Logger.debug("showToast", ""+text);
			return Toast.makeText(context, text+"", duration);
		}
		
        // One toast is reused, so rapid calls replace the text instead of queueing toasts. The
        // icon, horizontal layout and centre gravity are set only on first creation, using the
        // application context. Later calls change only the text.
        if (sharedToast == null)
        {
        	sharedToast = Toast.makeText(context.getApplicationContext(), text, duration);
        	
			LinearLayout view = ((LinearLayout)sharedToast.getView());
			if (view != null)
			{
				view.setOrientation(LinearLayout.HORIZONTAL);
				ImageView img = new ImageView(context.getApplicationContext());
				img.setImageResource(R.drawable.widget_unduplitoast_icon);
				view.addView(img, 0);
			}

			sharedToast.setGravity(Gravity.CENTER, 0, 0);
        }
        else
        {
        	sharedToast.setText(text);
        }

		sharedToast.setDuration(duration);
		
		// The background is reset on every call, because the shared toast may still carry the
		// previous type's style. It is set only when the toast has a view.
		View v = (LinearLayout) sharedToast.getView();
		if(v != null)
		{
			int bgResId = R.drawable.widget_unduplitoast_icon_none_bg; 
			switch (t)
			{
				case OK:
					bgResId = R.drawable.widget_unduplitoast_icon_ok_bg; 
					break;
	
				case INFO:
					bgResId = R.drawable.widget_unduplitoast_icon_info_bg; 
					break;
					
				case WARN:
					bgResId = R.drawable.widget_unduplitoast_icon_warn_bg; 
					break;
					
				case ERROR:
					bgResId = R.drawable.widget_unduplitoast_icon_error_bg; 
					break;
					
				default:
					break;
			}
			v.setBackgroundResource(bgResId);
		}

		sharedToast.show();

		return sharedToast;
	}
	
	/**
	 * Show a toast lasts LENGTH_SHORT.
	 * 
	 * @param context
	 *            Context
	 * @param text
	 *            Text to be shown.
	 * @param t
	 *            Indicate the type of this toast. Used to show different style
	 *            to get peoples attention.
	 * @return Toast object.
	 */
	public static Toast showShortWithType(Context context, CharSequence text, ToastType t) {
		return showToast(context, text, Toast.LENGTH_SHORT, t);
	}

	/**
	 * Show a toast lasts LENGTH_LONG.
	 *
	 * @param context
	 *            Context
	 * @param text
	 *            Text to be shown.
	 * @return Toast object.
	 */
	public static Toast showLong(Context context, CharSequence text) {
		return showLongWithType(context, text, ToastType.NONE);
	}
	
	/**
	 * Show a toast lasts LENGTH_LONG.
	 * 
	 * @param context
	 *            Context
	 * @param text
	 *            Text to be shown.
	 * @param t
	 *            Indicate the type of this toast. Used to show different style
	 *            to get peoples attention.
	 * @return Toast object.
	 */
	public static Toast showLongWithType(Context context, CharSequence text, ToastType t) {
		return showToast(context, text, Toast.LENGTH_LONG, t);
	}
}
