/*
 * Reads device facts from Build, the network interfaces and TelephonyManager, and gives each one
 * back as a string, turning null into "". The Build getters need no context. getMacAddress and the
 * telephony getters catch every exception and return "" instead.
 */
package com.welvarix.commonlibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Device facts sent with requests and reports; "" where the system hides them.
 */
public class DeviceUtils {

    public static String getModel() {
        // After trim, replaceAll("\\s*", "") removes every whitespace character, so a model name
        // reads as one word; for example "Model X 5" becomes "ModelX5".
        return Build.MODEL == null ? "" : Build.MODEL.trim().replaceAll("\\s*", "");
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static String getProduct() {
        return Build.PRODUCT == null ? "" : Build.PRODUCT;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    /**
     * The Wi-Fi MAC address.
     */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                // Only the interface named wlan0 (in any case) that has a hardware address counts,
                // and the first such match is returned.
                if (!ni.getName().equalsIgnoreCase("wlan0") || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // Each byte, negative ones included, becomes two lowercase hex digits; for
                    // example -1 becomes ff, giving the usual colon-separated form.
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        // Reached when no wlan0 address is found or when the interface lookup throws.
        return "";
    }

    /**
     * Needs READ_PHONE_STATE; Android 10+ gives none.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            // A missing permission or a null service both end in the catch below, so either one
            // yields "".
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        try {
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }
}
