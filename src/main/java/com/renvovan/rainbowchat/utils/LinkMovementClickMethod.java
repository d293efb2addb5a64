/*
 * Makes clickable spans in a TextView fire only on a quick tap: a span's onClick runs only when
 * the finger lifts less than CLICK_TIMEOUT_MS after the last press. onTouchEvent maps the touch
 * point to a character offset, stores the press time in lastDownTime on ACTION_DOWN, and compares
 * against it on ACTION_UP. getSharedInstance hands out one reusable instance, so every widget
 * using it shares the same lastDownTime.
 */
package com.renvovan.rainbowchat.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 只在按下后 CLICK_TIMEOUT_MS 毫秒内抬起时才响应 ClickableSpan 点击事件的 MovementMethod。
 */
public class LinkMovementClickMethod extends LinkMovementMethod{  
    
    public static LinkMovementClickMethod sharedInstance;
    
    // 按下与抬起之间被视为“点击”的最大间隔（毫秒）
    public final static long CLICK_TIMEOUT_MS = 200L;
    /**
     * Zero until the first ACTION_DOWN; overwritten by every press on any widget using this
     * instance.
     */
    public long lastDownTime = 0;
    
    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static LinkMovementClickMethod getSharedInstance(){
        if (sharedInstance==null)  
            sharedInstance = new LinkMovementClickMethod();  
        return sharedInstance;  
    }
  
    @Override  
    public boolean onTouchEvent(TextView widget, Spannable buffer,  
            MotionEvent event) {
    	int action = event.getAction(); 
    	if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
   
            // Converts view coordinates to layout coordinates: remove padding, then add scroll.
            // E.g. a tap at x=50 with 10px total left padding and scrollX=0 becomes layout x=40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
   
            x += widget.getScrollX();
            y += widget.getScrollY();
   
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
    		ClickableSpan[] spans = buffer.getSpans(off, off,  
                    ClickableSpan.class);

    		// down事件时，记录按下时刻
            if(action == MotionEvent.ACTION_DOWN){
            	lastDownTime = System.currentTimeMillis();
            }

    		// A span under the touch point consumes the event; with no span the selection is
    		// cleared and false leaves the event to other handling.
    		if (spans.length != 0) {
	    		// On ACTION_DOWN the span's text range is selected, which highlights it while
	    		// pressed.
	    		if (action == MotionEvent.ACTION_UP) {
                	// 只有在按下后CLICK_TIMEOUT_MS毫秒内抬起的才视为点击
                	if(System.currentTimeMillis() - lastDownTime < CLICK_TIMEOUT_MS){
                		Logger.verbose("TTTTT", "响应了spanclick事件");  
        				spans[0].onClick(widget);
                	}
	    		} else  
	    			Selection.setSelection(buffer, buffer  
	                                    .getSpanStart(spans[0]), buffer  
	                                    .getSpanEnd(spans[0]));  
	    		return true;  
    		} else {  
    			Selection.removeSelection(buffer);
    		}  
    	}
    	 
    	return false;
    }
}
