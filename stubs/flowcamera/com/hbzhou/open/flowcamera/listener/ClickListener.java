// Stand-in for the FlowCamera capture view (com.hbzhou.open.flowcamera, not served by any registry): the
// camera is a device feature; the view holds its settings and offers only the cancel button. Only what
// the chat module calls.
package com.hbzhou.open.flowcamera.listener;

public interface ClickListener {
    void onClick();
}
