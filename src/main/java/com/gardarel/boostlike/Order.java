/*
 * A plain Firebase data class. The database mapping fills it through the no-argument constructor
 * and setters, and reads it back through the getters, so each getter name fixes a child key.
 * Nothing here checks or converts values, and every amount except the time is kept as text.
 */
package com.gardarel.boostlike;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * One order as PurchaseListener saves it under users/<id>/userorders and in userorders: when it was
 * placed, the service and its category, the amounts the order panel reports on (quantity, start
 * count, remains, status), the coins charged, and what a later status query of the panel needs
 * (its order id, encoded url and key, the action), with the ordered link and the user.
 */
@IgnoreExtraProperties
public class Order {

    /**
     * The only numeric field, so it is the only one stored as a number; its unit is whatever the
     * caller writes.
     */
    private long ordertime;
    /**
     * Counts, charge and refund are strings, so callers must parse them before any arithmetic.
     */
    private String service, category, quantity, startcount, remains, status, charge, orderid, url, key, action, link, userid, phonenumber, refund;

    /**
     * The no-argument constructor lets an instance be created empty and then filled through the
     * setters.
     */
    public Order() {
    }

    /**
     * Takes sixteen values by position, fifteen of them strings, so two swapped arguments still
     * compile; the order follows the field list.
     */
    public Order(long ordertime, String service, String category, String quantity, String startcount, String remains, String status, String charge,
                 String orderid, String url, String key, String action, String link, String userid, String phonenumber, String refund) {
        this.ordertime = ordertime;
        this.service = service;
        this.category = category;
        this.quantity = quantity;
        this.startcount = startcount;
        this.remains = remains;
        this.status = status;
        this.charge = charge;
        this.orderid = orderid;
        this.url = url;
        this.key = key;
        this.action = action;
        this.link = link;
        this.userid = userid;
        this.phonenumber = phonenumber;
        this.refund = refund;
    }

    /**
     * Getters and setters come in pairs named after the fields; renaming one changes or drops the
     * database key it maps to.
     */
    public long getOrdertime() {
        return ordertime;
    }

    public String getService() {
        return service;
    }

    public String getCategory() {
        return category;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getStartcount() {
        return startcount;
    }

    public String getRemains() {
        return remains;
    }

    public String getStatus() {
        return status;
    }

    public String getCharge() {
        return charge;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public String getAction() {
        return action;
    }

    public String getLink() {
        return link;
    }

    public String getUserid() {
        return userid;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getRefund() {
        return refund;
    }

    /**
     * Setters store whatever they are given, null included, with no checks.
     */
    public void setOrdertime(long ordertime) {
        this.ordertime = ordertime;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setStartcount(String startcount) {
        this.startcount = startcount;
    }

    public void setRemains(String remains) {
        this.remains = remains;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setRefund(String refund) {
        this.refund = refund;
    }
}
