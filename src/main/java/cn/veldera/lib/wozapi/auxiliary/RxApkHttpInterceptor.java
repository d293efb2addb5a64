/*
 * An OkHttp interceptor that adds a JSON Content-Type header and, when a token is present, a
 * Bearer Authorization header to every request. For unsuccessful responses with a code above 200,
 * it reads the JSON error message from the body and throws RxApkHttpException carrying that
 * message and the status code.
 */
package cn.veldera.lib.wozapi.auxiliary;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RxApkHttpInterceptor implements Interceptor {
    public String token;

    public RxApkHttpInterceptor(String jwttoken)
    {
        token = jwttoken;
    }

    /**
     * 请求报错信息获得
     */
    public static String getErrorMsg(ResponseBody responseBody){
        // Reading bytes() consumes the body, so it cannot be read again afterwards. The result is
        // error.message when the body parses, or otherwise the exception's message.
        String errorMsg = "";
        try {
            String errorResponse = new String(responseBody.bytes());
            errorMsg = errorResponse;
            JSONTokener jsonTokener = new JSONTokener(errorResponse);
            JSONObject errorJson = new JSONObject(jsonTokener);
            JSONObject error = errorJson.getJSONObject("error");
            if (error != null) {
                errorMsg = error.getString("message");
            }
        } catch (IOException e) {
            errorMsg = e.getMessage();
        } catch (JSONException e1) {
            errorMsg = e1.getMessage();
        }

        return errorMsg;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder()
                .addHeader("Content-Type", "application/json");
        if(!TextUtils.isEmpty(token)){
            builder.addHeader("Authorization", "Bearer " + token);
        }

        Response response = chain.proceed(builder.build());

        int code = response.code();
        if (!response.isSuccessful()) {
            // isSuccessful covers codes 200 to 299, so this test passes for every failing code of
            // 300 or more. For example, 401 gives 200 < 401 and the call throws, while a code
            // below 200 returns normally.
            if (200 < code || code > 300) {
                ResponseBody responseBody = response.body();

                String errorMsg = getErrorMsg(responseBody);
                throw new RxApkHttpException(errorMsg, code);
            }
        }

        return response;
    }
}
