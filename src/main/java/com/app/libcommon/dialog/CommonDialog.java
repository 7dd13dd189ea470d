package com.app.libcommon.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A confirm dialog: an optional message, a positive ("OK") and a negative ("Cancel") button.
 * Built with {@link Builder}; each button calls its listener with the dialog and the button id.
 */
public class CommonDialog extends AlertDialog {

	protected CommonDialog(Context context) {
		super(context);
	}

	public static class Builder {

		protected final Context context;
		protected String message;
		protected DialogInterface.OnClickListener positiveListener;
		protected DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
			this.negativeListener = listener;
			return this;
		}

		public CommonDialog create() {
			CommonDialog dialog = new CommonDialog(context);
			if (message != null) {
				dialog.setMessage(message);
			}
			dialog.setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), positiveListener);
			dialog.setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), negativeListener);
			return dialog;
		}
	}
}
