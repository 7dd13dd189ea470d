/*
 * Builds one horizontal recharge row in code: a diamond-count label that takes the free width and
 * a price button at the right end, both vertically centred.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One recharge option row: the number of diamonds on the left and a button with the price on the
 * right; the button runs the given click listener.
 */
public class RechargeItem extends LinearLayout {

    private final TextView diamondView;
    private final Button moneyButton;

    public RechargeItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // 12 dp at the sides and half that, 6 dp, above and below.
        setPadding(padding, padding / 2, padding, padding / 2);
        diamondView = new TextView(context);
        diamondView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Width 0 with weight 1 lets the label fill whatever width the button leaves, which keeps
        // the button at the right edge.
        addView(diamondView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        moneyButton = new Button(context);
        // A non-focusable button does not take focus from the row, so a list that contains the row
        // can still deliver its own item clicks.
        moneyButton.setFocusable(false);
        addView(moneyButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDiamondCount(String count) {
        diamondView.setText(count);
    }

    public void setMoneyCount(CharSequence money) {
        moneyButton.setText(money);
    }

    public void setButtonOnClick(OnClickListener listener) {
        moneyButton.setOnClickListener(listener);
    }
}
