/*
 * Builds command intents in the shape BoogooCommandHandler.onCommand reads: the given action, an
 * int "cmd" extra, a "sign" extra and at most one payload extra under the caller's key.
 */
package com.app.boogoo.services;

import android.content.Intent;
import android.os.Parcelable;

import com.app.libcommon.intent.IntentBuilder;

import java.io.Serializable;

public class ServiceCmdIntents {

    public static Intent createIntentWithSerializable(String action, int command, String key, Serializable value) {
        IntentBuilder builder = newCommandBuilder(action,command);
        builder.putExtra(key,value);
        return builder.build();
    }

    public static Intent createIntentWithParcelable(String action, int command, String key, Parcelable value) {
        IntentBuilder builder = newCommandBuilder(action,command);
        builder.putExtra(key,value);
        return builder.build();
    }

    public static Intent createIntent(String action, int command) {
        return newCommandBuilder(action,command).build();
    }

    /**
     * Every factory here goes through this builder, so each intent carries both the "cmd" and
     * "sign" extras that onCommand requires before it acts.
     */
    public static IntentBuilder newCommandBuilder(String action, int command) {
        IntentBuilder builder = new IntentBuilder();
        builder.setAction(action).putExtra("cmd", command).putExtra("sign", getSign());
        return builder;
    }

    public static String getSign() {
         return "";
    }
}
