/*
 * One item in a shopping cart: cart, product and sku ids, a name, a float price and a string
 * originprice, a cover URL, origin, attributes, a link, a quantity and three UI-state flags. The
 * accessors only read or write fields. price, salesnum and num are declared below the methods,
 * which Java allows; their initializers still run on construction, like those of the earlier
 * fields.
 */
package com.app.boogoo.bean;

import java.io.Serializable;

public class ShopCarChildBean implements Serializable {
    private String cartid;
    private String productid;
    private String name;
    private String originprice;
    private String coverurl;
    private String origin;
    private String attrdesc;
    private String skuid;
    private String link;
    /**
     * isChecked, isEdit and isUpdate all start false. Their getters use is-names and their setters
     * take the bare word, for example setChecked(true).
     */
    private boolean isChecked = false;
    private boolean isEdit = false;
    private boolean isUpdate = false;

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getCartid() {
        return cartid;
    }

    public void setCartid(String cartid) {
        this.cartid = cartid;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a float, while originprice stays a string, so comparing the two needs one side
     * parsed.
     */
    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getOriginprice() {
        return originprice;
    }

    public void setOriginprice(String originprice) {
        this.originprice = originprice;
    }

    public String getCoverurl() {
        return coverurl;
    }

    public void setCoverurl(String coverurl) {
        this.coverurl = coverurl;
    }

    /**
     * salesnum is typed Object, so callers must check and cast whatever was stored. It is null
     * until set.
     */
    public Object getSalesnum() {
        return salesnum;
    }

    public void setSalesnum(Object salesnum) {
        this.salesnum = salesnum;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * num starts at 0 and is not range-checked, so setNum accepts negative values.
     */
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Starts at 0.00f. A float stores decimal prices only approximately; for example, 0.1f is not
     * exactly 0.1, so summing many prices can drift.
     */
    private float price=0.00f;
    private Object salesnum;
    private int num=0;

    public String getAttrdesc() {
        return attrdesc;
    }

    public void setAttrdesc(String attrdesc) {
        this.attrdesc = attrdesc;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    /**
     * Sets only this item's update flag; nothing here links it to isChecked or isEdit.
     */
    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
