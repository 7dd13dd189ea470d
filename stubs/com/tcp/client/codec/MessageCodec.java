package com.tcp.client.codec;

/**
 * Replacement for the tcp-client library's frame codec interface: working code written from the
 * app's calls (ImSocketCallback, ImLoginHelper). The connection classes of this replacement family
 * (SyncRequester, com.socket.client SocketConnection) use frameLength to cut frames out of the
 * byte stream; the app's imsocket.ImMessageCodec implements it.
 */
public interface MessageCodec {

    /** The message type of one whole frame. */
    int parseType(byte[] frame);

    /** The body (payload) of one whole frame. */
    byte[] parseBody(byte[] frame);

    /**
     * The length in bytes of the whole frame that starts at data[offset], or -1 while fewer
     * bytes than its header are at hand (count = bytes available from offset).
     */
    int frameLength(byte[] data, int offset, int count);
}
