/*
 * Shows the invite-code screen, whose submit button reveals an in-layout confirm panel instead of
 * a separate dialog. Closing the panel hides it, and confirming starts the password login screen.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.live.shuoqiudi.R;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.utils.AppManagerXQ;

public class ActivityInviteCode extends ActivityBase {

    public View inviteDialog;

    /**
     * Uses the top activity from AppManagerXQ as the launching context, so it can be called
     * without passing one in.
     */
    public static void startInviteCode() {
        Activity activity = AppManagerXQ.getInstance().getTopActivity();
        activity.startActivity(new Intent(activity, ActivityInviteCode.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);
        TextView title = findViewById(R.id.titlebar_title);
        title.setText(getString(R.string.app_i18n_0086));

        inviteDialog = findViewById(R.id.invite_confirm_dialog);

        View submit = findViewById(R.id.btn_submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInviteDialog();
            }
        });
    }

    /**
     * The listeners are attached again each time the panel is shown, replacing the earlier ones on
     * the same buttons. The confirm action does not hide the panel.
     */
    public final void showInviteDialog() {
        inviteDialog.setVisibility(View.VISIBLE);
        View closeBtn = findViewById(R.id.btn_invite_confirm_dialog_close);
        View confirmBtn = findViewById(R.id.btn_invite_confirm_dialog_confirm);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteDialog != null) {
                    inviteDialog.setVisibility(View.GONE);
                }
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLoginByPwd.startLoginNew();
            }
        });
    }
}
