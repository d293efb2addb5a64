/*
 * Builds and parses the text carried by friend and group QR codes, which is a scheme prefix ending
 * in a slash followed by a value. parseQRCode splits scanned text back into a QRCodeData holding
 * those two parts, so callers can test the scheme with isAddUserScheme or isJoinGroupScheme.
 */
package com.renvovan.rainbowchat.logic.qrcode.utils;

import androidx.annotation.NonNull;

import com.renvovan.rainbowchat.utils.Logger;

/**
 * 二维码中的各种内容格式的规定所在（比如好友二维码内容格式、群二维码内容格式）
 */

public class QRCodeScheme {
    public static final String logTag = "QRCodeScheme";

    public static final String addUserScheme = "52im_rainbowchat://add_user/";
    public static final String joinGroupScheme = "52im_rainbowchat://join_group/";

    public static String buildUri(@NonNull String scheme, @NonNull String value) {
        return scheme + value;
    }

    public static String buildAddUserUri(@NonNull String uid) {
        return buildUri(addUserScheme, uid);
    }

    /**
     * 构建加群二维码的URI内容。
     *
     * @param gid 群id
     * @param sharingFromUid 分享自uid
     * @return 加群二维码的URI内容
     */
    public static String buildJoinGroupUri(@NonNull String gid, @NonNull String sharingFromUid) {
        // The value joins the group id and the sharer's uid with an underscore, so group "7"
        // shared by user "9" gives the value "7_9" after the join_group prefix.
        return buildUri(joinGroupScheme, gid+"_"+sharingFromUid);
    }

    public static boolean isAddUserScheme(String scheme) {
        // The match is exact, so the scheme passed in must keep its trailing slash, as parseQRCode
        // does.
        return addUserScheme.equals(scheme);
    }

    public static boolean isJoinGroupScheme(String scheme) {
        return joinGroupScheme.equals(scheme);
    }

    public static class QRCodeData {
        public String scheme = null; // 所属模块的"scheme”
        public String value = null;

        public String getScheme() {
            return scheme;
        }

        public String getValue() {
            return value;
        }

        public QRCodeData setScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public QRCodeData setValue(String value) {
            this.value = value;
            return this;
        }
    }

    public static QRCodeData parseQRCode(String qrcodeStr) {
        QRCodeData d = new QRCodeData();

        if(qrcodeStr != null) {
            try {
                String scheme = qrcodeStr.substring(0, qrcodeStr.lastIndexOf("/")+1);
                String value = qrcodeStr.substring(qrcodeStr.lastIndexOf("/") + 1);
                d.setScheme(scheme).setValue(value);
            }
            catch (Exception e) {
                Logger.error(logTag, "无效的qrcodeStr="+qrcodeStr);
            }
        }

        return d;
    }
}
