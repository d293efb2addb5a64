// Stand-in for the Tencent Cloud object-storage SDK (com.tencent.cos / com.tencent.qcloud, an outside
// storage service, not served by any registry): a small object store on this device; an upload copies
// the file to <files dir>/cos/<bucket>/<cosPath> and gives its file URI. Only what the chat module calls.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Puts the file at srcPath into the store as bucket/cosPath (written aside, then moved in whole). */
public class COSXMLUploadTask extends COSXMLTask {
    private final CosXmlService service;
    private final String bucket;
    private final String cosPath;
    private final String srcPath;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.bucket = bucket;
        this.cosPath = cosPath;
        this.srcPath = srcPath;
    }

    @Override
    protected CosXmlResult transfer() throws CosXmlClientException {
        try {
            service.credentialProvider.getCredentials();
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(e.getMessage());
        }
        File src = new File(srcPath);
        File object = new File(new File(service.storeDir, bucket), cosPath);
        File part = new File(object.getPath() + ".part");
        long target = src.length();
        try {
            Files.createDirectories(object.getParentFile().toPath());
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[64 * 1024];
                long complete = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    complete += n;
                    progress(complete, target);
                }
            }
            Files.move(part.toPath(), object.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            part.delete();
            throw new CosXmlClientException("upload of " + srcPath + " failed: " + e);
        }
        COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
        result.accessUrl = Uri.fromFile(object).toString();
        return result;
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}
