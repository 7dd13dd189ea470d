package com.tcp.client;

import com.tcp.client.codec.MessageCodec;
import com.tcp.client.config.ConnectionConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Replacement for the tcp-client library's SyncRequester: working code written from the app's
 * call (ImLoginHelper.requestLoginServer). One blocking request/reply over a fresh TCP socket.
 */
public class SyncRequester {

    /**
     * Sends request to config's host:port and returns the first whole reply frame, or null when
     * the connection, the write or the read fails or times out (config.getTimeout()).
     */
    public byte[] sendAndReceive(MessageCodec codec, ConnectionConfig config, byte[] request) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(config.getHost(), config.getPort()), config.getTimeout());
            socket.setSoTimeout(config.getTimeout());
            OutputStream out = socket.getOutputStream();
            out.write(request);
            out.flush();
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream received = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                byte[] data = received.toByteArray();
                int length = codec.frameLength(data, 0, data.length);
                if (length >= 0 && data.length >= length) {
                    byte[] frame = new byte[length];
                    System.arraycopy(data, 0, frame, 0, length);
                    return frame;
                }
                int n = in.read(buffer);
                if (n < 0) {
                    return null;
                }
                received.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
