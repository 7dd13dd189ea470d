/*
 * Collects an action and extras in one Intent held by the builder; each setter changes it and
 * returns the builder for chaining.
 */
package com.app.libcommon.intent;

import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Builds an Intent step by step: an action and extras; build() returns it.
 */
public class IntentBuilder {

	private final Intent intent = new Intent();

	public IntentBuilder setAction(String action) {
		intent.setAction(action);
		return this;
	}

	public IntentBuilder putExtra(String key, int value) {
		intent.putExtra(key, value);
		return this;
	}

	public IntentBuilder putExtra(String key, String value) {
		intent.putExtra(key, value);
		return this;
	}

	public IntentBuilder putExtra(String key, Serializable value) {
		intent.putExtra(key, value);
		return this;
	}

	public IntentBuilder putExtra(String key, Parcelable value) {
		intent.putExtra(key, value);
		return this;
	}

	/**
	 * Returns a copy, so later calls on the builder do not change Intents already built.
	 */
	public Intent build() {
		return new Intent(intent);
	}
}
