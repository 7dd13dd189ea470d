package com.app.libcommon.dialog;

import android.content.Context;

/**
 * A tip (confirm) dialog; the same message / positive / negative dialog as {@link CommonDialog}.
 */
public class TipDialog extends CommonDialog {

	protected TipDialog(Context context) {
		super(context);
	}

	public static class Builder extends CommonDialog.Builder {

		public Builder(Context context) {
			super(context);
		}
	}
}
