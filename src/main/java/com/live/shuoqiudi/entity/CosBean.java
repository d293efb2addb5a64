/*
 * Temporary upload key response. data holds the key's window as startTime and expiredTime longs,
 * and credentials with an id, a key and a session token.
 */
package com.live.shuoqiudi.entity;

/** The object storage's temporary key (api/admin/au/oos-temp-key) for uploads. */
public class CosBean extends BaseVo {
    public String code;
    public String msg;
    public DataBean data;

    public static class DataBean extends BaseVo {
        public CredentialsBean credentials;
        public long expiredTime;
        public long startTime;
    }

    public static class CredentialsBean extends BaseVo {
        public String tmpSecretId;
        public String tmpSecretKey;
        public String sessionToken;
    }
}
