// Stand-in for the Tencent Cloud object-storage SDK (com.tencent.cos / com.tencent.qcloud, an outside
// storage service, not served by any registry): a small object store on this device; an upload copies
// the file to <files dir>/cos/<bucket>/<cosPath> and gives its file URI. Only what the chat module calls.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider {
    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    /** The credentials a request is signed with; none is a client error, as in the SDK. */
    public QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
        QCloudLifecycleCredentials credentials = fetchNewCredentials();
        if (credentials == null)
            throw new QCloudClientException("no credentials");
        return credentials;
    }
}
