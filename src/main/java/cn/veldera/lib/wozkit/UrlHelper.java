package cn.veldera.lib.wozkit;

import java.util.HashMap;
import java.util.Map;

/**
 * URL helpers.
 */
public class UrlHelper {

    /**
     * The query parameters of a URL, as written (not decoded). Everything after the first '?' is
     * split at '&', each pair at its first '='; a name without '=' maps to "". A later repeat of a
     * name wins.
     */
    public static Map<String, String> GetParams(String url) {
        Map<String, String> params = new HashMap<>();
        int start = url.indexOf('?');
        if (start < 0) return params;
        for (String pair : url.substring(start + 1).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            if (eq < 0) params.put(pair, "");
            else params.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return params;
    }
}
