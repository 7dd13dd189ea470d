package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Replacement for Android-PickerView's OptionsPickerView: working code written from the app's
 * use (AddAddressActivity, ApplyPerfectPersonalActivity, NewSettingActivity: Builder(...)...build(),
 * setPicker(list) / setPicker(list, subLists), show(), dismiss()). A dialog holding the caller's
 * custom layout above one or two linked wheels (android.widget.NumberPicker). Every change of the
 * chosen indices, the initial ones included, is reported to OnOptionsSelectListener (the app's own
 * confirm buttons then use the last report); returnData() reports the current indices once more.
 */
public class OptionsPickerView {
    private final Builder builder;
    private final Dialog dialog;
    private final View customView;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<?> items1;
    private List<? extends List<?>> items2;

    OptionsPickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        View custom = builder.layoutView;
        if (custom == null && builder.layoutRes != 0) {
            custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
        }
        customView = custom;
        if (custom != null) {
            if (custom.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.getParent()).removeView(custom);
            }
            root.addView(custom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        wheel1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel1.setWrapSelectorWheel(false);
        wheel2.setWrapSelectorWheel(false);
        style(wheel1, builder);
        style(wheel2, builder);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        wheels.addView(wheel1, lp);
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(0);
                report();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                report();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(builder.outSideCancelable);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(builder.gravity);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private static void style(NumberPicker wheel, Builder builder) {
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(builder.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                    builder.context.getResources().getDisplayMetrics()));
        }
    }

    /** One wheel. */
    public void setPicker(List<?> options1) {
        setPicker(options1, null);
    }

    /** Two linked wheels: options2.get(i) are the items under options1.get(i). */
    public void setPicker(List<?> options1, List<? extends List<?>> options2) {
        this.items1 = options1;
        this.items2 = options2;
        fill(wheel1, options1, builder.option1);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        fillSecond(builder.option2);
        report();
    }

    private void fillSecond(int selected) {
        if (items2 == null) {
            return;
        }
        int i = wheel1.getValue();
        fill(wheel2, i < items2.size() ? items2.get(i) : null, selected);
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(selected, texts.length - 1)));
    }

    private void report() {
        if (builder.listener != null && items1 != null && !items1.isEmpty()) {
            int second = items2 == null ? 0 : wheel2.getValue();
            builder.listener.onOptionsSelect(wheel1.getValue(), second, 0, customView);
        }
    }

    /** Moves the wheels to these indices (the second list follows the first). */
    public void setSelectOptions(int option1, int option2) {
        if (items1 == null) {
            builder.option1 = option1;
            builder.option2 = option2;
            return;
        }
        wheel1.setValue(option1);
        fillSecond(option2);
        report();
    }

    /** Reports the current indices to the OnOptionsSelectListener. */
    public void returnData() {
        report();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Told the chosen indices (option3 is always 0: no third wheel is used). */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /** Collects the picker's settings. */
    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        int layoutRes;
        View layoutView;
        CustomListener customListener;
        int contentTextSize = 18;
        int textColorCenter = 0xff2a2a2a;
        int textColorOut = 0xffa8a8a8;
        float lineSpacingMultiplier = 1.6f;
        int dividerColor = 0xffd5d5d5;
        int bgColor = Color.WHITE;
        int option1;
        int option2;
        boolean outSideCancelable = true;
        int gravity = Gravity.BOTTOM;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** A layout shown above the wheels; customListener gets it once to wire its buttons. */
        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        /** A ready view shown above the wheels. */
        public Builder setLayoutRes(View view, CustomListener customListener) {
            this.layoutView = view;
            this.customListener = customListener;
            return this;
        }

        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        public Builder setTextColorOut(int color) {
            this.textColorOut = color;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            this.lineSpacingMultiplier = multiplier;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setSelectOptions(int option1) {
            this.option1 = option1;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2) {
            this.option1 = option1;
            this.option2 = option2;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** Where the dialog sits on screen (a Gravity value). */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
