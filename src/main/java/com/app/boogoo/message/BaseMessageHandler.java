/*
 * Base for message handlers: creates an ImMessageCodec and turns payload bytes into trimmed
 * strings.
 */
package com.app.boogoo.message;

import com.app.boogoo.imsocket.ImMessageCodec;

public abstract class BaseMessageHandler {

	protected ImMessageCodec parser;

	public BaseMessageHandler() {
		parser = new ImMessageCodec();
	}

	protected String decode(byte[] data){
		return new String(data).trim();
	}
}
