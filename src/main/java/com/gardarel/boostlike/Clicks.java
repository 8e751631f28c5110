/*
 * Firebase database record of one click, made of a user id and a long click time. Firebase builds
 * and reads it through the empty constructor and the getter and setter pairs, and it ignores
 * unknown stored keys.
 */
package com.gardarel.boostlike;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Clicks {



 private String userid;

    private long clicktime;

    public Clicks() {
    }


    public Clicks(String userid, long clicktime) {
        this.userid = userid;
        this.clicktime = clicktime;
    }


    public long getClicktime() {
        return clicktime;
    }



    public String getUserid() {
        return userid;
    }


    public void setClicktime(long clicktime) {
        this.clicktime = clicktime;
    }



    public void setUserid(String userid) {
        this.userid = userid;
    }

}
