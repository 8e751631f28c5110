/*
 * A Firebase data class for one coin sale. The no-argument constructor and the setters let
 * getValue(satis.class) rebuild it, and the getters decide the keys it is written under.
 */
package com.gardarel.boostlike;

import com.google.firebase.database.IgnoreExtraProperties;

// One coin sale, stored under "satis" and under "users/<id>/satis".
@IgnoreExtraProperties
public class satis {

    /**
     * Amounts are kept as text such as "0.99", so the price is stored exactly as written and never
     * computed on here.
     */
    private String orderid, productid, tutar, userid, phonenumber;

    /**
     * The only number, written as a long.
     */
    private long purchasetime;

    public satis() {
    }

    /**
     * Takes six values by position, five of them strings; the getters are listed in a different
     * order, so check the argument order at every call.
     */
    public satis(String orderid, String productid, String tutar, String userid, String phonenumber, long purchasetime) {
        this.orderid = orderid;
        this.productid = productid;
        this.tutar = tutar;
        this.userid = userid;
        this.phonenumber = phonenumber;
        this.purchasetime = purchasetime;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public String getProductid() {
        return productid;
    }

    public long getPurchasetime() {
        return purchasetime;
    }

    public String getTutar() {
        return tutar;
    }

    public String getUserid() {
        return userid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setPurchasetime(long purchasetime) {
        this.purchasetime = purchasetime;
    }

    public void setTutar(String tutar) {
        this.tutar = tutar;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
