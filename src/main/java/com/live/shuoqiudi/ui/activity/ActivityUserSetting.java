/*
 * Shows the logged-in user's avatar, phone, id and nickname from ServiceXQ, and lets the user log
 * out, change the nickname in a bottom popup, or open an external chat link. Logout and nickname
 * changes both go through ApiLoader and branch on the response code. "0" is success. "1" clears
 * the session with ServiceXQ.logout(), posts EventLoginSuccess(false) on RxBus and finishes. Any
 * other code only shows the server message. A successful nickname change writes the new name into
 * the cached login user and posts events so other screens can refresh, and the window stays dimmed
 * while the popup is open.
 */
package com.live.shuoqiudi.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.hwangjr.rxbus.RxBus;
import com.live.shuoqiudi.R;
import com.live.shuoqiudi.entity.RespBase;
import com.live.shuoqiudi.entity.UserInfoEntry;
import com.live.shuoqiudi.event.EventLoginSuccess;
import com.live.shuoqiudi.event.EventUpdateUserInfo;
import com.live.shuoqiudi.http.ApiLoader;
import com.live.shuoqiudi.jpush.ExampleUtil;
import com.live.shuoqiudi.ui.ActivityBase;
import com.live.shuoqiudi.utils.ServiceXQ;
import com.live.shuoqiudi.utils.XQ;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public class ActivityUserSetting extends ActivityBase {

    /**
     * Kept as a field so the popup's success callback can update the visible nickname without
     * reloading the screen.
     */
    public TextView nickNameView;
    /**
     * The popup, its view and its slide animation stay null until the first showNickNamePopup
     * call, then are built once and reused.
     */
    public PopupWindow popupWindow;
    public View popupView;
    public TranslateAnimation popupAnimation;

    private void initViews() {
        LinearLayout userHeadLayout = (LinearLayout) findViewById(R.id.ll_user_head);
        LinearLayout phoneNumLayout = (LinearLayout) findViewById(R.id.ll_phone_num);
        LinearLayout weChatNameLayout = (LinearLayout) findViewById(R.id.ll_weichat_name);
        LinearLayout userIdLayout = (LinearLayout) findViewById(R.id.ll_userid);
        LinearLayout nickNameLayout = (LinearLayout) findViewById(R.id.ll_nick_name);//昵称
        LinearLayout businessLayout = (LinearLayout) findViewById(R.id.ll_business);//商务合作

        ImageView headImage = (ImageView) findViewById(R.id.iv_head);
        TextView phoneText = (TextView) findViewById(R.id.tv_phone);
        TextView weChatNameText = (TextView) findViewById(R.id.tv_wechat_name);
        TextView userIdText = (TextView) findViewById(R.id.tv_userid);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        Button logoutButton = (Button) findViewById(R.id.btn_logout);//退出登录

        // Views are filled only when a user is logged in; otherwise they keep whatever the layout
        // defines.
        if (ServiceXQ.getInstance().getLoginUser() != null) {
            Timber.d("ServiceXQ.get().getLoginUser()=" + ServiceXQ.getInstance().getLoginUser().toString());
            // The avatar is loaded only for a non-empty head value; otherwise the ImageView keeps
            // its layout image.
            if (!ExampleUtil.isEmpty(ServiceXQ.getInstance().getLoginUser().head)) {//头像
                Glide.with(this).load(ServiceXQ.getInstance().getLoginUser().head).into(headImage);
            }
            phoneText.setText(ServiceXQ.getInstance().getLoginUser().mobile);//手机号
            // Appending "" turns the id into text; if id is an int, setText(int) would instead
            // treat it as a string resource id.
            userIdText.setText(ServiceXQ.getInstance().getLoginUser().id + "");//用户ID
            nickNameView.setText(ServiceXQ.getInstance().getLoginUser().nickname);//昵称
        }

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        userHeadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        phoneNumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        weChatNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        userIdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        nickNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNickNamePopup();
                // Dims the activity window to alpha 0.3 behind the popup; the popup's dismiss
                // listener sets it back to 1.
                dimWindow();
            }
        });
        businessLayout.setOnClickListener(new View.OnClickListener() {  //商务合作
            @Override
            public void onClick(View v) {
                openQqChat();
            }
        });

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the logout request with the cached user's id and token; the result arrives
                // in one of the two consumers below.
                ApiLoader.logOut(ServiceXQ.getInstance().getLoginUser().id, ServiceXQ.getInstance().getLoginUser().token)
                        .subscribe(new Consumer<RespBase>() {
                            @Override
                            public void accept(RespBase bean) throws Throwable {
                                Timber.e("退出登录成功 bean=" + bean.toString());
                                // On success the local session is cleared and
                                // EventLoginSuccess(false) tells subscribers the user is now
                                // logged out, then the screen closes.
                                if (bean.code.equals("0")) {
                                    ServiceXQ.getInstance().logout();
                                    RxBus.get().post(new EventLoginSuccess(false));
                                    finish();
                                }else if ("1".equals(bean.code)) {
                                    XQ.showLongToast(bean.msg);
                                    Timber.e("退出登录成功");
                                    ServiceXQ.getInstance().logout();
                                    RxBus.get().post(new EventLoginSuccess(false));
                                    finish();
                                } else {
                                    // Any other code only shows the message; the user stays logged
                                    // in and the screen stays open.
                                    XQ.showLongToast(bean.msg);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                // Network or parse failures are only logged; the user sees no
                                // feedback and the screen stays open.
                                Timber.e(throwable, "请求失败");
                            }
                        });
            }
        });
    }

    public static void launch(Activity launchActivity) {
        Intent intent = new Intent(launchActivity, ActivityUserSetting.class);
        launchActivity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        // Registers this activity with RxBus so it can take part in the app's event traffic.
        RxBus.get().register(this);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Changes the alpha of the whole activity window, not just a view, so everything behind the
     * popup fades.
     */
    private void dimWindow() {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 0.3f;
        getWindow().setAttributes(wl);
    }

    private void restoreWindow() {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.alpha = 1f;
        getWindow().setAttributes(wl);
    }

    public final void showNickNamePopup() {
        // The listeners below are bound only once, on the first build, and keep referring to the
        // same popup and EditText afterwards.
        if (popupWindow == null) {
            popupView = View.inflate(this, R.layout.item_change_icon, null);

            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Runs on every dismissal, including outside taps and the back key, so the window
            // alpha always returns to 1.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    restoreWindow();
                }
            });
            // A background drawable plus setOutsideTouchable lets taps outside dismiss the popup,
            // and setFocusable lets the EditText get keyboard input and the back key close it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // slides the popup in from below
            popupAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
            // The animation moves from one full parent height below (Y factor 1) to its final
            // place (Y factor 0) over 200 ms, speeding up as it goes.
            popupAnimation.setInterpolator(new AccelerateInterpolator());
            popupAnimation.setDuration(200);

            popupView.findViewById(R.id.tv_canel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    restoreWindow();
                }
            });
            // Tapping space_view closes the popup the same way as the cancel button.
            popupView.findViewById(R.id.space_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    restoreWindow();
                }
            });
            // Because the popup is reused, text typed here stays in the field the next time the
            // popup opens.
            EditText nickNameEdit = (EditText) popupView.findViewById(R.id.edit_nick_name);
            popupView.findViewById(R.id.tv_modify_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only trimmed, non-empty input is sent; for example "   " trims to "", so the
                    // app_i18n_0162 toast appears and no request is made.
                    if (nickNameEdit.getText().toString().trim().length() > 0) {
                        ApiLoader.setNickName(ServiceXQ.getInstance().getLoginUser().id, ServiceXQ.getInstance().getLoginUser().token,
                                2, nickNameEdit.getText().toString().trim()).subscribe(new Consumer<RespBase>() {
                            @Override
                            public void accept(RespBase bean) throws Throwable {
                                // The trimmed text is read from the field again when the response
                                // arrives, then written to the label and the cached user, and
                                // saved with updateLoginUser.
                                if (bean.code.equals("0")) {
                                    nickNameView.setText(nickNameEdit.getText().toString().trim());
                                    UserInfoEntry entry = ServiceXQ.getInstance().getLoginUser();
                                    entry.nickname = nickNameEdit.getText().toString().trim();
                                    ServiceXQ.getInstance().updateLoginUser(entry);
                                    // EventUpdateUserInfo and EventLoginSuccess(true) are both
                                    // posted so subscribers of either event can pick up the new
                                    // nickname.
                                    RxBus.get().post(new EventUpdateUserInfo());
                                    RxBus.get().post(new EventLoginSuccess(true));
                                    ToastUtils.showShort(getString(R.string.app_i18n_0161));
                                }else if ("1".equals(bean.code)) {
                                    XQ.showLongToast(bean.msg);
                                    Timber.e("退出登录成功");
                                    ServiceXQ.getInstance().logout();
                                    RxBus.get().post(new EventLoginSuccess(false));
                                    finish();
                                } else {
                                    if (!ExampleUtil.isEmpty(bean.msg)) {
                                        ToastUtils.showShort(bean.msg);
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Throwable {
                                Timber.e(throwable, "请求失败");
                            }
                        });
                    } else {
                        ToastUtils.showShort(getString(R.string.app_i18n_0162));
                    }
                    // The popup closes right after the request is sent, without waiting for the
                    // response; the callbacks above run later.
                    popupWindow.dismiss();
                    restoreWindow();
                }
            });
        }

        // A popup that is already showing is dismissed first, so showAtLocation is never called on
        // a visible popup.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            restoreWindow();
        }
        // nickNameView serves only as the anchor that supplies the window; the popup is placed at
        // the bottom center of that window.
        popupWindow.showAtLocation(nickNameView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The slide-in animation restarts on every show, not only the first.
        popupView.startAnimation(popupAnimation);
    }

    /**
     * Opens a custom-scheme chat link with ACTION_VIEW; if no installed app handles it,
     * startActivity throws ActivityNotFoundException, which the catch turns into the app_i18n_0163
     * toast.
     */
    public void openQqChat() {//商务合作
        try {
            String url="mqqwpa://im/chat?chat_type=wpa&uin=123456789";
            Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(getString(R.string.app_i18n_0163));
        }
    }
}
