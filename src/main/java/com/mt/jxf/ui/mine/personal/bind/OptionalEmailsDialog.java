/*
 * Shows a drop-down list of email completions under an input view. init inflates the list layout
 * and sets up its adapter. Each showPopup call builds the PopupWindow on first use, shows it if it
 * is hidden, and refills the list with the typed prefix joined to every suffix in emails. Tapping
 * a row sends that full address to the listener and closes the popup. init must run before
 * showPopup, because showPopup reads context, emails, separator and dialogView.
 */
package com.mt.jxf.ui.mine.personal.bind;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvarix.commonlibrary.utils.DensityUtil;
import com.mt.jxf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 邮箱后缀选择
 */
public class OptionalEmailsDialog {

    public Context context;
    public View dialogView;
    public RecyclerView emailsRecyclerView;
    public PopupWindow popupWindow;
    /**
     * Text from R.string.pound_sign. showPopup keeps only the input before its first occurrence as
     * the prefix.
     */
    public String separator;
    /**
     * Suffixes appended to the typed prefix. Their count also sets the popup's height when it is
     * first built.
     */
    public List<String> emails;
    public OnItemChooseListener itemChooseListener;

    public interface OnItemChooseListener {
        void onItemChoose(String email);
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void addOnItemChooseListener(OnItemChooseListener listener) {
        this.itemChooseListener = listener;
    }

    public void init(Context context, List<String> emails) {
        this.context = context;
        this.emails = emails;
        separator = context.getString(R.string.pound_sign);

        dialogView = LayoutInflater.from(context).inflate(R.layout.optional_emails_dialog, null);
        emailsRecyclerView = dialogView.findViewById(R.id.optional_emails_rv);
        emailsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        emailsRecyclerView.setItemAnimator(new DefaultItemAnimator());

        OptionalEmailsRvAdapter adapter = new OptionalEmailsRvAdapter();
        // A tap is handled only when a listener is set. Without a listener it neither reports a
        // choice nor closes the popup.
        adapter.setOnItemClickListener((clickedAdapter, view, position) -> {
            if (this.itemChooseListener != null) {
                String email = (String) clickedAdapter.getData().get(position);
                this.itemChooseListener.onItemChoose(email);
                dismissPopup();
            }
        });
        emailsRecyclerView.setAdapter(adapter);
    }

    public void showPopup(View anchorView, String email) {
        // Null or empty input hides the list instead of offering bare suffixes.
        if (TextUtils.isEmpty(email)) {
            dismissPopup();
            return;
        }
        // Built once, so its size is fixed from the anchor width and suffix count at that moment.
        // Later changes to either do not resize it.
        if (popupWindow == null) {
            int width = anchorView.getWidth();
            int itemHeight = DensityUtil.dp2px(context, 44f);
            // The height is capped at three and a half rows. Example: with itemHeight 132px, 2
            // suffixes give 264px, while 5 give min(660, 462) = 462px.
            int height = Math.min(emails.size() * itemHeight, (int) (3.5 * itemHeight));
            popupWindow = new PopupWindow(dialogView, width, height);

            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            // Not focusable, so key input keeps going to the focused field behind the popup while
            // the list is shown.
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.update();
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchorView, 0, 0);
        }

        // Input without the separator is used whole as the prefix. With it, everything from the
        // separator onward is dropped before suffixes are added.
        if (email.contains(separator)) {
            email = email.substring(0, email.indexOf(separator));
        }
        List<String> text = new ArrayList<>();
        for (String s : emails) {
            // Each suffix is appended unchanged, so the entries in emails must hold everything
            // that follows the prefix.
            text.add(email + s);
        }

        if (emailsRecyclerView.getAdapter() != null) {
            ((OptionalEmailsRvAdapter)emailsRecyclerView.getAdapter()).setList(text);
        }
    }

}
