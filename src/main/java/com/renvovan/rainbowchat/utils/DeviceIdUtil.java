/*
 * Builds a device fingerprint from the IMEI, ANDROID_ID, hardware serial and a UUID derived from
 * Build fields. The non-empty parts are joined with "|" in that fixed order, hashed with SHA-1 and
 * turned into uppercase hex. Each source getter catches its own failure and returns "" or null, so
 * a missing source is skipped instead of aborting the whole id.
 */
package com.renvovan.rainbowchat.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.util.Locale;
import java.util.UUID;

public class DeviceIdUtil {

    /**
     * 将指定的字节数组转换为相应的十六进制字符串形式
     *
     * @param b
     * 二进制数组
     * @return 十六进制字符串
     */
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xff makes a negative byte print as two hex digits, e.g. -1 gives "ff";
            // a value below 16, such as 10, gives "a" and gets a leading 0.
            String plainText = Integer.toHexString(0xff & b[i]);
            if (plainText.length() == 1) {
                sb.append("0");
            }
            sb.append(plainText);
        }
        // A 20-byte SHA-1 digest gives 40 uppercase hex characters.
        return sb.toString().toUpperCase(Locale.CHINA);
    }

    /**
     * 获取本设备的ANDROID_ID，获取失败时返回空字符串。
     *
     * @param context 应用运行的context
     * @return 本设备ID
     */
    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    public static String generateDeviceId(Context mContext) {
        StringBuilder sbDeviceInfo = new StringBuilder();
        String imei = getImei(mContext);
        String androidId = getAndroidId(mContext);
        String serial = getSerialNumber();
        String uuid = getBuildUuid();
        // Empty or null sources are left out, so the same set of available identifiers always
        // gives the same input string and the same hash.
        if (imei != null && imei.length() > 0) {
            sbDeviceInfo.append(imei);
            sbDeviceInfo.append("|");
        }
        if (androidId != null && androidId.length() > 0) {
            sbDeviceInfo.append(androidId);
            sbDeviceInfo.append("|");
        }
        if (serial != null && serial.length() > 0) {
            sbDeviceInfo.append(serial);
            sbDeviceInfo.append("|");
        }
        if (uuid != null && uuid.length() > 0) {
            sbDeviceInfo.append(uuid);
        }

        // With no sources at all, nothing is hashed and the method returns null.
        if (sbDeviceInfo.length() > 0) {
            try {
                byte[] data = sha1(sbDeviceInfo.toString());
                String sha1 = toHexString(data);
                // sha1() returns an empty array on failure, which becomes "" here, so that case
                // also falls through to null.
                if (sha1 != null && sha1.length() > 0) {
                    return sha1;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    public static String getBuildUuid() {
        String m_szDevIDShort = "9527" + Build.ID + Build.DEVICE + Build.BOARD + Build.BRAND
                + Build.HARDWARE + Build.PRODUCT + Build.MODEL + Build.SERIAL;
        String serial = Build.SERIAL; // 硬件序列号
        // The two String hash codes fill the UUID's high and low 64 bits, and dropping the dashes
        // leaves 32 hex characters.
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString().replace("-", "");
    }

    public static byte[] sha1(String data) {
        // Stays empty if the digest cannot be computed, so callers get an empty array instead of
        // an exception.
        byte[] digest = "".getBytes();
        try {
            MessageDigest digester = MessageDigest.getInstance("SHA1");
            digester.reset();
            digester.update(data.getBytes("UTF-8"));
            digest = digester.digest();
        } catch (Exception e) {
            ;
        }
        return digest;
    }

    /**
     * 获取IMEI号，IMEI（International Mobile Equipment Identity）是国际移动设备身份码的缩写
     *
     * @param mContext 应用程序的上下文
     * @return 唯一的设备ID
     */
    public static String getImei(Context mContext) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) mContext
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Any failure, including a missing service or permission, is caught and reported as
            // "".
            return telephonyManager.getDeviceId();
        } catch (Exception e) {
            return "";
        }
    }

    // 获取硬件序列号，获取失败时返回null
    public static String getSerialNumber() {
        try {
            // Any exception from Build.getSerial() returns null, which generateDeviceId() skips.
            return Build.getSerial();
        }catch (Exception e) {
            return null;
        }
    }
}
