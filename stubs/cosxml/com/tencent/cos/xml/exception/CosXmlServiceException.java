// Stand-in for the Tencent Cloud object-storage SDK (com.tencent.cos / com.tencent.qcloud, an outside
// storage service, not served by any registry): a small object store on this device; an upload copies
// the file to <files dir>/cos/<bucket>/<cosPath> and gives its file URI. Only what the chat module calls.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
