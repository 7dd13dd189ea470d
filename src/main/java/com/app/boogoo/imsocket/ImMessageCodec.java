package com.app.boogoo.imsocket;

import com.tcp.client.codec.MessageCodec;

import java.nio.charset.Charset;

/**
 * The frame codec of every socket channel of the app (IM login lookup, IM, live room, RTM).
 * A frame is [int32 big-endian length][int32 big-endian type][UTF-8 body], where length counts the
 * bytes after the length field (4 + body length). The body is JSON text (or empty).
 */
public class ImMessageCodec implements MessageCodec {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int HEADER = 8;

    public static byte[] encode(int type, String json) {
        byte[] body = json == null ? new byte[0] : json.getBytes(UTF_8);
        byte[] frame = new byte[HEADER + body.length];
        writeInt(frame, 0, 4 + body.length);
        writeInt(frame, 4, type);
        System.arraycopy(body, 0, frame, HEADER, body.length);
        return frame;
    }

    @Override
    public int parseType(byte[] frame) {
        if (frame == null || frame.length < HEADER) {
            return -1;
        }
        return readInt(frame, 4);
    }

    @Override
    public byte[] parseBody(byte[] frame) {
        if (frame == null || frame.length < HEADER) {
            return new byte[0];
        }
        int length = Math.min(frame.length, 4 + readInt(frame, 0)) - HEADER;
        byte[] body = new byte[Math.max(0, length)];
        System.arraycopy(frame, HEADER, body, 0, body.length);
        return body;
    }

    @Override
    public int frameLength(byte[] data, int offset, int count) {
        if (count < HEADER) {
            return -1;
        }
        int length = readInt(data, offset);
        if (length < 4) {
            throw new IllegalStateException("bad frame length " + length);
        }
        return 4 + length;
    }

    private static void writeInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    private static int readInt(byte[] b, int at) {
        return ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
    }
}
