/*
 * Holds two string lists, styleList and skillList, as public fields.
 */
package com.app.boogoo.bean;

import java.util.List;

public class MyLabelBean {
    public List<String> styleList;
    public List<String> skillList;
}
