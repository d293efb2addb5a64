/*
 * A request body that uploads a file as application/octet-stream and reports progress. Each write
 * passes through CountingSink, which adds up the bytes and calls the observer with the running
 * total and the full length.
 */
package cn.veldera.lib.wozapi.model;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

// 文件上传进度获取
public class UploadFileRequestBody<T> extends RequestBody {
    public RequestBody body;

    public FileUploadObserver<T> observer;

    public UploadFileRequestBody(File file, FileUploadObserver<T> fileUploadObserver){
        this.body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        this.observer = fileUploadObserver;
    }

    @Override
    public long contentLength() throws IOException {
        return this.body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new CountingSink is made on each writeTo call, so if the body is written again,
        // progress restarts from zero.
        CountingSink countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        // 写入
        body.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }

    public final class CountingSink extends ForwardingSink {
        public long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // For example, a 1000-byte file written in chunks of 400, 400 and 200 reports (400,
            // 1000), then (800, 1000), then (1000, 1000).
            bytesWritten += byteCount;
            if (observer != null) {
                observer.onProgressChange(bytesWritten, contentLength());
            }
        }
    }
}
