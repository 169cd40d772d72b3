package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Stands for Walle's channel reader (com.meituan.android.walle), which Maven Central does not
 * serve: the channel is written into the installed APK's signing block (the block just before
 * the zip central directory) as a JSON value {"channel": ...} under id 0x71777777. Returns null
 * when the APK carries none.
 */
public class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final String MAGIC = "APK Sig Block 42";

    public static String getChannel(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            String json = readChannelBlock(apk);
            return json == null ? null : new JSONObject(json).optString("channel", null);
        } catch (Exception e) {
            return null;
        }
    }

    private static String readChannelBlock(RandomAccessFile apk) throws Exception {
        long length = apk.length();
        // End of central directory: 22 bytes, maybe followed by a comment of up to 65535 bytes.
        long eocd = -1;
        for (long pos = length - 22; pos >= Math.max(0, length - 22 - 0xFFFF); pos--) {
            if (readInt(apk, pos) == EOCD_SIGNATURE) {
                eocd = pos;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        long centralDirectory = readInt(apk, eocd + 16) & 0xFFFFFFFFL;
        if (centralDirectory < 32) {
            return null;
        }
        // Footer of the signing block: its size (8 bytes), then the 16-byte magic.
        byte[] magic = new byte[16];
        apk.seek(centralDirectory - 16);
        apk.readFully(magic);
        if (!MAGIC.equals(new String(magic, StandardCharsets.US_ASCII))) {
            return null;
        }
        long blockSize = readLong(apk, centralDirectory - 24);
        long pairsStart = centralDirectory - blockSize;
        long pairsEnd = centralDirectory - 24;
        if (pairsStart < 0 || pairsStart > pairsEnd) {
            return null;
        }
        long pos = pairsStart;
        while (pos + 12 <= pairsEnd) {
            long pairLength = readLong(apk, pos);
            int id = readInt(apk, pos + 8);
            if (pairLength < 4 || pos + 8 + pairLength > pairsEnd) {
                return null;
            }
            if (id == CHANNEL_BLOCK_ID) {
                byte[] value = new byte[(int) (pairLength - 4)];
                apk.seek(pos + 12);
                apk.readFully(value);
                return new String(value, StandardCharsets.UTF_8);
            }
            pos += 8 + pairLength;
        }
        return null;
    }

    private static int readInt(RandomAccessFile apk, long pos) throws Exception {
        return read(apk, pos, 4).getInt();
    }

    private static long readLong(RandomAccessFile apk, long pos) throws Exception {
        return read(apk, pos, 8).getLong();
    }

    private static ByteBuffer read(RandomAccessFile apk, long pos, int size) throws Exception {
        byte[] bytes = new byte[size];
        apk.seek(pos);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
