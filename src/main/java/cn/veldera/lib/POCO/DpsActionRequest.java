package cn.veldera.lib.POCO;

import cn.veldera.lib.wozkit.JsonConvert;
import cn.veldera.lib.wozkit.UrlHelper;
import cn.veldera.lib.wozkit.WozLogger;

import java.util.HashMap;
import java.util.Map;

public class DpsActionRequest extends OnActionRequestBase {

    /**
     * Prefix removed by getAction; it is a mutable static, so changing it affects every instance.
     */
    public static String ProtocolTag = "dps://";
    public String dpsUrl;
    public String parameter;

    /**
     * constructor
     *
     * @param ip Request ip
     * @param instanceId Instance id
     * @param dpsUrl Url
     * @param parameter Parameters
     */
    public DpsActionRequest(String ip, int instanceId, String dpsUrl, String parameter) {
        super(ip, instanceId);
        this.dpsUrl = dpsUrl;
        this.parameter = parameter;
    }

    public DpsActionRequest(String dpsUrl, String parameter) {
        // Local requests get an empty ip and instance id 0.
        this("", 0, dpsUrl, parameter);
    }

    /**
     * Parse body
     *
     * @param body Body string
     * @return Map
     */
    public static Map<String, Object> parseBody(String body) {
        // Any parse failure is logged and yields an empty map, so callers never receive null from
        // this path.
        try {
            return JsonConvert.toMap(body);
        } catch (Exception ex) {
            WozLogger.e(ex.getMessage());
        }
        return new HashMap<String, Object>();
    }

    /**
     * Parse parameter
     *
     * @param url Url
     * @return Map
     */
    public static Map<String, String> parseParameter(String url) {
        return UrlHelper.GetParams(url);
    }

    /**
     * Get action
     *
     * @return String
     */
    public String getAction() {
        String action = dpsUrl;
        int pos = action.indexOf("?");
        if (pos > -1)
            action = action.substring(0, pos);

        if (action.startsWith(ProtocolTag))
            return action.substring(ProtocolTag.length());
        return action;
    }

    public String getDpsUrl() {
        return dpsUrl;
    }

    public String getParameter() {
        return parameter;
    }
}
