/*
 * Holds the product id, purchase token and Firebase messaging token that
 * RetrofitClass.ApiService.createUser sends as its JSON body.
 */
package com.lorvavex.photorecovery.Classes;

public class User {

    /**
     * The default Gson used by RetrofitClass turns field names into JSON keys as written, for
     * example "purchase_token". Renaming a field therefore changes the request body.
     */
    private String product_id;
    private String purchase_token;
    private String firebasemessaging_token;

    public String getFirebasemessaging_token() {
        return firebasemessaging_token;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getPurchase_token() {
        return purchase_token;
    }

    public void setFirebasemessaging_token(String firebasemessaging_token) {
        this.firebasemessaging_token = firebasemessaging_token;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setPurchase_token(String purchase_token) {
        this.purchase_token = purchase_token;
    }

    public User(String product_id, String purchase_token, String firebasemessaging_token) {
        this.product_id = product_id;
        this.purchase_token = purchase_token;
        this.firebasemessaging_token = firebasemessaging_token;
    }

}
