package com.lorvavex.photorecovery.Classes.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * This is a plain holder with one getter and one setter per field. Each field's @SerializedName string is
 * separate from its Java name, so renaming a field or its accessor leaves that string as it is.
 */
public class PostDataRequest {

    @SerializedName("packageName")
    private String packageName;

    /**
     * The @SerializedName string is all lowercase, "productid", unlike the camel-case field productId.
     */
    @SerializedName("productid")
    private String productId;

    @SerializedName("purchaseToken")
    private String purchaseToken;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("project_id")
    private String project_id;

    @SerializedName("fcm")
    private String fcm;

    // Getter Methods

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getFcm() {
        return fcm;
    }

    // Setter Methods

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setFcm(String fcm) {
        this.fcm = fcm;
    }
}
