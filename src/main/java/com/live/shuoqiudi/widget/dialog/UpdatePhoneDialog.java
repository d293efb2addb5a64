/*
 * Full-width dialog for changing the account phone number: the first field is prefilled with the
 * current number and the second takes the new one. onCreate builds the views and wires the close
 * and submit buttons. submitPhone needs the fields created by onCreate; it checks both fields and
 * sends them through ApiLoader.editPhone. On a success response the stored login user is replaced,
 * the optional OnUpdateSucListener receives the mobile from the response, and the dialog closes.
 */
package com.live.shuoqiudi.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.live.shuoqiudi.CoreApplicationLike;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.SystemUtils;
import com.live.shuoqiudi.utils.XQ;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public class UpdatePhoneDialog extends DialogBase {

    public Context context;
    public EditText phoneInput;
    public EditText newPhoneInput;
    public String phone;
    public OnUpdateSucListener updateListener = null;

    public UpdatePhoneDialog(@NonNull Context context, String phone) {
        super(context, R.style.FullScreenDialogStyle);
        this.context = context;
        this.phone = phone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_update_phone_dialog);
        phoneInput = findViewById(R.id.et_phone);
        newPhoneInput = findViewById(R.id.et_new_phone);
        phoneInput.setText(phone);
        // Focus starts in the new-number field; the current number is already filled in.
        newPhoneInput.requestFocus();
        TextView tipText = findViewById(R.id.tv_tip_text);
        // The tip text is built from two localised strings placed around the app name.
        tipText.setText(
                CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0188)
                        + context.getString(R.string.app_name)
                        + CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0189));
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPhone();
            }
        });

        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Width is the full screen width reported by SystemUtils, with the window centred.
        lp.width = SystemUtils.getScreenWidth(context);
        win.setAttributes(lp);
    }

    /**
     * An empty field stops here with its own toast and no request is sent. The text is not
     * trimmed, so a field holding a single space passes this check.
     */
    public final void submitPhone() {
        final String fromData = phoneInput.getText().toString();
        final String toData = newPhoneInput.getText().toString();
        if (TextUtils.isEmpty(fromData)) {
            ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0077));
            return;
        }
        if (TextUtils.isEmpty(toData)) {
            ToastUtils.showShort(CoreApplicationLike.getApplicationLike().getString(R.string.app_i18n_0663));
            return;
        }
        XQ.dismissLoadingOnUiThread();
        ApiLoader.editPhone(fromData, toData).subscribe(new Consumer<UserInfoEntry>() {
            @Override
            public void accept(UserInfoEntry userInfo) throws Throwable {
                XQ.dismissLoadingDialog();
                Timber.e(userInfo.toString());
                // Code "0" is treated as success. Any other code shows the server message and
                // leaves the dialog open, so the user can edit and submit again.
                if ("0".equals(userInfo.code)) {
                    XQ.showLongToast(userInfo.msg);
                    ServiceXQ.getInstance().updateLoginUser(userInfo);
                    Timber.d("用户信息UserInfoEntry=" + userInfo.toString());
                    if (updateListener != null) {
                        // The listener gets userInfo.mobile from the response, not the typed text.
                        updateListener.onPhoneUpdated(userInfo.mobile);
                    }
                    dismiss();
                } else {
                    XQ.showLongToast(userInfo.msg);
                }
            }
        }, new Consumer<Throwable>() {
            // A failed request only closes the loading indicator and logs the error; no toast is
            // shown and the dialog stays open.
            @Override
            public void accept(Throwable throwable) throws Throwable {
                XQ.dismissLoadingDialog();
                Timber.e(throwable);
            }
        });
    }

    public void setOnUpdateSucListener(OnUpdateSucListener listener) {
        updateListener = listener;
    }

    public interface OnUpdateSucListener {
        void onPhoneUpdated(String phone);
    }
}
