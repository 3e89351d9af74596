/*
 * One order. The game fills the product, role and server fields, and JuHeSdk.doJuHePay writes
 * juHeOrderId just before handing the object to the container. All values are text and no setter
 * checks them, so a missing field stays null, and one object reused for a second payment keeps its
 * old fields but gets a new order id.
 */
package com.gartavia.utils;

/**
 * One order: what the game asks to buy, and the JuHe order id that JuHeSdk gives it.
 */
public class JuHePayInfo {
    /**
     * Set by doJuHePay to 32 hex characters, replacing whatever the game put here, so each pay
     * call gives a new id even for the same object.
     */
    private String juHeOrderId;
    private String productName;
    private String productId;
    /**
     * The game's own order id, kept beside juHeOrderId, which JuHeSdk generates.
     */
    private String cpOrderId;
    private String productDesc;
    /**
     * Held as text with no unit or format check here; SdkBridgeTest's amount "6" reaches the
     * channel as money=6.
     */
    private String productPrice;
    private String productNumber;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverId;
    private String serverName;
    private String extra;

    public String getJuHeOrderId() {
        return juHeOrderId;
    }

    public void setJuHeOrderId(String juHeOrderId) {
        this.juHeOrderId = juHeOrderId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
