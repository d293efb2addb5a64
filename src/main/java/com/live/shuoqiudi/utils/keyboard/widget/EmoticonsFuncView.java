package com.live.shuoqiudi.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The emoticon grid of the panel: seven to a row, the last cell of the list the delete key.
 */
public class EmoticonsFuncView extends GridView {

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        setStretchMode(STRETCH_COLUMN_WIDTH);
    }
}
