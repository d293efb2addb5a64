/*
 * A cancelable loading dialog whose showDelayed posts show to the main thread after 1000 ms.
 * dismiss removes that pending post first, so work that finishes within the second never shows the
 * dialog.
 */
package com.live.shuoqiudi.widget.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.live.shuoqiudi.R;

public class DialogLoading extends DialogBase {

    public Handler handler = new Handler(Looper.getMainLooper());

    public DialogLoading(@NonNull Context context) {
        super(context, R.style.theme_dialogBase);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setContentView(R.layout.dialog_loading);
        initDecorView();
    }

    private void initDecorView() {
        // Calling getDecorView makes the window build its decor view now, in the constructor.
        getWindow().getDecorView();
    }

    public Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            show();
        }
    };

    public void showDelayed() {
        handler.postDelayed(showRunnable, 1000);
    }

    @Override
    public void dismiss() {
        handler.removeCallbacks(showRunnable);
        super.dismiss();
    }
}
