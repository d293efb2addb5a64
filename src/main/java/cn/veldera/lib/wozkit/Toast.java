/*
 * Shows Android toasts through one shared slot: each show builds a toast and passes it to
 * showToast, which cancels the toast stored in currentToast before storing and showing the new
 * one; cancelToast cancels and clears that slot.
 */
package cn.veldera.lib.wozkit;

import android.content.Context;

public class Toast {

    public static android.widget.Toast currentToast;

    private Toast() {
    }

    public static void cancelToast() {
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = null;
    }

    /**
     * Long duration is fixed here; the overload below takes it from the caller.
     */
    public static void show(Context context, String msg) {
        android.widget.Toast toast = android.widget.Toast.makeText(
            context,
            msg,
            android.widget.Toast.LENGTH_LONG
        );
        showToast(toast);
    }

    public static void show(Context context, String msg, int duration) {
        android.widget.Toast toast = android.widget.Toast.makeText(
            context,
            msg,
            duration
        );
        showToast(toast);
    }

    public static void showToast(android.widget.Toast toast) {
        if (currentToast != null) {
            currentToast.cancel();
        }

        currentToast = toast;
        toast.show();
    }
}
