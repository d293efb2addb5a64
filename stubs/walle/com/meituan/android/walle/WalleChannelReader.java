// Stand-in for Walle's channel reader (com.meituan.android.walle, not served on Maven Central):
// reads the channel that Walle writes into the APK signing block of the package file that the
// context names (a JSON object under ID 0x71777777, its "channel" entry). A package without that
// block (as built here) has no channel.
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final String SIGNING_BLOCK_MAGIC = "APK Sig Block 42";

    /** The package's channel, or null when its file has no Walle channel block. */
    public static ChannelInfo getChannelInfo(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        if (info == null || info.sourceDir == null)
            return null;
        try (RandomAccessFile apk = new RandomAccessFile(info.sourceDir, "r")) {
            byte[] block = readChannelBlock(apk);
            if (block == null)
                return null;
            JSONObject values = new JSONObject(new String(block, StandardCharsets.UTF_8));
            return new ChannelInfo(values.optString("channel", null));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    /** The value stored under the channel ID in the signing block before the central directory. */
    private static byte[] readChannelBlock(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        if (length < EOCD_SIZE)
            return null;
        // the end of central directory record: the last one whose comment runs to the file's end
        int tailSize = (int) Math.min(length, EOCD_SIZE + 0xFFFF);
        ByteBuffer tail = read(apk, length - tailSize, tailSize);
        int eocd = -1;
        for (int i = tailSize - EOCD_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE && (tail.getShort(i + 20) & 0xFFFF) == tailSize - EOCD_SIZE - i) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0)
            return null;
        long centralDirectory = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
        // the signing block ends just before the central directory: its size, then the magic
        if (centralDirectory < 32 || centralDirectory > length)
            return null;
        ByteBuffer footer = read(apk, centralDirectory - 24, 24);
        if (!SIGNING_BLOCK_MAGIC.equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII)))
            return null;
        long blockSize = footer.getLong(0);
        if (blockSize < 24 || blockSize > Integer.MAX_VALUE || blockSize + 8 > centralDirectory)
            return null;
        // the ID-value pairs between the leading size and the trailing size and magic
        ByteBuffer pairs = read(apk, centralDirectory - blockSize, (int) blockSize - 24);
        while (pairs.remaining() >= 12) {
            long pairSize = pairs.getLong();
            if (pairSize < 4 || pairSize > pairs.remaining())
                return null;
            int id = pairs.getInt();
            byte[] value = new byte[(int) pairSize - 4];
            pairs.get(value);
            if (id == CHANNEL_BLOCK_ID)
                return value;
        }
        return null;
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
