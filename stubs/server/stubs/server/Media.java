// Stands in for the service's media hosts (image CDN, channel icons, PDF files, WebVTT seek thumbnails
// and their sprites, HLS playlists and segments): small files generated on request.
package stubs.server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class Media {
    /** Seconds of one seek thumbnail, and its size in the sprite (10 a row). */
    static final int THUMB_EVERY = 10, THUMB_W = 160, THUMB_H = 90, THUMBS_PER_ROW = 10, MAX_THUMBS = 100;
    /** Seconds of one HLS segment. */
    static final int SEGMENT = 10;

    private Media() { }

    private static Color colorOf(String name) {
        return Color.getHSBColor((Math.floorMod(name.hashCode(), 360)) / 360f, 0.45f, 0.75f);
    }

    /** A PNG of the given size in a colour taken from the name. */
    static byte[] png(String name, int width, int height) throws IOException {
        int w = Math.max(1, Math.min(width, 1920)), h = Math.max(1, Math.min(height, 1920));
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(colorOf(name));
        g.fillRect(0, 0, w, h);
        g.setColor(colorOf(name).darker());
        g.fillRect(0, h * 2 / 3, w, h - h * 2 / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The sprite of a video's seek thumbnails: one tile per cue of its WebVTT file. */
    static byte[] sprite(String name, int length) throws IOException {
        int count = thumbs(length);
        int rows = (count + THUMBS_PER_ROW - 1) / THUMBS_PER_ROW;
        BufferedImage image = new BufferedImage(THUMB_W * Math.min(count, THUMBS_PER_ROW), THUMB_H * rows, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        for (int i = 0; i < count; i++) {
            g.setColor(Color.getHSBColor((Math.floorMod(name.hashCode(), 360) + i * 7 % 360) / 360f, 0.4f, 0.7f));
            g.fillRect(i % THUMBS_PER_ROW * THUMB_W, i / THUMBS_PER_ROW * THUMB_H, THUMB_W, THUMB_H);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static int thumbs(int length) { return Math.max(1, Math.min(MAX_THUMBS, (length + THUMB_EVERY - 1) / THUMB_EVERY)); }

    private static String time(int seconds) {
        return String.format(Locale.ROOT, "%02d:%02d:%02d.000", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** WebVTT thumbnail track: a cue per THUMB_EVERY seconds, each naming its tile of the sprite. */
    static String vtt(String spriteFile, int length) {
        StringBuilder b = new StringBuilder("WEBVTT\n\n");
        int count = thumbs(length);
        int step = Math.max(THUMB_EVERY, (length + count - 1) / count);
        for (int i = 0; i < count; i++) {
            b.append(time(i * step)).append(" --> ").append(time(Math.min(length, (i + 1) * step))).append('\n')
                    .append(spriteFile).append("#xywh=").append(i % THUMBS_PER_ROW * THUMB_W).append(',')
                    .append(i / THUMBS_PER_ROW * THUMB_H).append(',').append(THUMB_W).append(',').append(THUMB_H).append("\n\n");
        }
        return b.toString();
    }

    /** A channel icon (SVG); "_white" names the variant drawn in white. */
    static String svg(String name) {
        boolean white = name.endsWith("_white");
        String label = name.replace("_white", "").toUpperCase(Locale.ROOT);
        String fill = white ? "#FFFFFF" : String.format("#%06X", colorOf(label).getRGB() & 0xFFFFFF);
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"96\" height=\"48\" viewBox=\"0 0 96 48\">"
                + "<rect x=\"2\" y=\"2\" width=\"92\" height=\"44\" rx=\"8\" fill=\"none\" stroke=\"" + fill + "\" stroke-width=\"4\"/>"
                + "<text x=\"48\" y=\"31\" font-family=\"sans-serif\" font-size=\"16\" text-anchor=\"middle\" fill=\"" + fill + "\">"
                + label.replaceAll("[^A-Z0-9 -]", "") + "</text></svg>";
    }

    /** A one-page PDF whose page shows the title. */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[()\\\\]", "");
        String stream = "BT /F1 24 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) b.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A whole-length (VOD or catch-up) HLS playlist of SEGMENT-second segments seg-<n>.ts. */
    static String vodPlaylist(int length) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int t = 0, n = 0; t < length; t += SEGMENT, n++) {
            b.append(String.format(Locale.ROOT, "#EXTINF:%.3f,\nseg-%d.ts\n", (double) Math.min(SEGMENT, length - t), n));
        }
        return b.append("#EXT-X-ENDLIST\n").toString();
    }

    /** A live HLS playlist: the last six segments up to now, numbered by the clock. */
    static String livePlaylist(long nowSeconds) {
        long last = nowSeconds / SEGMENT;
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT
                + "\n#EXT-X-MEDIA-SEQUENCE:" + (last - 5) + "\n");
        for (long n = last - 5; n <= last; n++) b.append("#EXTINF:").append(SEGMENT).append(".000,\nseg-").append(n).append(".ts\n");
        return b.toString();
    }

    /**
     * One MPEG-TS segment: a programme table (PAT), its map (PMT) with one timed-metadata (ID3)
     * stream, and that stream's packet carrying the segment number; enough for a player or a
     * downloader to find the segment's tracks.
     */
    static byte[] segment(long n) {
        byte[] out = new byte[188 * 3];
        int pmtPid = 0x1000, streamPid = 0x100;
        byte[] pat = section(0x00, 1, new byte[] {0x00, 0x01, (byte) (0xE0 | pmtPid >> 8), (byte) pmtPid});
        byte[] pmt = section(0x02, 1, new byte[] {(byte) (0xE0 | streamPid >> 8), (byte) streamPid, (byte) 0xF0, 0x00,
                0x15, (byte) (0xE0 | streamPid >> 8), (byte) streamPid, (byte) 0xF0, 0x00});
        packet(out, 0, 0, n, prepend((byte) 0, pat), false);
        packet(out, 1, pmtPid, n, prepend((byte) 0, pmt), false);
        byte[] id3 = ("ID3\u0004\u0000\u0000\u0000\u0000\u0000\u0000").getBytes(StandardCharsets.ISO_8859_1);
        long pts = n * SEGMENT * 90000L + 90000L;
        byte[] pes = new byte[14 + id3.length];
        pes[2] = 1; pes[3] = (byte) 0xBD;
        int len = 8 + id3.length;
        pes[4] = (byte) (len >> 8); pes[5] = (byte) len;
        pes[6] = (byte) 0x84; pes[7] = (byte) 0x80; pes[8] = 5;
        pes[9] = (byte) (0x21 | (pts >> 29 & 0x0E)); pes[10] = (byte) (pts >> 22); pes[11] = (byte) (0x01 | (pts >> 14 & 0xFE));
        pes[12] = (byte) (pts >> 7); pes[13] = (byte) (0x01 | (pts << 1 & 0xFE));
        System.arraycopy(id3, 0, pes, 14, id3.length);
        packet(out, 2, streamPid, n, pes, true);
        return out;
    }

    private static byte[] prepend(byte b, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = b;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }

    /** A PSI section: header (id 1, version 0, current), body, CRC-32/MPEG-2. */
    private static byte[] section(int tableId, int id, byte[] body) {
        int length = 5 + body.length + 4;
        byte[] sec = new byte[3 + length];
        sec[0] = (byte) tableId;
        sec[1] = (byte) (0xB0 | length >> 8);
        sec[2] = (byte) length;
        sec[3] = (byte) (id >> 8); sec[4] = (byte) id;
        sec[5] = (byte) 0xC1; sec[6] = 0; sec[7] = 0;
        System.arraycopy(body, 0, sec, 8, body.length);
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < sec.length - 4; i++) {
            crc ^= (sec[i] & 0xFF) << 24;
            for (int b = 0; b < 8; b++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        sec[sec.length - 4] = (byte) (crc >> 24); sec[sec.length - 3] = (byte) (crc >> 16);
        sec[sec.length - 2] = (byte) (crc >> 8); sec[sec.length - 1] = (byte) crc;
        return sec;
    }

    /**
     * One 188-byte packet starting a payload unit. A section is followed by 0xFF stuffing; a PES
     * payload is placed at the end, after an adaptation field of stuffing.
     */
    private static void packet(byte[] out, int index, int pid, long n, byte[] payload, boolean pes) {
        int o = index * 188;
        java.util.Arrays.fill(out, o, o + 188, (byte) 0xFF);
        out[o] = 0x47;
        out[o + 1] = (byte) (0x40 | pid >> 8);
        out[o + 2] = (byte) pid;
        int start = o + 4;
        if (pes) {
            int stuffing = 188 - 4 - payload.length;
            out[o + 3] = (byte) (0x30 | (n & 0x0F));
            out[o + 4] = (byte) (stuffing - 1);
            if (stuffing > 1) out[o + 5] = 0x00;
            start = o + 4 + stuffing;
        } else {
            out[o + 3] = (byte) (0x10 | (n & 0x0F));
        }
        System.arraycopy(payload, 0, out, start, payload.length);
    }
}
