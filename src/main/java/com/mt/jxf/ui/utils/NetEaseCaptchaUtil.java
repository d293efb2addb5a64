/*
 * Shows the NetEase captcha on an activity and tears it down through the library's singleton
 * Captcha. showCaptcha builds a configuration around the caller's listener, initializes the
 * singleton with it and then starts validation. destroyCaptcha releases that singleton.
 */
package com.mt.jxf.ui.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.mt.jxf.core.net.utils.AESUtil;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import me.jessyan.autosize.AutoSize;

public class NetEaseCaptchaUtil {

    public static void destroyCaptcha() {
        Captcha.getInstance().destroy();
    }

    public static void showCaptcha(CaptchaListener captchaListener, Activity activity) {
        // Returns without showing anything when the activity is null, finishing or destroyed, so
        // no dialog is attached to a window that is going away.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Turns off AutoSize density adaptation for this activity before the captcha view is
            // built.
            AutoSize.cancelAdapt(activity);
            // Stays null if reading the stored value throws before the assignment; null is then
            // passed to the builder.
            String captchaId = null;
            try {
                String storedCaptchaId = KeyValueUtils.getCurrent().getString("captchaId");
                if (!TextUtils.isEmpty(storedCaptchaId)) {
                    // 解密结果未被使用，始终使用固定的验证码ID
                    AESUtil.getInstance().decryptDefault(storedCaptchaId);
                }
                captchaId = "YOUR_CAPTCHA_ID";
            } catch (Exception e) {
                e.printStackTrace();
            }

            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .listener(captchaListener)
                    .touchOutsideDisappear(false)// 禁止点击灰色区域
                    .hideCloseButton(true)// 隐藏默认的关闭按钮
                    .build(activity);
            Captcha captcha = Captcha.getInstance();
            // init must come before validate, which shows the captcha using the configuration just
            // set.
            captcha.init(configuration);
            captcha.validate();
        }
    }
}
