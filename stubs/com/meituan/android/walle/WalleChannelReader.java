// Stand-in for Walle's WalleChannelReader (com.meituan.android.walle), which no registry serves: reads
// the channel written into the installed apk's signing block (a JSON object under block id 0x71777777
// with a "channel" entry); null when the apk carries none.
package com.meituan.android.walle;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        ApplicationInfo info = context == null ? null : context.getApplicationInfo();
        if (info == null || info.sourceDir == null || !new File(info.sourceDir).isFile()) {
            return null;
        }
        try (RandomAccessFile apk = new RandomAccessFile(info.sourceDir, "r")) {
            String json = readBlock(apk);
            if (json == null) {
                return null;
            }
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            return object.has("channel") ? object.get("channel").getAsString() : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String readBlock(RandomAccessFile apk) throws IOException {
        long length = apk.length();
        // End of central directory: signature 0x06054b50, the last record of a zip without a comment
        // or with a short one.
        long eocd = -1;
        for (long p = length - 22; p >= Math.max(0, length - 22 - 0xffff); p--) {
            apk.seek(p);
            if (Integer.reverseBytes(apk.readInt()) == 0x06054b50) {
                eocd = p;
                break;
            }
        }
        if (eocd < 0) {
            return null;
        }
        apk.seek(eocd + 16);
        long centralDir = Integer.reverseBytes(apk.readInt()) & 0xffffffffL;
        if (centralDir < 32) {
            return null;
        }
        ByteBuffer footer = read(apk, centralDir - 24, 24);
        long blockSize = footer.getLong();
        if (footer.getLong() != MAGIC_LO || footer.getLong() != MAGIC_HI) {
            return null;
        }
        // Only the size stored in the footer is read. Unlike Walle, this stub does not check it
        // against the copy of the size at the start of the block.
        long blockStart = centralDir - blockSize - 8;
        if (blockStart < 0 || blockSize > Integer.MAX_VALUE) {
            return null;
        }
        ByteBuffer pairs = read(apk, blockStart + 8, (int) (blockSize - 24));
        while (pairs.remaining() >= 12) {
            long pairLength = pairs.getLong();
            int id = pairs.getInt();
            int valueLength = (int) (pairLength - 4);
            if (valueLength < 0 || valueLength > pairs.remaining()) {
                return null;
            }
            byte[] value = new byte[valueLength];
            pairs.get(value);
            if (id == CHANNEL_BLOCK_ID) {
                return new String(value, StandardCharsets.UTF_8);
            }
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
