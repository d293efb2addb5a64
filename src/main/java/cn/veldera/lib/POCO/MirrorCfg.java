/*
 * Holds screen-mirroring settings: display size and scale, resolution label, frame rate, bitrate
 * and transport. The constructor fills each setting with a default and the lists of accepted
 * values; each validating setter checks its input against those lists and falls back to the
 * default with a warning. getBitrate2Int and getTranslation2Int turn the stored strings into
 * numbers.
 */
package cn.veldera.lib.POCO;

import cn.veldera.lib.wozkit.WozLogger;

import java.util.ArrayList;
import java.util.List;

public class MirrorCfg {
    public int displayWidth;
    public int displayHeight;
    public int displayScale;
    public String resolution;
    public int vfps;
    public String bitrate;
    public String translation;

    public List<String> supportResolutionList;
    public List<Integer> supportVfpsList;
    public List<String> supportBitrateList;
    public List<String> supportTranslationList;

    /**
     *
     * @param width set the real screen width
     * @param height set the real screen height
     */
    public MirrorCfg(int width, int height) {
        // Display scale starts at 0; only the width and height come from the caller.
        displayWidth = width;
        displayHeight = height;
        displayScale = 0;

        // Default resolution is the second of the three labels listed below.
        resolution = "高清";
        vfps = 30;
        bitrate = "3000kbps";
        translation = "TCP";

        // The support lists are built per instance and returned directly by their getters, so
        // changes to them change what the setters accept.
        this.supportResolutionList = new ArrayList<String>();
        supportResolutionList.add("标清");
        supportResolutionList.add("高清");
        supportResolutionList.add("超清");

        // vfps
        this.supportVfpsList = new ArrayList<Integer>();
        supportVfpsList.add(10);
        supportVfpsList.add(15);
        supportVfpsList.add(25);
        supportVfpsList.add(30);

        this.supportBitrateList = new ArrayList<String>();
        supportBitrateList.add("300kbps");
        supportBitrateList.add("400kbps");
        supportBitrateList.add("600kbps");
        supportBitrateList.add("1000kbps");
        supportBitrateList.add("2000kbps");
        supportBitrateList.add("3000kbps");
        supportBitrateList.add("4000kbps");

        this.supportTranslationList = new ArrayList<String>();
        supportTranslationList.add("TCP");
        supportTranslationList.add("UDP");
    }

    /**
     * 设置码率(kbps)
     * @param bitrate setBitrate 300kbps,400kbps, 600kbps, 1000kbps,
     *  2000kbps, 3000kbps(default), 4000kbps
     */
    public void setBitrate(String bitrate) {
        // Input is lowercased before the lookup, so "3000KBPS" is stored as "3000kbps"; a null
        // argument throws NullPointerException here.
        String bitrate2 = bitrate.toLowerCase();
        if (this.supportBitrateList.contains(bitrate2)) {
            this.bitrate = bitrate2;
        } else {
            // Unsupported values fall back to 3000kbps rather than keeping the previous setting.
            this.bitrate = "3000kbps";
            WozLogger.w("MirrorCfg", "警告:帧率不支持参数" + bitrate2);
        }
    }

    public void setDisplayHeight(int displayHeight) {
        this.displayHeight = displayHeight;
    }

    public void setDisplayScale(int displayScale) {
        this.displayScale = displayScale;
    }

    public void setDisplayWidth(int displayWidth) {
        this.displayWidth = displayWidth;
    }

    /**
     * 配置清晰度(分辨率)
     * @param resolution setResolution  标清，高清(default)，超清
     */
    public void setResolution(String resolution) {
        // Resolution labels are matched exactly, with no case folding.
        if (this.supportResolutionList.contains(resolution)) {
            this.resolution = resolution;
        } else {
            this.resolution = "高清";
            WozLogger.w("MirrorCfg", "警告:分辨率不支持参数" + resolution);
        }
    }

    public void setTranslation(String translation) {
        // Uppercasing lets "udp" be stored as "UDP"; anything not TCP or UDP reverts to TCP.
        String translation2 = translation.toUpperCase();
        if (this.supportTranslationList.contains(translation2)) {
            this.translation = translation2;
        } else {
            this.translation = "TCP";
            WozLogger.w("MirrorCfg", "警告:传输协议不支持参数 " + this.translation);
        }
    }

    public void setVfps(int vfps) {
        // The int is boxed to Integer for the lookup, so 25 matches while 20 falls back to 30.
        if (this.supportVfpsList.contains(vfps)) {
            this.vfps = vfps;
        } else {
            this.vfps = 30;
            WozLogger.w("MirrorCfg", "警告:帧率不支持参数" + vfps);
        }
    }

    public String getBitrate() {
        return bitrate;
    }

    /**
     * 获取码率(整数)
     */
    public int getBitrate2Int() {
        // Takes the digits before "kbps", e.g. "3000kbps" gives 3000; if the public field is set
        // to a string without "kbps", indexOf returns -1 and substring throws.
        return Integer.parseInt(this.bitrate.substring(0, bitrate.indexOf("kbps")));
    }

    public int getDisplayHeight() {
        return displayHeight;
    }

    public int getDisplayScale() {
        return displayScale;
    }

    public int getDisplayWidth() {
        return displayWidth;
    }

    public String getResolution() { return resolution; }

    public List<String> getSupportBitrateList() { return supportBitrateList; }

    public List<String> getSupportResolutionList() { return supportResolutionList; }

    public List<String> getSupportTranslationList() { return supportTranslationList; }

    public List<Integer> getSupportVfpsList() { return supportVfpsList; }

    public String getTranslation() { return translation; }

    public int getTranslation2Int() {
        // Maps "TCP" to 0 and every other value to 1.
        return (this.translation.equals("TCP") ? 0 : 1);
    }

    public int getVfps() { return vfps; }
}
