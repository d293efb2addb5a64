package com.selsatec.android.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.renvovan.rainbowchat.logic.chat_root.model.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 界面工具：提示（Toast与对话框）、尺寸换算、输入法、高亮文本等。
 */
public class WidgetUtils
{
	/** The app's target SDK, set once at start by the IM manager. */
	public static int targetSdkVersion = 0;

	/**
	 * Kind of a toast; the text is prefixed with a mark telling the kind (none for NONE and INFO).
	 */
	public enum ToastType
	{
		NONE, INFO, OK, WARN, ERROR
	}

	public static void showToast(Context context, String text)
	{
		showToast(context, text, ToastType.NONE);
	}

	public static void showToast(Context context, String text, ToastType type)
	{
		showToast(context, text, Toast.LENGTH_SHORT, type);
	}

	/**
	 * A duration above 2000 shows the long toast; shorter ones the short toast.
	 */
	public static void showToast(Context context, String text, int duration, ToastType type)
	{
		if(context == null)
			return;
		int length = duration > 2000 || duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
		Toast.makeText(context, mark(type) + (text == null ? "" : text), length).show();
	}

	private static String mark(ToastType type)
	{
		if(type == ToastType.OK)
			return "✓ ";
		if(type == ToastType.WARN)
			return "! ";
		if(type == ToastType.ERROR)
			return "✕ ";
		return "";
	}

	/**
	 * A dialog with a title, the message and an OK button (nothing when the activity is going away).
	 */
	public static void showAlert(Context context, String title, String message)
	{
		if(context instanceof Activity && ((Activity) context).isFinishing())
			return;
		new com.selsatec.android.widget.alert.AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}

	/**
	 * Asks the user to confirm: OK runs the action (with null), cancel does nothing.
	 */
	public static void showConfirmDialog(Context context, String message, Action onOk)
	{
		showConfirmDialog(context, message, null, onOk, null);
	}

	public static void showConfirmDialog(Context context, String message, String title, Action onOk, Action onCancel)
	{
		new com.selsatec.android.widget.alert.AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, (d, w) -> {
					if(onOk != null)
						onOk.actionPerformed(null);
				})
				.setNegativeButton(android.R.string.cancel, (d, w) -> {
					if(onCancel != null)
						onCancel.actionPerformed(null);
				})
				.show();
	}

	public static int dip2px(Context context, float dp)
	{
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static void hideInputMethod(Context context, View view)
	{
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if(imm != null && view != null)
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Puts the drawable left of the text; -1 removes it.
	 */
	public static void setTextViewLeftIcon(Context context, int drawableResId, TextView view)
	{
		Drawable d = null;
		if(drawableResId != -1)
		{
			d = ContextCompat.getDrawable(context, drawableResId);
			if(d != null)
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		}
		view.setCompoundDrawables(d, null, null, null);
	}

	public static void setMargins(View view, int left, int top, int right, int bottom)
	{
		if(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
		{
			((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
			view.requestLayout();
		}
	}

	public static void setHeight(View view, int height)
	{
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if(lp != null)
		{
			lp.height = height;
			view.setLayoutParams(lp);
		}
	}

	/**
	 * Keeps the hint view showing the edit's current text length.
	 */
	public static void bindTextLengthHint(EditText edit, TextView hintView)
	{
		hintView.setText(String.valueOf(edit.getText().length()));
		edit.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
			}

			@Override
			public void afterTextChanged(Editable s)
			{
				hintView.setText(String.valueOf(s.length()));
			}
		});
	}

	/**
	 * The text with every occurrence of keyword (ignoring case) in the given colour.
	 */
	public static SpannableStringBuilder getHighlightText(Context context, String text, String keyword, int colorResId)
	{
		SpannableStringBuilder ssb = new SpannableStringBuilder(text == null ? "" : text);
		if(text == null || keyword == null || keyword.isEmpty())
			return ssb;
		int color = ContextCompat.getColor(context, colorResId);
		String lower = text.toLowerCase();
		String k = keyword.toLowerCase();
		int from = 0, i;
		while((i = lower.indexOf(k, from)) >= 0)
		{
			ssb.setSpan(new ForegroundColorSpan(color), i, i + k.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			from = i + k.length();
		}
		return ssb;
	}

	/**
	 * Flashes the view once when the message asks for it, then clears the mark.
	 */
	public static void highlightOnce(Message message, View view)
	{
		if(message == null || view == null || !message.isHighlightOnce())
			return;
		message.setHighlightOnce(false);
		view.setBackgroundColor(Color.argb(0x40, 0xFF, 0xC1, 0x07));
		view.postDelayed(() -> view.setBackgroundColor(Color.TRANSPARENT), 1500);
	}

	public static String readAssetsText(Context context, String path)
	{
		try(InputStream in = context.getAssets().open(path))
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * The asset image scaled to width x height, or null when it can't be read.
	 */
	public static Bitmap loadAssetsBitmap(Context context, String path, int width, int height)
	{
		try(InputStream in = context.getAssets().open(path))
		{
			Bitmap b = BitmapFactory.decodeStream(in);
			return b == null || width <= 0 || height <= 0 ? b : Bitmap.createScaledBitmap(b, width, height, true);
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public static Bitmap getBitmapFromView(ViewGroup view)
	{
		Bitmap b = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(b));
		return b;
	}

	/**
	 * Loads a spinner's choices in the background (createDataRender) and fills the spinner with them.
	 */
	public static abstract class RenderedSpinnerCreatorAsync extends AsyncTask<Object, Integer, DataRender>
	{
		protected final Context context;
		protected final Spinner spinner;

		public RenderedSpinnerCreatorAsync(Context context, Spinner spinner)
		{
			this.context = context;
			this.spinner = spinner;
		}

		public abstract DataRender createDataRender();

		@Override
		protected DataRender doInBackground(Object... params)
		{
			return createDataRender();
		}

		@Override
		public void onPostExecute(DataRender dr)
		{
			if(dr != null)
				spinner.setAdapter(new RenderedSpinnerAdapter(context, android.R.layout.simple_spinner_item, dr, spinner));
		}
	}
}
