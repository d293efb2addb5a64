/*
 * Shows a short custom toast near the top of the screen: makeText() inflates a layout and sets the
 * icon and message from the toast type and the background from the background type, then show()
 * positions and displays it. Each call builds a fresh Toast and view; nothing is kept between
 * calls.
 */
package com.mt.jxf.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;

import com.welvarix.commonlibrary.utils.DensityUtil;
import com.mt.jxf.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Toast工具类显示成功或失败
 */

public class ToastPopView {

    public static final int TEXT = 0;//文字
    public static final int SUCCESS = 1;//成功
    public static final int FAIL = 2;//失败

    @IntDef({TEXT, SUCCESS, FAIL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastType {

    }

    public static final int GRADIENT_PURPLE = 10;//紫色渐变
    public static final int GRADIENT_BLUE = 11;//蓝色渐变

    @IntDef({GRADIENT_PURPLE, GRADIENT_BLUE})
    @Retention(RetentionPolicy.CLASS)
    public @interface BackgroundType {

    }

    public static void show(Context context, @ToastType int type, @BackgroundType int backgroundType, String msg) {
        Toast toast = makeText(context, type, backgroundType, msg);
        // Gravity TOP with a 50dp y offset, converted to pixels for this context, places the toast
        // 50dp below the top edge.
        toast.setGravity(Gravity.TOP, 0, DensityUtil.dp2px(context, 50));
        toast.show();
    }

    /**
     * @param context        上下文
     * @param type           类型
     * @param msg            显示的文字
     * @param backgroundType 背景颜色
     */
    private static Toast makeText(Context context, @ToastType int type, @BackgroundType int backgroundType, String msg) {
        // Inflated without a parent because the view is handed to the Toast rather than added to a
        // hierarchy.
        View layout = LayoutInflater.from(context).inflate(R.layout.top_toast_view, null);
        LinearLayout llRoot = layout.findViewById(R.id.top_toast_root_ll);
        ImageView ivIcon = layout.findViewById(R.id.top_toast_icon_iv);
        TextView tvMsg = layout.findViewById(R.id.top_toast_msg_tv);
        // TEXT hides the icon while SUCCESS and FAIL show their own; a type outside these three
        // matches no case, so neither the icon nor the message is set.
        switch (type) {
            case TEXT:
                ivIcon.setVisibility(View.GONE);
                tvMsg.setText(msg);
                break;
            case SUCCESS:
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.mipmap.top_toast_successful_icon);
                tvMsg.setText(msg);
                break;
            case FAIL:
                ivIcon.setVisibility(View.VISIBLE);
                ivIcon.setImageResource(R.mipmap.top_toast_unsuccessful_icon);
                tvMsg.setText(msg);
                break;
        }

        // Any other background value, 0 included, keeps the background defined in the layout.
        switch (backgroundType) {
            case GRADIENT_PURPLE: //紫色渐变背景
                llRoot.setBackgroundResource(R.drawable.gradient_rectangle_3dp_e246bd_a660ee_bg);
                break;
            case GRADIENT_BLUE: //蓝色渐变背景
                llRoot.setBackgroundResource(R.drawable.gradient_rectangle_3dp_91ca61_67caa7_bg);
                break;
            default:
                break;
        }


        // setView() makes this a custom-view toast that shows the inflated layout for the short
        // duration.
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        return toast;
    }
}
