package com.live.shuoqiudi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import timber.log.Timber;

public class CTextView extends AppCompatTextView {
  public CTextView(Context context) {
    super(context);
  }

  public CTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void onDraw(Canvas canvas) {
    Paint textPaint = getPaint();
    // super.onDraw paints its text with the DST mode, which leaves the canvas as it was, so only
    // the per-line drawText below shows the text, in the paint colour super.onDraw set.
    textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST));
    super.onDraw(canvas);
    textPaint.setXfermode(null);

    Timber.d("Drawing text info:");

    Layout layout = getLayout();
    String text = getText().toString();

    for (int i = 0; i < layout.getLineCount(); i++) {
      // 输出分行信息
      String line = text.substring(layout.getLineStart(i), layout.getLineEnd(i));
      Timber.d("Line:\t" + line);

      // 获取分行文字在 CTextView 中的坐标
      float left = layout.getLineLeft(i);
      int baseline = layout.getLineBaseline(i);

      // Layout coordinates exclude padding, so total padding, including compound drawables, is
      // added to match TextView's placement.
      canvas.drawText(line, left + getTotalPaddingLeft(), baseline + getTotalPaddingTop(), getPaint());
    }
  }
}
