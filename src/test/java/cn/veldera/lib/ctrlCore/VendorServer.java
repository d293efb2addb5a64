package cn.veldera.lib.ctrlCore;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the vendor's API server: logs the API client in, looks numeric cast codes up
 * (codes put in castCodes), and always refuses the app registration (the licence check).
 * Requests come in proxy form, so the path is read from the request line.
 */
public class VendorServer extends Dispatcher {

    public final Map<String, String> castCodes = new ConcurrentHashMap<>();
    public volatile String lastInstallBody;

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        URI uri = URI.create(request.getRequestLine().split(" ")[1]);
        switch (uri.getPath()) {
            case "/api/TokenAuth/Authenticate":
                return json(200, "{\"success\":true,\"result\":{\"accessToken\":\"token-1\","
                        + "\"expireInSeconds\":3600}}");
            case "/api/services/app/AppInstall/Install":
                lastInstallBody = request.getBody().readUtf8();
                return json(403, "{\"success\":false,\"error\":{\"code\":0,"
                        + "\"message\":\"App is not registered\"},\"__abp\":true}");
            case "/api/services/app/Dsc/GetByPjCode":
                String address = castCodes.get(uri.getQuery().replace("pjCode=", ""));
                if (address == null) {
                    return json(200, "{\"success\":false,\"error\":{\"message\":\"No such code\"}}");
                }
                String[] ipPort = address.split(":");
                return json(200, "{\"success\":true,\"result\":{\"ip\":\"" + ipPort[0]
                        + "\",\"port\":\"" + ipPort[1] + "\"}}");
            default:
                return json(404, "{\"success\":false}");
        }
    }

    public static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json").setBody(body);
    }
}
