/*
 * Plain public fields. The three credential strings sit in the nested Credentials class, which is
 * static and so can be built without a CosBean.
 */
package com.renvovan.rainbowchat.bean;

/**
 * 服务端下发的对象存储临时凭证：密钥、会话令牌、有效期（秒）及存储桶与地域。
 */
public class CosBean {
    public Credentials credentials;
    public String region;
    public String bucket;
    public long startTime;
    public long expiredTime;

    public static class Credentials {
        public String tmpSecretId;
        public String tmpSecretKey;
        public String sessionToken;
    }
}
