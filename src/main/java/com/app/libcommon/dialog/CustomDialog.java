/*
 * Adds listener-named setters to the CommonDialog builder; each one calls the matching button
 * setter and returns this Builder so chains continue. create is inherited and builds a
 * CommonDialog.
 */
package com.app.libcommon.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The confirm dialog of {@link CommonDialog} with listener-named builder setters.
 */
public class CustomDialog extends CommonDialog {

	protected CustomDialog(Context context) {
		super(context);
	}

	public static class Builder extends CommonDialog.Builder {

		public Builder(Context context) {
			super(context);
		}

		/**
		 * Overridden only to return this subclass type, so setMessage can be followed by the
		 * listener setters.
		 */
		@Override
		public Builder setMessage(String message) {
			super.setMessage(message);
			return this;
		}

		public Builder setPositiveListener(DialogInterface.OnClickListener listener) {
			setPositiveButton(listener);
			return this;
		}

		public Builder setNegativeListener(DialogInterface.OnClickListener listener) {
			setNegativeButton(listener);
			return this;
		}
	}
}
