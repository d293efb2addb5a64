// Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): only what the chat
// module calls, written from its callers; a popup is shown in a plain Dialog.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup shown at the bottom of the screen. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
