/*
 * Shows a centered confirmation dialog once per instance, with a message, an OK button and an
 * optional cancel button, and reports the choice to an EndLiveCallback. show builds the
 * AlertDialog, replaces its content with a custom layout, and wires the buttons and the back key
 * to the callback. The confirm flag given to show is handed back through onConfirm.
 */
package com.app.boogoo.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.db.model.BasicUserInfoDBModel;

public class EndLiveDialog {

    private EndLiveCallback callback;
    /**
     * This is set on the first show and never cleared, so later show calls on the same instance do
     * nothing, even after dismissal.
     */
    private AlertDialog dialog = null;
    /**
     * The first show overwrites it, and it is echoed to onConfirm as applyForFlag.
     */
    private boolean confirmFlag = true;

    public void show(Context context, String content, Boolean cancel, boolean confirmFlag, EndLiveCallback callback, BasicUserInfoDBModel userInfoDBModel) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context, R.style.Dialog).create();

            this.callback = callback;
            this.confirmFlag = confirmFlag;
            // The title feature must be requested before show, because show installs the dialog's
            // content and window features cannot change after that.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setGravity(Gravity.CENTER);
            // This is called after show, so it replaces the content the AlertDialog installed
            // during show.
            window.setContentView(R.layout.dialog_end_live);
            TextView txt_msg = (TextView) window.findViewById(R.id.content);
            Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
            Button btn_no = (Button) window.findViewById(R.id.btn_cancel);
            btn_no.setVisibility(View.GONE);

            txt_msg.setText(content);
            // cancel is unboxed here, so a null Boolean throws; when it is false, the cancel
            // button stays gone.
            if (cancel) {
                btn_no.setVisibility(View.VISIBLE);
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ((callback != null)) {
                            callback.onCancel();
                        }
                        dialog.dismiss();
                    }
                });
            }
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((callback != null)) {
                        callback.onConfirm(EndLiveDialog.this.confirmFlag);
                    }
                    dialog.dismiss();
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (EndLiveDialog.this.callback != null) {
                            callback.onCancel();
                        }
                    }
                    // Returning false keeps the default back handling, so the dialog still cancels
                    // itself after onCancel is reported.
                    return false;
                }
            });
        }
    }

    public interface EndLiveCallback {
        void onConfirm(boolean applyForFlag);

        void onCancel();
    }
}
