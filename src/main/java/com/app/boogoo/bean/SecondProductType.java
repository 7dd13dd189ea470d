/*
 * A public title with an isSelected flag that starts false; the class is Serializable.
 */
package com.app.boogoo.bean;

import java.io.Serializable;

public class SecondProductType implements Serializable{
    public boolean isSelected = false;
    public String title;
}
