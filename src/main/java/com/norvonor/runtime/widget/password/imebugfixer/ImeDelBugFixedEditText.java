/*
 * Routes soft-keyboard backspace to an optional listener as a key press. onCreateInputConnection
 * wraps the base EditText's input connection in ZanyInputConnection. That wrapper turns a request
 * to delete exactly one character before the cursor into a DEL key down and up pair, sent through
 * its own sendKeyEvent. sendKeyEvent gives each DEL down event to the listener set by
 * setDelKeyEventListener and consumes it. Every other event, and DEL down when no listener is set,
 * reaches the wrapped connection.
 */
package com.norvonor.runtime.widget.password.imebugfixer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class ImeDelBugFixedEditText extends AppCompatEditText {

    /**
     * Null until setDelKeyEventListener is called; while it is null, backspace edits the text as
     * usual.
     */
    private OnDelKeyEventListener delKeyEventListener;

    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Passing true makes the wrapper mutable, so its target can later be replaced with
        // setTarget.
        return new ZanyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    public class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Other lengths, such as a multi-character delete or one that includes text after the
            // cursor, skip the key conversion and go to the wrapped connection.
            if (beforeLength == 1 && afterLength == 0) {
                //将删除单个字符转换为退格键的按下与抬起事件
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)) ? true : false;
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                //只在退格键按下时回调
                if (null != delKeyEventListener) {
                    delKeyEventListener.onDeleteClick();
                    // Returning true lets the first sendKeyEvent in deleteSurroundingText succeed,
                    // so the matching up event is still sent and passed to the wrapped connection.
                    return true;
                }
            }
            return super.sendKeyEvent(event);
        }
    }

    public interface OnDelKeyEventListener {
        void onDeleteClick();
    }

    public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }
}
