// Stand-in for the Tencent Cloud object-storage SDK (com.tencent.cos / com.tencent.qcloud, an outside
// storage service, not served by any registry): a small object store on this device; an upload copies
// the file to <files dir>/cos/<bucket>/<cosPath> and gives its file URI. Only what the chat module calls.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    public final String region;
    public final boolean https;

    private CosXmlServiceConfig(String region, boolean https) {
        this.region = region;
        this.https = https;
    }

    public static class Builder {
        private String region;
        private boolean https;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(region, https);
        }
    }
}
