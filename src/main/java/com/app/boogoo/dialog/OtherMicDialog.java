/*
 * Shows a centered dialog once per instance, with a message, a confirm button and an optional
 * second button, and reports the choice to an OtherMicCallback. The caller supplies both button
 * labels. If context, content or either label is null, show does nothing. Otherwise the dialog is
 * built, its content is replaced by a custom layout, and the buttons and back key are wired to the
 * callback.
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

public class OtherMicDialog {
    private OtherMicCallback callback;
    private AlertDialog dialog = null;

    public void show(Context context, String content, Boolean cancel, OtherMicCallback callback,String okStr,String rightStr) {
        if (content != null && context != null && okStr != null && rightStr != null) {
            // dialog is never reset, so only the first valid show on an instance has any effect.
            if (dialog == null) {
                dialog = new AlertDialog.Builder(context).create();
                this.callback = callback;
                // This must precede show, which installs the content; the later setContentView
                // then replaces that content.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                Window window = dialog.getWindow();
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setGravity(Gravity.CENTER);
                window.setContentView(R.layout.dialog_othermic);
                TextView txt_msg = (TextView) window.findViewById(R.id.content);
                Button btn_ok = (Button) window.findViewById(R.id.btn_ok);
                Button btn_no = (Button) window.findViewById(R.id.btn_cancel);

                btn_ok.setText(okStr);
                btn_no.setText(rightStr);
                btn_no.setVisibility(View.GONE);


                txt_msg.setText(content);
                // A null cancel throws on unboxing; with false, only the confirm button is
                // visible.
                if (cancel) {
                    btn_no.setVisibility(View.VISIBLE);
                    btn_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both button handlers use callback without a check, so show needs a
                            // non-null callback whenever the buttons can be clicked.
                            callback.onCancel();
                            dialog.dismiss();
                        }
                    });
                }
                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onConfirm();
                        dialog.dismiss();
                    }
                });
                dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            if (callback != null) {
                                callback.onCancel();
                            }
                        }
                        // Returning false leaves the back key to the dialog's default handling,
                        // which cancels the dialog after onCancel runs.
                        return false;
                    }
                });
            }
        }
    }

    public interface OtherMicCallback {
        void onConfirm();
        void onCancel();
    }
}
