/*
 * Subclasses the platform AlertDialog and its Builder without adding behaviour; both constructors
 * only pass the context up.
 */
package com.selsatec.android.widget.alert;

import android.content.Context;

/**
 * 应用内统一使用的对话框：标题、内容、确定与取消按钮，由 {@link Builder} 组装后显示。
 */
public class AlertDialog extends android.app.AlertDialog
{
	protected AlertDialog(Context context)
	{
		super(context);
	}

	public static class Builder extends android.app.AlertDialog.Builder
	{
		public Builder(Context context)
		{
			super(context);
		}
	}
}
