/*
 * A selectable category cell that inflates item_product_textview into itself and carries a class
 * id and a list of BrandBean children alongside its label.
 */
package com.app.boogoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.boogoo.R;
import com.app.boogoo.bean.BrandBean;

import java.util.ArrayList;
import java.util.List;

public class ClassesView extends RelativeLayout {

    private String classId;
    private boolean selected;
    /**
     * Starts as an empty list, but setChilds can replace it with any list, including null.
     */
    private List<BrandBean> childs = new ArrayList<>();
    private TextView textView;

    public ClassesView(Context context) {
        super(context);
        init(context);
    }

    public ClassesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_product_textview, this);
        textView = (TextView) findViewById(R.id.product_textview);
    }

    /**
     * Does nothing if the label was not found in the inflated layout.
     */
    public void setText(CharSequence text) {

        if (textView != null) {
            textView.setText(text);
        }
    }

    public String getClassid() {
        return classId;
    }

    public void setClassid(String classid) {
        this.classId = classid;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this view's children.
     */
    public List<BrandBean> getChilds() {
        return childs;
    }

    public void setChilds(List<BrandBean> childs) {
        this.childs = childs;
    }

    /**
     * Also sets the View's own selected state, which is what isSelected and state-based drawables
     * observe.
     */
    public void setClassstate(boolean classstate) {
        this.selected = classstate;
        setSelected(classstate);
    }
}
