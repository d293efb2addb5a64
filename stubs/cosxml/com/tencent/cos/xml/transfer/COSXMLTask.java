// Stand-in for the Tencent Cloud object-storage SDK (com.tencent.cos / com.tencent.qcloud, an outside
// storage service, not served by any registry): a plain stand-in; with no storage service here every
// upload ends in onFail. Only what the chat module calls.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;

/** A transfer; with no storage service it fails as soon as someone listens for its result. */
public class COSXMLTask {
    private TransferStateListener stateListener;

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
    }

    public void setTransferStateListener(TransferStateListener listener) {
        this.stateListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        new Thread(() -> {
            if (stateListener != null)
                stateListener.onStateChanged(TransferState.FAILED);
            listener.onFail(new CosXmlRequest(), new CosXmlClientException("no object storage service"), null);
        }, "cos-transfer").start();
    }
}
