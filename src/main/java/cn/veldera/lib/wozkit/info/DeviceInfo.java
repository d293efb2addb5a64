/*
 * Collects device facts from a Context: locale country and language, screen size, ANDROID_ID and
 * the hardware addresses of network interfaces. The address lookups layer fallbacks: TryGetMac
 * chooses a path from the AUTHMACTYPE property in the dpsAppInfo asset and tries the host IP's
 * interface, wlan0, eth0 or a named interface; TryGetBluetoothMac reads wlan0 through a shell cat
 * and falls back to eth0's sysfs file; Id joins both. Most methods catch their own failures and
 * return an empty string, the text "null", null or 0 instead of throwing.
 */
package cn.veldera.lib.wozkit.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import cn.veldera.lib.wozkit.NetHelper;

import io.sentry.instrumentation.file.SentryFileReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * 设备信息
 *
 * <br><br>
 */

public class DeviceInfo {
    public Context context;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public String Country() {
        String country = "";
        try {
            country = context.getResources().getConfiguration().locale.getCountry();
        } catch (Exception e) {
        }
        return country;
    }

    public String Language() {
        String lang = "";
        try {
            String country = context.getResources().getConfiguration().locale.getCountry();
            lang = context.getResources().getConfiguration().locale.getLanguage();
            // Only Chinese is renamed: zh with country CN becomes Simplified Chinese, zh with any
            // other or no country (for example TW) becomes Traditional Chinese, and every other
            // language is returned as its code, such as en.
            if (lang.equals("zh")) {
                if (country.equals("CN")) {
                    lang = "Simplified Chinese";
                } else {
                    lang = "Traditional Chinese";
                }
            }

        } catch (Exception e) {
        }
        return lang;
    }

    @SuppressLint("HardwareIds")
    public String TryGetBluetoothMac() {
        // Returns the wlan0 address from getWlan0MacAddress, or its eth0 fallback; the text "null"
        // stays only if that call throws.
        String macAddr = "null";

        try {
            macAddr = this.getWlan0MacAddress();
        } catch (Exception e) {
        }

        return macAddr;
    }

    public String Id() {
        // Joined with '#', so the result always holds at least one '#' even when either part is
        // empty or "null".
        return TryGetMac() + "#" + TryGetBluetoothMac();
    }

    public String TryGetMac() {
        String macType = "none";

        String deviceMac = "";
        try {
            Properties prop = new Properties();
            InputStream inputStream = context.getAssets().open("dpsAppInfo");
            prop.load(inputStream);
            // A missing AUTHMACTYPE key gives null and goes straight to getMacAddress; a missing
            // or unreadable asset is treated as none.
            macType = prop.getProperty("AUTHMACTYPE");

            inputStream.close();
        } catch (Exception e) {
            macType = "none";
        }

        if (macType == null) {
            return getMacAddress();
        } else {

            // Only the exact lowercase none takes the default path, while the other checks use the
            // lowercased value: ETH0 matches eth0, wlan selects wlan0, and anything else,
            // including NONE or wlan0, is looked up as an interface name, giving the text "null"
            // if no interface has it.
            String macTypeTemp = macType.toLowerCase();
            if (macType.equals("none")) {
                deviceMac = getMacAddress();

            } else if (macTypeTemp.equals("eth0")) {

                deviceMac = getEth0MacAddress();
                // getEth0MacAddress gives null when the command prints nothing or fails; isEmpty
                // treats that like an empty string, so the interface list is searched for eth0
                // instead.
                if (TextUtils.isEmpty(deviceMac)) {
                    deviceMac = getMacByInterfaceName(macTypeTemp);
                }

            } else if (macTypeTemp.equals("wlan")) {
                deviceMac = getWlan0MacFromInterfaces();

            } else {
                deviceMac = getMacByInterfaceName(macTypeTemp);
            }

        }

        return deviceMac;
    }

    public int Width() {
        int width = 0;
        try {
            width = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
        }
        return width;
    }

    public int Height() {
        int height = 0;
        try {
            height = context.getResources().getDisplayMetrics().heightPixels;
        } catch (Exception e) {
        }
        return height;
    }

