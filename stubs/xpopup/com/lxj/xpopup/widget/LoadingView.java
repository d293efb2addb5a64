// Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): only what the chat
// module calls, written from its callers; a popup is shown in a plain Dialog.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** A spinning progress indicator. */
public class LoadingView extends ProgressBar {
    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
