/*
 * Generic page of trades, with the total result count kept as text.
 */
package com.app.boogoo.bean;

import java.io.Serializable;
import java.util.List;

public class CommonOrderBean<T> implements Serializable {
    public List<T> trades;
    public String total_results;
}
