package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Replacement for Android-PickerView's CustomListener: written from the app's use
 * (OptionsPickerView.Builder.setLayoutRes). Gets the custom layout once, to wire its buttons.
 */
public interface CustomListener {

    void customLayout(View view);
}
