/*
 * Static app helpers built around a stored application context. init must run before getAppContext
 * or getChannel, because getAppContext throws while the context is null. getSid returns a random
 * UUID kept AES-encrypted in two places, the key-value store under req_sid and a hidden file on
 * external storage, so either copy can restore it. The other helpers hash strings to SHA-256 hex,
 * check UUID format, read the install channel and report whether this is a debug build.
 */
package com.mt.jxf.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.welvarix.commonlibrary.utils.FileUtils;
import com.welvarix.commonlibrary.utils.SDCardUtils;
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.mt.jxf.core.net.utils.AESUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppUtil {
    private AppUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Context appContext;

    /**
     * Tries its sources in order: it migrates the older sid file, then reads the key-value copy,
     * then the hidden file, and finally creates a new UUID. Each step catches and prints its own
     * exceptions, so a failure moves on to the next source.
     */
    public static String getSid() {
        try {
            // Copies a file found in the older folder into the hidden folder, then deletes the
            // whole older folder so the move happens only once.
            if (SDCardUtils.isFileExists("examplecorp/sid", "sid.txt")) {
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "examplecorp/sid" + File.separator + "sid.txt");
                File newDir = new File((new StringBuilder()).append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator).append(".RsqSkyD_ideviclle").toString());
                if (!newDir.exists()) {
                    newDir.mkdirs();
                }
                File newFile = new File(newDir, ".phOneRQidOnLy.txt");
                FileUtils.copyFile(file, newFile);
                FileUtils.deleteDir((new StringBuilder()).append(Environment.getExternalStorageDirectory().getAbsolutePath()).append(File.separator).append("examplecorp/sid").toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String sid = KeyValueUtils.getCurrent().getString("req_sid");
        if (!TextUtils.isEmpty(sid)) {
            // If decryption throws, sid keeps the encrypted text, which fails isUuid, so control
            // falls through to the file copy.
            try {
                sid = AESUtil.decrypt(sid, "YOUR_AES_KEY_16B",
                        "0020060001000900");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isUuid(sid)) {
                return sid;
            }
        }

        try {
            // Applies the same decrypt-and-check to the text of the hidden file as was applied to
            // the key-value copy.
            byte[] bytes = SDCardUtils.readFileBytes(".RsqSkyD_ideviclle", ".phOneRQidOnLy.txt");
            if (bytes != null) {
                String res = new String(bytes);
                if (!TextUtils.isEmpty(res)) {
                    sid = AESUtil.decrypt(res, "YOUR_AES_KEY_16B",
                            "0020060001000900");
                    if (isUuid(sid)) {
                        return sid;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when neither copy held a valid UUID. The plain value is kept in uuid
        // because sid is replaced by its encrypted form, and that encrypted form is what both
        // stores receive.
        sid = UUID.randomUUID().toString();
        String uuid = sid;
        try {
            sid = AESUtil.encrypt(sid, "YOUR_AES_KEY_16B",
                    "0020060001000900");
        } catch (Exception e) {
            e.printStackTrace();
        }
        KeyValueUtils.getCurrent().putString("req_sid", sid);

        try {
            // Any existing hidden file is removed before the new encrypted value is written.
            if (SDCardUtils.isFileExists(".RsqSkyD_ideviclle", ".phOneRQidOnLy.txt")) {
                FileUtils.deleteFile(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".RsqSkyD_ideviclle" + File.separator + ".phOneRQidOnLy.txt");
            }
            SDCardUtils.writeStringToFile(".RsqSkyD_ideviclle", ".phOneRQidOnLy.txt", sid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uuid;
    }

    /**
     * Hex-encodes the SHA-256 digest of the UTF-8 bytes into 64 lowercase characters, and returns
     * null only when the algorithm is missing.
     */
    public static String sha256Hex(String stringBuilder) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] hashBytes = messageDigest.digest(stringBuilder.getBytes(StandardCharsets.UTF_8));

            StringBuilder hexString = new StringBuilder();
            for (byte b : hashBytes) {
                String hex = Integer.toHexString(0xFF & b);
                // Integer.toHexString drops a leading zero, e.g. byte 0x0A gives "a", so a '0' is
                // added to keep two characters per byte.
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            System.err.println("SHA-256 algorithm not available: " + e.getMessage());
        }
        return null;
    }

    /**
     * Stores the application context rather than the context passed in.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Falls back to "official" when the channel info is absent or its channel is empty.
     */
    public static String getChannel() {
        ChannelInfo channel = WalleChannelReader.getChannelInfo(getAppContext());
        if (channel == null || TextUtils.isEmpty(channel.getChannel())) {
            return "official";
        }
        return channel.getChannel();
    }

    /**
     * Accepts only lowercase hex in 8-4-4-4-12 groups across the whole string, which fits
     * UUID.toString output; uppercase letters fail.
     */
    public static boolean isUuid(String uuid) {
        Pattern uuidReg = Pattern.compile("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}");
        Matcher m = uuidReg.matcher(uuid);
        return m.matches();
    }

    public static Context getAppContext() {
        if (appContext == null) {
            throw new NullPointerException("u should init first");
        }
        return appContext;
    }

    public static boolean isDebugBuild() {
        // the build type is fixed to "release" here
        return TextUtils.equals("release", "beta") || TextUtils.equals("release", "debug");
    }
}
