// Test-scope replacement for the app's server: the HLS media of the lessons it hands out and of
// the live classes on air.
package com.zalronix.anquan.server;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The media of a lesson whose video name (TsTopUrl) is V, under the server root:
 * <ul>
 * <li>{@code V/low.m3u8}, {@code V/mid.m3u8}, {@code V/high.m3u8}: playlists of {@value #SEGMENTS}
 * segments, AES-128 encrypted, ending in EXT-X-ENDLIST;</li>
 * <li>{@code V/video.key}: the 16-byte key, named in the playlists as URI="/V/video.key";</li>
 * <li>{@code V/<uuid>/outputN.ts}: segment N (N from 0), a few MPEG-TS packets encrypted with the
 * key and the sequence number as IV; the uuid is fixed per video and definition.</li>
 * <li>{@code live/<id>.m3u8}: while live class id is on air, the low playlist of the video named live
 * without EXT-X-ENDLIST; its key and segments are that video's.</li>
 * </ul>
 * Query parameters (app, ukey) are ignored.
 */
final class Hls {

    static final int SEGMENTS = 12;
    private static final String[] DEFINITIONS = {"low", "mid", "high"};
    private static final Pattern SEGMENT = Pattern.compile("output(\\d+)\\.ts");

    private Hls() {
    }

    static String contentType(String path) {
        if (path.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        return path.endsWith(".ts") ? "video/mp2t" : "application/octet-stream";
    }

    /** The bytes of a media path, or null when it names nothing. */
    static byte[] serve(Store store, String path) {
        String[] p = path.substring(1).split("/");
        if (p.length < 2 || !known(store, p[0])) return null;
        String video = p[0];
        if (p.length == 2 && p[1].equals("video.key")) return key(video);
        if (p.length == 2 && video.equals("live")) {
            boolean onAir = Store.find(store.liveClasses, l -> p[1].equals(l.id + ".m3u8") && CourseApi.liveState(l).equals("1")) != null;
            return onAir ? playlist(video, "low").replace("#EXT-X-ENDLIST\n", "").getBytes(StandardCharsets.UTF_8) : null;
        }
        for (int d = 0; d < DEFINITIONS.length; d++) {
            if (p.length == 2 && p[1].equals(DEFINITIONS[d] + ".m3u8")) {
                return playlist(video, DEFINITIONS[d]).getBytes(StandardCharsets.UTF_8);
            }
            Matcher m = p.length == 3 ? SEGMENT.matcher(p[2]) : null;
            if (m != null && m.matches() && p[1].equals(folder(video, DEFINITIONS[d]))) {
                int n = Integer.parseInt(m.group(1));
                return n < SEGMENTS ? segment(video, d, n) : null;
            }
        }
        return null;
    }

    private static boolean known(Store store, String video) {
        if (video.equals("live")) return true;
        for (Store.Lesson l : store.lessons) {
            if (l.video.equals(video)) return true;
        }
        return false;
    }

    static String folder(String video, String definition) {
        return UUID.nameUUIDFromBytes((video + "/" + definition).getBytes(StandardCharsets.UTF_8)).toString();
    }

    static String playlist(String video, String definition) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n");
        sb.append("#EXT-X-KEY:METHOD=AES-128,URI=\"/").append(video).append("/video.key\"\n");
        for (int n = 0; n < SEGMENTS; n++) {
            sb.append("#EXTINF:2.000,\n").append(folder(video, definition)).append("/output").append(n).append(".ts\n");
        }
        return sb.append("#EXT-X-ENDLIST\n").toString();
    }

    static byte[] key(String video) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(("anquan-key:" + video).getBytes(StandardCharsets.UTF_8));
            return Arrays.copyOf(hash, 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Segment n: (definition + 2) null TS packets carrying their name, encrypted as HLS AES-128. */
    private static byte[] segment(String video, int definition, int n) {
        int packets = definition + 2;
        byte[] plain = new byte[packets * 188];
        byte[] label = (video + " " + DEFINITIONS[definition] + " " + n).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < packets; i++) {
            int at = i * 188;
            plain[at] = 0x47;
            plain[at + 1] = 0x1F;
            plain[at + 2] = (byte) 0xFF;
            plain[at + 3] = (byte) (0x10 | i & 0x0F);
            Arrays.fill(plain, at + 4, at + 188, (byte) 0xFF);
            System.arraycopy(label, 0, plain, at + 4, Math.min(label.length, 184));
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] iv = ByteBuffer.allocate(16).putLong(8, n).array();
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key(video), "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(plain);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
