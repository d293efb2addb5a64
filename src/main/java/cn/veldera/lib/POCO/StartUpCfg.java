/*
 * Start-up settings with empty app credentials, the local DMS on, logging off, logger type 1, and
 * a randomized media server name.
 */
package cn.veldera.lib.POCO;

public class StartUpCfg {
    public String AppId;
    public String AppSecret;
    public boolean IsEnableLocaldms;
    public boolean IsShowLogger;
    public int LoggerType;
    public String MediaServerName;
    public StartUpCfg(){
        this.AppId = "";
        this.AppSecret = "";
        // Math.random() is below 1, so the suffix runs from 100 to 999, e.g. 0.5 gives 550.
        this.MediaServerName = "SampleCastDMS"+(int)(Math.random() * 900 + 100);
        this.IsShowLogger = false;
        this.IsEnableLocaldms = true;
        this.LoggerType = 1;
    }
}
