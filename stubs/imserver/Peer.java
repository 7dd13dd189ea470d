// Replacement server for the app's socket channels (IM and live room); the real servers cannot be had.
package imserver;

import com.app.boogoo.imsocket.ImMessageCodec;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.Charset;

/**
 * Part of the replacement servers for the app's socket channels: one client connection of
 * ImServer or RoomServer. Frames are read and written with the app's own codec
 * (com.app.boogoo.imsocket.ImMessageCodec: [int32 BE length][int32 BE type][UTF-8 JSON]).
 */
final class Peer {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int HEADER = 8;

    private final ImMessageCodec codec = new ImMessageCodec();
    private final Socket socket;
    private final DataInputStream in;
    private final OutputStream out;

    /** Set by the server that owns the connection (the logged-in user, the joined room...). */
    volatile String userid;
    volatile int roomid;
    volatile boolean joined;
    volatile boolean anchor;
    volatile String nickname;
    volatile String headurl;

    Peer(Socket socket) throws IOException {
        this.socket = socket;
        this.in = new DataInputStream(socket.getInputStream());
        this.out = socket.getOutputStream();
    }

    /** Reads one whole frame; returns null at the end of the stream. */
    byte[] readFrame() throws IOException {
        byte[] header = new byte[HEADER];
        try {
            in.readFully(header);
        } catch (java.io.EOFException e) {
            return null;
        }
        int length = codec.frameLength(header, 0, HEADER);
        byte[] frame = new byte[length];
        System.arraycopy(header, 0, frame, 0, HEADER);
        in.readFully(frame, HEADER, length - HEADER);
        return frame;
    }

    int type(byte[] frame) {
        return codec.parseType(frame);
    }

    String body(byte[] frame) {
        return new String(codec.parseBody(frame), UTF_8).trim();
    }

    /** Sends one frame; false when the connection is gone. */
    boolean send(int type, String json) {
        byte[] frame = ImMessageCodec.encode(type, json);
        synchronized (out) {
            try {
                out.write(frame);
                out.flush();
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
