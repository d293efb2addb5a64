// Stand-in for the Tencent Cloud object-storage SDK (com.tencent.cos / com.tencent.qcloud, an outside
// storage service, not served by any registry): a small object store on this device; an upload copies
// the file to <files dir>/cos/<bucket>/<cosPath> and gives its file URI. Only what the chat module calls.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;

import java.io.File;

public class CosXmlService {
    public final CosXmlServiceConfig config;
    /** Where the stored objects live: one folder per bucket. */
    public final File storeDir;
    public final BasicLifecycleCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, BasicLifecycleCredentialProvider credentialProvider) {
        this.config = config;
        this.storeDir = new File(context.getFilesDir(), "cos");
        this.credentialProvider = credentialProvider;
    }
}
