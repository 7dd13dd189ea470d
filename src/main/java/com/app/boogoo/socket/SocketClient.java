/*
 * Wraps one socket connection. connect builds a SocketConnection with an ImMessageCodec and fixed
 * buffer, timeout and retry settings. It then connects with three pieces: a SocketCallback that
 * sends the given bytes once connected, a MessageReceiver given the connection and Handler, and
 * the caller's listener wrapped in a SocketListenerAdapter.
 */
package com.app.boogoo.socket;

import android.content.Context;
import android.os.Handler;

import com.app.boogoo.imsocket.ImMessageCodec;
import com.socket.client.config.ConnectionConfig;
import com.socket.client.config.SocketListener;
import com.socket.client.connection.Connection;
import com.socket.client.connection.SocketConnection;
import com.will.socket.SocketListenerAdapter;

public class SocketClient {
	private final int BUFFER_SIZE = 100;
	private final int MAX_RETRY = 5;
	private final int TIMEOUT_MS = 10000;
	private Connection connection;
	private Context context;
	
	private Handler handler;
	
	public SocketClient( Handler inhandler) {
		handler = inhandler;
	}
	
	public final void connect(SocketListener listener, byte[] bytes) {
		ImMessageCodec codec = new ImMessageCodec();
		ConnectionConfig config = new ConnectionConfig();
		config.setBufferSize(BUFFER_SIZE);
		config.setTimeout(TIMEOUT_MS);
		config.setMaxRetry(MAX_RETRY);
		// Each connect replaces the stored connection, which send and disconnect then use.
		connection = new SocketConnection(config, codec);
		
		SocketListenerAdapter socketListener = new SocketListenerAdapter( listener);
		SocketCallback callback = new SocketCallback(
				context, bytes, handler);
		MessageReceiver codecCallback = new MessageReceiver(connection, handler);
		connection.connect(callback, codecCallback, socketListener);
	}

	/**
	 * connect must run first, since connection is only assigned there.
	 */
	public final void send( byte[] payload) {
	    connection.send( payload );
	}

	public final void disconnect() {
		if (connection != null) {
			connection.close();
		}
	}


}
