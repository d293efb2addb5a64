/*
 * Holds the API server address, read from the DOMAIN and PORT keys of the wooApiServiceInfo asset
 * file, along with the login name and password taken from the default fields.
 */
package cn.veldera.lib.wozapi.info;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.Properties;

// http接口服务器连接基板信息
public class ApiServiceInfo {
    public String domain;
    public String port;
    public String name;
    public String defaultName = "<API_USER>";
    public String password;
    public String defaultPassword = "<API_PASSWORD>";

    public ApiServiceInfo(Context context){
        try {
            Properties out = new Properties();
            AssetManager am = context.getAssets();
            InputStream configFileInput = am.open("wooApiServiceInfo");

            out.load(configFileInput);

            // These run only after the asset has loaded. If opening or loading fails, the
            // exception is printed, and name, password, domain and port all stay null.
            this.name = this.defaultName;
            this.password = this.defaultPassword;

            this.domain = out.getProperty("DOMAIN");
            this.port = out.getProperty("PORT");

            configFileInput.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPort() {
        return port;
    }

    public String getUrl() {
        return this.domain + ":" + this.port;
    }
}
