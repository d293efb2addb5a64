/*
 * A clickable text span that opens its url in an external browser through an ACTION_VIEW intent,
 * and it does nothing while YYIMManager.isLongDialog() is true.
 */
package com.renvovan.rainbowchat.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.renvovan.rainbowchat.m.YYIMManager;

public class CustomUrlSpan extends ClickableSpan {

    public Context context;
    public String url;

    public CustomUrlSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        if (YYIMManager.isLongDialog()) {
            return;
        }
        if (!TextUtils.isEmpty(url) && !url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // NEW_TASK lets startActivity() work even when the stored context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
