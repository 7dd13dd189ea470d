/*
 * A titled, Serializable list of SpecificationBean entries that starts as an empty ArrayList, so
 * adds work right after construction.
 */
package com.app.boogoo.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpecificationListBean implements Serializable {

    private String title;
    private List<SpecificationBean> mSpecificationBeanList = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SpecificationBean> getSpecificationBeanList() {
        return mSpecificationBeanList;
    }

    /**
     * Accepts null and replaces the list outright; a later addSpecificationBean then builds a new
     * list.
     */
    public void setSpecificationBeanList(List<SpecificationBean> mSpecificationBeanList) {
        this.mSpecificationBeanList = mSpecificationBeanList;
    }

    /**
     * Appends in call order and allows duplicates. For example, after
     * setSpecificationBeanList(null), one add yields a new list of size 1.
     */
    public void addSpecificationBean(SpecificationBean specificationBean){
        if (mSpecificationBeanList==null){
            mSpecificationBeanList = new ArrayList<>();
        }
        mSpecificationBeanList.add(specificationBean);
    }

}
