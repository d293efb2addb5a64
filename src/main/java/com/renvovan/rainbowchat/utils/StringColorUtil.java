/*
 * Builds a SpannableStringBuilder with foreground color spans over parts of a string. Each of the
 * three coloring methods starts a new spannable from the whole string, stores it in the shared
 * field and returns this for chaining. They return null when the input gives nothing to color.
 * getSpannable then hands out the latest stored result.
 */
package com.renvovan.rainbowchat.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.HashMap;
import java.util.List;

//使部分字符串显示不同的颜色
public class StringColorUtil {
    public Context context;
    public SpannableStringBuilder spannable;
    
    public StringColorUtil(Context context) {
        this.context = context;
    }
    
    /**
     * color is a color resource id resolved through context. Only the first occurrence of keyStr
     * gets it, so key "bc" in "abcabc" spans 1..3. INCLUSIVE_INCLUSIVE lets text typed at either
     * edge pick up the color. Because of the null return, callers must check the result before
     * chaining getSpannable.
     */
    public StringColorUtil colorKeyString(String wholeStr, String keyStr, int color) {
        
        if (!TextUtils.isEmpty(wholeStr) &&
                !TextUtils.isEmpty(keyStr) &&
                wholeStr.contains(keyStr)) {
            
            
            int start = wholeStr.indexOf(keyStr);
            int end = keyStr.length()  + start;
            spannable = new SpannableStringBuilder(wholeStr);
            ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(color));
            spannable.setSpan(span,start, end,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return this;
        } else {
            return null;
        }
    }
    //多个关键字，每个KeyStringInfo给出位置和颜色
    public StringColorUtil colorKeyStrings(String wholeStr, List<KeyStringInfo> keyStringInfos) {
        
        if (!TextUtils.isEmpty(wholeStr)) {
            spannable = new SpannableStringBuilder(wholeStr);
            
            // Ranges come as given positions and are not searched for. An invalid range is skipped
            // without stopping the loop.
            for (KeyStringInfo keyStringInfo : keyStringInfos) {
                int start = keyStringInfo.getStart();
                int end = keyStringInfo.getEnd();
                
                // A range is applied only when 0 <= start <= end <= length. For "hello", a range of
                // 0..5 colors "hello", while 0..4 colors "hell".
                if (start >= 0 && end <= wholeStr.length() && start <= end) {
                    ForegroundColorSpan span = new ForegroundColorSpan(context.getResources().getColor(keyStringInfo.getColor3()));
                    spannable.setSpan(span,start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//第二个参数不包含，
                }
            }
            
        } else {
            return null;
        }
        return this;
        
    }
    
    public SpannableStringBuilder getSpannable() {
        // Null until a coloring call has succeeded. A failed call returns early and leaves the
        // previous result in place.
        if (spannable != null)
            return spannable;
        return null;
    }
    
    public  StringColorUtil  colorMapKeys (String string, HashMap keyStringsMap){
        if (!TextUtils.isEmpty(string)) {
            spannable  =  new SpannableStringBuilder(string );
            // Only the map's keys are used and its values are ignored. Every key gets the same
            // fixed color, and each key colors only its first occurrence. Keys must be Strings, or
            // the cast throws.
            for (Object obKey : keyStringsMap.keySet()) {
                String  key =  (String) obKey;
                if(!TextUtils.isEmpty(key) && string.contains(key)){
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#369be9"));
                    int start  = string.indexOf(obKey.toString());
                    int end = start + obKey.toString().length();
                    spannable.setSpan(span, start ,end  ,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }else {
            return null;
        }
    }
    
    
    public static   class  KeyStringInfo   { //关键字的起止位置和颜色
        public int start   ,end , color;
        public KeyStringInfo(int start, int end,int color) {
            this.start = start;
            this.end = end;
            this.color = color;
        
        }
    
        public int getColor3() {
            return color;
        }
    
        public int getEnd() {
            return end;
        }
    
        public int getStart() {
            return start;
        }
    
        public void setColor(int color) {
            this.color = color;
        }
    
        public void setEnd(int end) {
            this.end = end;
        }
    
        public void setStart(int start) {
            this.start = start;
        }
    }
}
