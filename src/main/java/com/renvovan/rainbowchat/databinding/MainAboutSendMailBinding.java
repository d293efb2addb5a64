/*
 * Binds the three required views of main_about_send_mail (a text input, a send button and a title
 * bar) to final fields under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind finds each view by id and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.renvovan.rainbowchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selsatec.android.widget.CustomeTitleBar;
import com.renvovan.rainbowchat.R;

/**
 * {@link ViewBinding} 变量 {@code R.layout.main_about_send_mail} 布局的 {@code xml} 相关系类
 */
public final class MainAboutSendMailBinding implements ViewBinding {

    /**
     * 此变量的根视图. 通常这是此文件中最顶层的视图
     * <p>若要获取根视图, 请使用 {@code getRoot()} 方法
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText contentInput;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final CustomeTitleBar titleBar;

    /**
     * Arguments come in bind's lookup order: the content input, the send button, then the title
     * bar.
     */
    public MainAboutSendMailBinding(@NonNull LinearLayout rootView,
            @NonNull EditText mainAboutSendMailContent, @NonNull Button mainAboutSendMailSendBtn,
            @NonNull CustomeTitleBar mainAboutSendMailTitleBar) {
        this.rootView = rootView;
        this.contentInput = mainAboutSendMailContent;
        this.sendButton = mainAboutSendMailSendBtn;
        this.titleBar = mainAboutSendMailTitleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainAboutSendMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainAboutSendMailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is this layout's root and not the parent;
        // a parent, if given, only supplies layout params here.
        View root = inflater.inflate(R.layout.main_about_send_mail, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws a NullPointerException at addView,
            // before bind is reached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainAboutSendMailBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出, 抛出带资源名的异常
        int id;
        // On the first null lookup, id still holds that view's id, which the code after the block
        // turns into the message.
        missingId: {
            id = R.id.main_about_send_mail_content;
            EditText mainAboutSendMailContent = ViewBindings.findChildViewById(rootView, id);
            if (mainAboutSendMailContent == null) {
                break missingId;
            }

            id = R.id.main_about_send_mail_sendBtn;
            Button mainAboutSendMailSendBtn = ViewBindings.findChildViewById(rootView, id);
            if (mainAboutSendMailSendBtn == null) {
                break missingId;
            }

            id = R.id.main_about_send_mail_titleBar;
            CustomeTitleBar mainAboutSendMailTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (mainAboutSendMailTitleBar == null) {
                break missingId;
            }

            // If the root is not a LinearLayout, this cast throws a ClassCastException, even
            // though all three views were found.
            return new MainAboutSendMailBinding((LinearLayout) rootView, mainAboutSendMailContent,
                    mainAboutSendMailSendBtn, mainAboutSendMailTitleBar);
        }
        // Reports only the first missing id; for example, if the send button is missing, the name
        // ends in id/main_about_send_mail_sendBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
