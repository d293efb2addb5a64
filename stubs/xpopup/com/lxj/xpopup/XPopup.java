// Stand-in for the XPopup library (com.lxj.xpopup, not served by any registry): only what the chat
// module calls, written from its callers; a popup is shown in a plain Dialog.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private final Context context;
        private Boolean hasShadowBg;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether the screen behind the popup is dimmed. */
        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            if (hasShadowBg != null)
                popupView.setHasShadowBg(hasShadowBg);
            return popupView;
        }
    }
}
