/*
 * Inflates a single-text item view and keeps data for each item alongside it: a class id, a
 * selected flag and a list of BrandBean children. Callers set the label with setText and keep the
 * id and children for later lookup. setClassstate marks the item chosen and also drives the view's
 * selected state, which state-based drawables can use.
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

public class OtherClassesView extends RelativeLayout {

    private boolean classState;
    private String classid;

    public List<BrandBean> getChilds() {
        return childs;
    }

    public void setChilds(List<BrandBean> childs) {
        this.childs = childs;
    }

    /**
     * Starts as an empty list, so getChilds returns a non-null list until setChilds is called;
     * setChilds stores the caller's list reference as given.
     */
    private List<BrandBean> childs = new ArrayList<>();
    private TextView textView;

    public OtherClassesView(Context context) {
        super(context);
        initView(context);
    }

    public OtherClassesView(Context context, AttributeSet set) {
        super(context, set);
        initView(context);
    }

    public OtherClassesView(Context context, AttributeSet set, int style) {
        super(context, set, style);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.item_other_class, this);
        textView = (TextView) findViewById(R.id.other_class_text);
    }

    public void setText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    public String getClassid() {
        return classid;
    }



    public void setClassid(String classid) {
        this.classid = classid;
    }



    public void setClassstate(boolean state) {
        this.classState = state;
        // ViewGroup.setSelected also passes the state on to the inflated children, so a selector
        // on the text view can react to it.
        setSelected(state);
    }
}
