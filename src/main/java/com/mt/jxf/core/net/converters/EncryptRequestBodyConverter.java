/*
 * Turns one Retrofit parameter into an encrypted string. The value is wrapped by
 * RepositoryManager.buildRequestInfo, serialized to JSON with the shared Gson, logged, and then
 * encrypted with AESUtil.
 */
package com.mt.jxf.core.net.converters;

import com.google.gson.Gson;
import com.mt.jxf.core.net.RepositoryManager;
import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.entity.RequestInfo;
import com.mt.jxf.core.net.utils.AESUtil;
import com.mt.jxf.utils.GLogger;

import java.io.IOException;

import retrofit2.Converter;

public class EncryptRequestBodyConverter<T> implements Converter<T, String> {

    public final Gson gson;

    public EncryptRequestBodyConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public String convert(T reqObj) throws IOException {
        String plainText = null;
        try {
            // A NullData marker is replaced by null before the request info is built; any other
            // object is passed as is.
            RequestInfo requestInfo = RepositoryManager.getInstance().buildRequestInfo(reqObj instanceof NullData ? null : reqObj);
            plainText = gson.toJson(requestInfo);
            GLogger.json("ApiRequest", plainText);
            GLogger.d("ApiRequestNoJson", plainText);
            plainText = AESUtil.getInstance().encryptDefault(plainText);
            GLogger.d("ApiRequest", plainText);
        } catch (Exception e) {
            // Unlike the response side, failures are rethrown as IOException, so Retrofit reports
            // them and no plaintext value is returned.
            GLogger.e("ApiRequest", "convert--->" + e);
            throw new IOException(e);
        }
        return plainText;
    }
}
