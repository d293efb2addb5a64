/*
 * Formats dates and epoch-millisecond timestamps with a caller-given SimpleDateFormat pattern; the
 * constructor only stores a context and a timestamp.
 */
package com.live.shuoqiudi.utils;

import android.content.Context;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class TimeFormat {
    public Context context;

    public long timestamp;

    public TimeFormat(Context c,long t){
        this.context=c;
        this.timestamp=t;
    }

    public static String formatDate(Date date, String format){
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);

        return dateFormat.format(date);
    }

    public static String formatTimestamp(long timestamp,String pattern){
        String formattedTimestamp=null;
        // A timestamp of 0 returns null instead of formatting the epoch; otherwise the long is
        // boxed and format reads it as milliseconds.
        if(timestamp!=0){
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            formattedTimestamp=format.format(timestamp);
        }
        return formattedTimestamp;
    }
}
