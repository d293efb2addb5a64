/*
 * Lets a listener hear each delete press in a chat input from two sources. One is key events
 * through onKeyDown; the other is soft keyboards that delete through the input connection instead
 * of sending key events. The listener is called before the deletion is passed on. Every path ends
 * in the base class, so normal editing is unchanged, and without a listener both paths only
 * delegate.
 */
package com.renvovan.rainbowchat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 聊天输入框：另外报告删除键的按下（包括软键盘经输入法连接发来的删除）。
 */
public class InputEditText extends AppCompatEditText
{
	public interface OnDelKeyEventListener
	{
		void onDeleteClick();
	}

	private OnDelKeyEventListener delKeyEventListener;

	public InputEditText(Context context)
	{
		super(context);
	}

	public InputEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public InputEditText(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener)
	{
		this.delKeyEventListener = delKeyEventListener;
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs)
	{
		InputConnection target = super.onCreateInputConnection(outAttrs);
		// With no base connection there is nothing to wrap, so null is passed back unchanged.
		if(target == null)
			return null;
		return new InputConnectionWrapper(target, true)
		{
			@Override
			public boolean sendKeyEvent(KeyEvent event)
			{
				return super.sendKeyEvent(event);
			}

			@Override
			public boolean deleteSurroundingText(int beforeLength, int afterLength)
			{
				// Only a one-character delete before the cursor with nothing after counts, which
				// is the shape of a single backspace. A larger delete such as (3, 0) is passed on
				// without notifying.
				if(beforeLength == 1 && afterLength == 0 && delKeyEventListener != null)
					delKeyEventListener.onDeleteClick();
				return super.deleteSurroundingText(beforeLength, afterLength);
			}
		};
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		notifyDelete(event);
		return super.onKeyDown(keyCode, event);
	}

	private void notifyDelete(KeyEvent event)
	{
		// Only the down action of KEYCODE_DEL counts. Holding the key notifies on each repeated
		// down event, and the up event is ignored.
		if(event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && delKeyEventListener != null)
			delKeyEventListener.onDeleteClick();
	}
}
