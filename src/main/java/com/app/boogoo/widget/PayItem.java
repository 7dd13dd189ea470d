/*
 * Selectable payment-method row inflated from a layout with an icon, a title and a check mark.
 * Each row carries an integer payType. A click anywhere on the row reports the row and that type
 * to the registered OnItemClickListener. setSelected both updates the view's selected state and
 * shows or hides the check mark.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;

public class PayItem extends RelativeLayout {
    private ImageView iconView;
    private TextView titleView;
    private ImageView selectedView;
    /**
     * Caller-defined code for the payment method; it defaults to 0 and is passed unchanged to the
     * listener.
     */
    private int payType = 0;
    private OnItemClickListener onItemClickListener;

    public PayItem(Context context) {
        super(context);
        initView(context);
    }

    public PayItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PayItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mInflater.inflate(R.layout.item_pay, this);
        bindViews();
    }

    private void bindViews() {
        iconView = (ImageView)findViewById(R.id.pay_icon);
        titleView = (TextView) findViewById(R.id.pay_title);
        selectedView = (ImageView) findViewById(R.id.pay_selected);
        // The listener and payType are read at click time, so setting either after binding still
        // takes effect; with no listener set, the click does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null) onItemClickListener.onItemClick(v,payType);
            }
        });
    }

    public void setIcon(int iconResId){
        if(iconView!=null){
            iconView.setImageResource(iconResId);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // super is called first so the state also reaches child views and their drawables; the
        // check mark is GONE rather than INVISIBLE, so it frees its space when the row is
        // unselected.
        super.setSelected(selected);
        if(selected){
            selectedView.setVisibility(VISIBLE);
        }else{
            selectedView.setVisibility(GONE);
        }
    }

    public void setTitle(CharSequence text){
        if(titleView!=null){
            titleView.setText(text);
        }
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public PayItem.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(PayItem.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callback for row clicks: view is the row itself and payType is its stored code.
     */
    public interface OnItemClickListener{
        void onItemClick(View view,int payType);
    }

}