    // 获取ANDROID_ID
    @SuppressLint("HardwareIds")
    public final String getAndroidId() {
        String _id = "";
        try {
            _id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        return _id;
    }

    public final String getWlan0MacAddress() {

        String mac = "";
        Process process = null;
        LineNumberReader input = null;
        try {
            process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            input = new LineNumberReader(ir);

            String line = "";
            // Only the first line of output is kept, trimmed; if the command prints nothing the
            // loop ends with mac still empty.
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    mac += line.trim();
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        // wlan没有Mac地址，再取eth0
        if ("".equals(mac)) {
            try {
                if (new File("/sys/class/net/eth0/address").exists()) {
                    // Read directly from the file, uppercased and cut to 17 characters, the length
                    // of six two-digit hex groups joined by five colons, which drops any trailing
                    // line break. Shorter content makes substring throw, which is caught and
                    // leaves the empty result.
                    return readFileContent("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return mac;
    }


    /**
     * 读取文件内容
     *
     * @param path 文件路径
     * @return
     * @throws Exception
     */
    public final String readFileContent(String path) throws Exception {
        Reader reader = new SentryFileReader(path);
        String content = readAllChars(reader);
        reader.close();
        return content;
    }

    /**
     * 读取所有字符
     *
     * @param reader Reader
     * @return
     * @throws Exception
     */
    public final String readAllChars(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] cbuf = new char[4096];
        // read blocks until at least one character is available and returns -1 only at end of
        // stream, so the loop appends chunks of up to 4096 characters until the whole file is
        // read.
        int charReaded = reader.read(cbuf);
        while (charReaded >= 0) {
            builder.append(cbuf, 0, charReaded);
            charReaded = reader.read(cbuf);
        }
        return builder.toString();
    }

    public final String getMacAddress() {
        // An empty result, such as when the host IP's interface or hardware address cannot be
        // found, falls back to the wlan0 interface.
        String ipMacAddress = getHostIpMacAddress();
        if (TextUtils.isEmpty(ipMacAddress)) {
            return getWlan0MacFromInterfaces();
        } else {
            return ipMacAddress;
        }
    }

    /**
     * 获取HostIp的Mac地址
     *
     * @return
     */
    public final String getHostIpMacAddress() {

        String macAddressResult = "";
        StringBuilder stringBuilder = new StringBuilder();

        try {
            InetAddress address = InetAddress.getByName(NetHelper.getHostIp());
            byte[] mac;
            // Either call can yield null, which throws on use and is caught, leaving the empty
            // result.
            mac = NetworkInterface.getByInetAddress(address).getHardwareAddress();

            for (byte b : mac) {
                // Each byte, taken as unsigned, becomes two uppercase hex digits and a colon; the
                // trailing colon is then removed, so bytes 0x0A and 0xFF become 0A:FF.
                stringBuilder.append(String.format("%02X:", b));
            }

            if (stringBuilder.length() > 0)
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);

            macAddressResult = stringBuilder.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return macAddressResult;
    }

    @SuppressLint("HardwareIds")
    public final String getWlan0MacFromInterfaces() {
        // Three results: the formatted address when wlan0 is found, an empty string when wlan0 has
        // no hardware address, and the text "null" when no interface is named wlan0 or enumeration
        // fails.
        String macSerial = "null";

        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                //wlan0
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception ex) {
        }
        return macSerial;
    }

    @SuppressLint("HardwareIds")
    public final String getMacByInterfaceName(String interfacename) {
        // Same three results as getWlan0MacFromInterfaces, but for any interface name, matched
        // ignoring case.
        String macSerial = "null";

        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase(interfacename)) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        res1.append(String.format("%02X:", b));
                    }

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception ex) {
        }
        return macSerial;
    }

    /**
     * 获取设备Eth0的Mac地址
     *
     * @return
     */
    public static String getEth0MacAddress() {
        // Returns null, not an empty string, when the command prints nothing or reading fails;
        // only the first line is read, trimmed.
        String macAddress = null;
        LineNumberReader lineNumberReader = null;
        try {
            //执行命令
            Process process = Runtime.getRuntime().exec("cat /sys/class/net/eth0/address ");
            InputStreamReader streamReader = new InputStreamReader(process.getInputStream());

            lineNumberReader = new LineNumberReader(streamReader);
            macAddress = lineNumberReader.readLine();
            if (macAddress != null) {
                macAddress = macAddress.trim();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (lineNumberReader != null) {
                try {
                    lineNumberReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return macAddress;
    }
}
