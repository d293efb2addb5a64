/*
 * A step to run with an optional extra value, such as what follows a dialog button.
 */
package com.selsatec.android.widget;

/**
 * 一个可执行的动作，如对话框中按下按钮后要做的事。
 */
public interface Action
{
	void actionPerformed(Object extra);
}
