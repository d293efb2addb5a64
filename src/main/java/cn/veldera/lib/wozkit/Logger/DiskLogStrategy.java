/*
 * Writes log messages to CSV files through an Android Handler: log posts each message with the
 * level as its code and the text as its payload, and WriteHandler picks the target file and
 * appends the text on its looper's thread. One looper handles the messages in turn, so appends
 * keep the order they were posted and callers do not wait on file I/O.
 */
package cn.veldera.lib.wozkit.Logger;

import com.orhanobut.logger.LogStrategy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.sentry.instrumentation.file.SentryFileWriter;

import java.io.File;
import java.io.IOException;

/**
 * 输出到磁盘
 */
public class DiskLogStrategy implements LogStrategy {

    public final Handler handler;

    public static class WriteHandler extends Handler {

        public final String directory;
        public final int maxFileSize;

        public WriteHandler(Looper looper, String directory, int maxFileSize) {
            super(Utils.checkNotNull(looper));
            this.directory = Utils.checkNotNull(directory);
            this.maxFileSize=maxFileSize;
        }

        @Override
        public void handleMessage(Message msg) {
            // log always puts the message text in obj, so this cast holds for messages posted
            // through DiskLogStrategy.
            String content = (String) msg.obj;

            // 写入 logs_N.csv，最后一个文件超过大小时换新文件
            File file = getLogFile(directory, "logs");

            SentryFileWriter fileWriter = null;
            try {
                // Opened in append mode and reopened for each message, so the size check in
                // getLogFile sees what earlier messages wrote.
                fileWriter = new SentryFileWriter(file, true);
                writeLog(fileWriter, content);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                // The writer is null if opening failed; otherwise a second flush and close is
                // tried and errors are dropped, so the message is lost but the looper thread keeps
                // running.
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException e1) { /* fail silently */ }
                }
            }
        }

        public final File getLogFile(String folderName, String prefix) {
            Utils.checkNotNull(folderName);
            Utils.checkNotNull(prefix);

            File folder = new File(folderName);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            // Probes logs_0.csv, logs_1.csv and so on until a name is free, remembering the last
            // existing one. With maxFileSize 500: if logs_0 and logs_1 exist and logs_1 is 600
            // bytes, logs_2.csv is returned; at 300 bytes logs_1.csv is reused; an empty folder
            // gives logs_0.csv. A maxFileSize of 0 or less makes every call return a new file.
            int index = 0;
            File newFile = new File(folder, String.format("%s_%s.csv", prefix, index));
            File existingFile = null;

            while (newFile.exists()) {
                existingFile = newFile;
                index++;
                newFile = new File(folder, String.format("%s_%s.csv", prefix, index));
            }

            if (existingFile != null) {
                if (existingFile.length() >= maxFileSize) {
                    return newFile;
                } else {
                    return existingFile;
                }
            }
            return newFile;
        }

        public final void writeLog(SentryFileWriter fileWriter, String content) throws IOException {
            Utils.checkNotNull(fileWriter);
            Utils.checkNotNull(content);

            fileWriter.append(content);
        }
    }

    public DiskLogStrategy(Handler handler) {
        this.handler = Utils.checkNotNull(handler);
    }

    @Override
    public void log(int level, String tag, String message) {
        Utils.checkNotNull(message);

        handler.sendMessage(handler.obtainMessage(level, message));
    }

}
