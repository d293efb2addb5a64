// Stand-in for the Tencent Cloud object-storage SDK (com.tencent.cos / com.tencent.qcloud, an outside
// storage service, not served by any registry): a small object store on this device; an upload copies
// the file to <files dir>/cos/<bucket>/<cosPath> and gives its file URI. Only what the chat module calls.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
    public final long divisionForUpload;

    private TransferConfig(long divisionForUpload) {
        this.divisionForUpload = divisionForUpload;
    }

    public static class Builder {
        private long divisionForUpload;

        public Builder setDivisionForUpload(long divisionForUpload) {
            this.divisionForUpload = divisionForUpload;
            return this;
        }

        public TransferConfig build() {
            return new TransferConfig(divisionForUpload);
        }
    }
}
