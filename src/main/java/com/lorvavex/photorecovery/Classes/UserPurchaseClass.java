/*
 * Plain holder for a purchase record (selection, product id, order id and device id), exposed both
 * as public fields and through getters and setters.
 */
package com.lorvavex.photorecovery.Classes;

public class UserPurchaseClass {

/**
 * Gives an instance with every field null, for code that creates it without arguments and then
 * fills it through setters or fields.
 */
public UserPurchaseClass()
{}
    public String product_id;
    public String order_id;
    public String device_id;
    public String selection;

    /**
     * selection comes first in the parameters, unlike the field order, so callers must pass it in
     * this position.
     */
    public UserPurchaseClass(String selection, String product_id, String order_id, String device_id) {
        this.product_id = product_id;
        this.order_id = order_id;
        this.device_id = device_id;
        this.selection = selection;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSelection() {
        return selection;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }
}
