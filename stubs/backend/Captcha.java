/*
 * Part of the replacement REST server (see BackendServer): draws the digits of an image code (or any
 * short digit string) as a small PNG, seven-segment style, with no font or graphics library, and the seed's
 * pictures as plain squares, each in a colour of its own.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Captcha {
    /** Segments a..g of each digit, bit 0 = a (top), clockwise, bit 6 = g (middle). */
    private static final int[] SEGMENTS = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
    private static final int W = 20, H = 36, PAD = 6;

    static byte[] png(String digits) {
        String text = digits == null ? "" : digits;
        int width = PAD + text.length() * (W + PAD), height = H + 2 * PAD;
        int[][] pixels = new int[height][width];
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                continue;
            }
            int x0 = PAD + i * (W + PAD), y0 = PAD, s = SEGMENTS[c - '0'], t = 4, half = H / 2;
            if ((s & 1) != 0) fill(pixels, x0, y0, W, t);
            if ((s & 2) != 0) fill(pixels, x0 + W - t, y0, t, half);
            if ((s & 4) != 0) fill(pixels, x0 + W - t, y0 + half, t, half);
            if ((s & 8) != 0) fill(pixels, x0, y0 + H - t, W, t);
            if ((s & 16) != 0) fill(pixels, x0, y0 + half, t, half);
            if ((s & 32) != 0) fill(pixels, x0, y0, t, half);
            if ((s & 64) != 0) fill(pixels, x0, y0 + half - t / 2, W, t);
        }
        return encode(pixels, 0xf0f0f0, 0x2040a0);
    }

    /** A 64x64 square in a mid-tone colour that the name picks (similar names get far-apart hues). */
    static byte[] solid(String name) {
        float hue = ((name.hashCode() * 0x9E3779B9) >>> 16) / 65536f;
        return encode(new int[64][64], java.awt.Color.HSBtoRGB(hue, 0.55f, 0.8f), 0);
    }

    /** The pixels as an RGB PNG: 0 in the background colour, 1 in the foreground colour. */
    private static byte[] encode(int[][] pixels, int background, int foreground) {
        int height = pixels.length, width = pixels[0].length;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int[] row : pixels) {
                    z.write(0);
                    for (int p : row) {
                        int rgb = p == 0 ? background : foreground;
                        z.write(rgb >> 16 & 0xff);
                        z.write(rgb >> 8 & 0xff);
                        z.write(rgb & 0xff);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void fill(int[][] pixels, int x, int y, int w, int h) {
        for (int j = y; j < y + h && j < pixels.length; j++) {
            for (int i = x; i < x + w && i < pixels[j].length; i++) {
                pixels[j][i] = 1;
            }
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] name = type.getBytes("US-ASCII");
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
