/*
 * Keeps a token and its absolute expiry time, in milliseconds, in WozStorage. setToken writes both
 * values and isEffective checks both, but getToken reads the token without looking at the expiry.
 */
package cn.veldera.lib.wozapi.auxiliary;

import android.content.Context;
import android.text.TextUtils;

import cn.veldera.lib.wozkit.WozStorage;

/**
 * The API token and its expiry time, kept in WozStorage.
 */
public class AuthTokenCache {

    /**
     * Both tests must pass: the stored token is non-empty and the stored deadline is still later
     * than now.
     */
    public boolean isEffective(Context context) {
        WozStorage storage = WozStorage.of(context);
        return !TextUtils.isEmpty(storage.getAsString(WozStorage.Key_Token))
                && storage.getAsLong(WozStorage.Key_TokenExpireKey) > System.currentTimeMillis();
    }

    public String getToken(Context context) {
        return WozStorage.of(context).getAsString(WozStorage.Key_Token);
    }

    public void setToken(Context context, String token, long expireInSeconds) {
        WozStorage storage = WozStorage.of(context);
        storage.put(WozStorage.Key_Token, token);
        // The lifetime in seconds becomes an absolute deadline; for example, 3600 stored at now=T
        // gives T + 3,600,000 ms.
        storage.put(WozStorage.Key_TokenExpireKey, System.currentTimeMillis() + expireInSeconds * 1000);
    }
}
