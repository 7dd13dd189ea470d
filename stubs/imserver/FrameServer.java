// Replacement server for the app's socket channels (IM and live room); the real servers cannot be had.
package imserver;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the replacement servers for the app's socket channels: a loopback TCP server that reads
 * the app's frames (ImMessageCodec) on one thread per connection and hands each frame to the
 * subclass.
 */
public abstract class FrameServer {
    private ServerSocket serverSocket;
    private final List<Peer> peers = new ArrayList<Peer>();
    private volatile boolean running;

    /**
     * Listens on the loopback address; port 0 picks a free port. Returns the bound port.
     */
    public synchronized int start(int port) throws IOException {
        if (running) {
            throw new IllegalStateException("already started");
        }
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        running = true;
        final ServerSocket listening = serverSocket;
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop(listening);
            }
        }, getClass().getSimpleName() + " :" + listening.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
        return listening.getLocalPort();
    }

    /** The bound port, or -1 when not started. */
    public synchronized int getPort() {
        return running ? serverSocket.getLocalPort() : -1;
    }

    /** "host:port" of the listening socket, as the app's "ip:port" fields carry it. */
    public synchronized String getAddress() {
        return running ? serverSocket.getInetAddress().getHostAddress() + ":" + serverSocket.getLocalPort() : null;
    }

    /** Closes the listening socket and every open connection. */
    public void stop() {
        List<Peer> open;
        synchronized (this) {
            running = false;
            if (serverSocket != null) {
                try {
                    serverSocket.close();
                } catch (IOException ignored) {
                }
            }
        }
        synchronized (peers) {
            open = new ArrayList<Peer>(peers);
            peers.clear();
        }
        for (Peer peer : open) {
            peer.close();
        }
    }

    private void acceptLoop(ServerSocket listening) {
        while (running) {
            final Socket socket;
            try {
                socket = listening.accept();
            } catch (IOException e) {
                return;
            }
            Thread reader = new Thread(new Runnable() {
                @Override
                public void run() {
                    serve(socket);
                }
            }, getClass().getSimpleName() + " peer " + socket.getPort());
            reader.setDaemon(true);
            reader.start();
        }
    }

    private void serve(Socket socket) {
        Peer peer;
        try {
            socket.setTcpNoDelay(true);
            peer = new Peer(socket);
        } catch (IOException e) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            return;
        }
        synchronized (peers) {
            peers.add(peer);
        }
        try {
            byte[] frame;
            while (running && (frame = peer.readFrame()) != null) {
                try {
                    onFrame(peer, peer.type(frame), peer.body(frame));
                } catch (RuntimeException e) {
                    // A frame the server cannot read is dropped; the connection stays.
                    e.printStackTrace();
                }
            }
        } catch (IOException | RuntimeException e) {
            // the connection ended or sent a bad length
        } finally {
            synchronized (peers) {
                peers.remove(peer);
            }
            peer.close();
            onClosed(peer);
        }
    }

    /** One frame from a client: its type and its body as trimmed UTF-8 text. */
    abstract void onFrame(Peer peer, int type, String body);

    /** The connection of peer has ended. */
    abstract void onClosed(Peer peer);
}
