// Stand-in for the Tencent Cloud object-storage SDK (com.tencent.cos / com.tencent.qcloud, an outside
// storage service, not served by any registry): a plain stand-in; with no storage service here every
// upload ends in onFail. Only what the chat module calls.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
}
