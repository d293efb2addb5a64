package cn.veldera.lib.wozapi.auxiliary;

import java.io.IOException;

/**
 * An API failure: the server's message and the HTTP (or mapped) code. Thrown from the
 * interceptor, so it is an IOException as OkHttp expects.
 */
public class RxApkHttpException extends IOException {
    public String eMessage;
    public int code;

    public RxApkHttpException(String message, int code) {
        super(message);
        this.eMessage = message;
        this.code = code;
    }
}
