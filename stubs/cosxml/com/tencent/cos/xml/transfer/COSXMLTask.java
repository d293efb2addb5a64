// Stand-in for the Tencent Cloud object-storage SDK (com.tencent.cos / com.tencent.qcloud, an outside
// storage service, not served by any registry): a small object store on this device; an upload copies
// the file to <files dir>/cos/<bucket>/<cosPath> and gives its file URI. Only what the chat module calls.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

/** A transfer; it runs on its own thread as soon as someone listens for its result. */
public abstract class COSXMLTask {
    private volatile CosXmlProgressListener progressListener;
    private volatile TransferStateListener stateListener;

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        this.stateListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        new Thread(() -> {
            state(TransferState.IN_PROGRESS);
            CosXmlResult result;
            try {
                result = transfer();
            } catch (CosXmlClientException e) {
                state(TransferState.FAILED);
                listener.onFail(new CosXmlRequest(), e, null);
                return;
            }
            state(TransferState.COMPLETED);
            listener.onSuccess(new CosXmlRequest(), result);
        }, "cos-transfer").start();
    }

    /** Does the transfer on the task's thread, reporting bytes through {@link #progress}. */
    protected abstract CosXmlResult transfer() throws CosXmlClientException;

    protected void progress(long complete, long target) {
        CosXmlProgressListener l = progressListener;
        if (l != null)
            l.onProgress(complete, target);
    }

    private void state(TransferState state) {
        TransferStateListener l = stateListener;
        if (l != null)
            l.onStateChanged(state);
    }
}
