/*
 * A plain data record for one user node, filled by the Realtime Database mapper from a snapshot
 * and read by the click and credit flows. Private fields are reached through getter/setter pairs,
 * while the bonus and createdtime fields are public. Time values such as now and lastclicktime are
 * epoch milliseconds: UserClickListener subtracts lastclicktime from the server's
 * milliseconds_since_epoch, and ClickResponseCallback writes that server value into now.
 */
package com.gardarel.boostlike;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Keys in the stored record that match no property are skipped during mapping instead of producing
 * warnings.
 */
@IgnoreExtraProperties
public class User {
    /**
     * giverating and userlastname have no constructor parameter, so they stay null unless a setter
     * or the mapper fills them.
     */
    private String useruid, phonenumber, userdurum, useronay, instaaccount, giverating, userlastname, lastorder, userderece;
    /**
     * Any long not present in the stored record keeps its default of 0 after mapping. For
     * lastclicktime, a 0 makes the elapsed time equal to the full server time, so the hourly
     * window counts as long expired.
     */
    private long now, appversion, coincount, clickcount, totalclickcount, lastclicktime, totalordervalue, lastordertime, gift50, gift100, gift250, gift500, gift1000;
    public String bonusgosterdurum;
    public long bonusbastime, bonusbittime, createdtime;

    /**
     * snapshot.getValue(User.class) needs this no-argument constructor to create the instance
     * before filling its properties; removing it breaks every read of a user.
     */
    public User() {
    }

    /**
     * The parameter order differs from the field order (now follows coincount, and lastorder
     * follows lastordertime), so positional arguments must be matched with care.
     */
    public User(String useruid, String phonenumber, String userdurum, String useronay, long appversion, long coincount,
                long now, long lastclicktime, long clickcount, long totalclickcount, long lastordertime, String lastorder, String instaaccount, long totalordervalue, String userderece,
                long gift50, long gift100, long gift250, long gift500, long gift1000, String bonusgosterdurum, long bonusbastime, long bonusbittime, long createdtime) {
        this.useruid = useruid;
        this.phonenumber = phonenumber;
        this.userdurum = userdurum;
        this.useronay = useronay;

        this.appversion = appversion;
        this.coincount = coincount;

        this.now = now;
        this.lastclicktime = lastclicktime;
        this.clickcount = clickcount;
        this.totalclickcount = totalclickcount;
        this.lastordertime = lastordertime;
        this.lastorder = lastorder;

        this.instaaccount = instaaccount;
        this.totalordervalue = totalordervalue;
        this.userderece = userderece;
        this.gift50 = gift50;
        this.gift100 = gift100;
        this.gift250 = gift250;
        this.gift500 = gift500;
        this.gift1000 = gift1000;

        this.bonusgosterdurum = bonusgosterdurum;
        this.bonusbastime = bonusbastime;
        this.bonusbittime = bonusbittime;


        this.createdtime = createdtime;
    }

    /**
     * Each getX/setX pair sets a stored key name: the mapper drops get or set and lowercases the
     * next letter, so getLastclicktime maps to lastclicktime.
     */
    public long getAppversion() {
        return appversion;
    }

    public long getBonusbastime() {
        return bonusbastime;
    }

    public long getBonusbittime() {
        return bonusbittime;
    }

    public String getBonusgosterdurum() {
        return bonusgosterdurum;
    }

    /**
     * UserClickListener compares this count with the hourlimit intent extra, which is 5 if absent.
     */
    public long getClickcount() {
        return clickcount;
    }

    public long getCoincount() {
        return coincount;
    }

    public long getCreatedtime() {
        return createdtime;
    }

    public long getGift100() {
        return gift100;
    }

    public long getGift1000() {
        return gift1000;
    }

    public long getGift250() {
        return gift250;
    }

    public long getGift50() {
        return gift50;
    }

    public long getGift500() {
        return gift500;
    }

    public String getGiverating() {
        return giverating;
    }

    public String getInstaaccount() {
        return instaaccount;
    }

    /**
     * The hour-long window is measured from this value. A new click is allowed only once more than
     * 3600000 ms have passed since it.
     */
    public long getLastclicktime() {
        return lastclicktime;
    }

    public String getLastorder() {
        return lastorder;
    }

    public long getLastordertime() {
        return lastordertime;
    }

    /**
     * ClickResponseCallback overwrites this with the server time on every reward click.
     */
    public long getNow() {
        return now;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    /**
     * UserClickListener compares this lifetime total with the reklimit extra, which is 1000 if
     * absent; reaching it leads to the credit-sales path.
     */
    public long getTotalclickcount() {
        return totalclickcount;
    }

    /**
     * Passed as an extra to the credit purchase screen, together with userderece and phonenumber.
     */
    public long getTotalordervalue() {
        return totalordervalue;
    }

    public String getUserderece() {
        return userderece;
    }

    /**
     * The credit purchase screen opens only when this equals "1". The call is made on the value,
     * so a null here throws.
     */
    public String getUserdurum() {
        return userdurum;
    }

    public String getUserlastname() {
        return userlastname;
    }

    public String getUseronay() {
        return useronay;
    }

    public String getUseruid() {
        return useruid;
    }

    /**
     * Setters let the mapper fill the private fields; a property with no setter and no public
     * field would keep its default after a read.
     */
    public void setAppversion(long appversion) {
        this.appversion = appversion;
    }

    public void setBonusbastime(long bonusbastime) {
        this.bonusbastime = bonusbastime;
    }

    public void setBonusbittime(long bonusbittime) {
        this.bonusbittime = bonusbittime;
    }

    public void setBonusgosterdurum(String bonusgosterdurum) {
        this.bonusgosterdurum = bonusgosterdurum;
    }

    public void setClickcount(long clickcount) {
        this.clickcount = clickcount;
    }

    public void setCoincount(long coincount) {
        this.coincount = coincount;
    }

    public void setCreatedtime(long createdtime) {
        this.createdtime = createdtime;
    }

    public void setGift100(long gift100) {
        this.gift100 = gift100;
    }

    public void setGift1000(long gift1000) {
        this.gift1000 = gift1000;
    }

    public void setGift250(long gift250) {
        this.gift250 = gift250;
    }

    public void setGift50(long gift50) {
        this.gift50 = gift50;
    }

    public void setGift500(long gift500) {
        this.gift500 = gift500;
    }

    public void setGiverating(String giverating) {
        this.giverating = giverating;
    }

    public void setInstaaccount(String instaaccount) {
        this.instaaccount = instaaccount;
    }

    public void setLastclicktime(long lastclicktime) {
        this.lastclicktime = lastclicktime;
    }

    public void setLastorder(String lastorder) {
        this.lastorder = lastorder;
    }

    public void setLastordertime(long lastordertime) {
        this.lastordertime = lastordertime;
    }

    public void setNow(long now) {
        this.now = now;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public void setTotalclickcount(long totalclickcount) {
        this.totalclickcount = totalclickcount;
    }

    public void setTotalordervalue(long totalordervalue) {
        this.totalordervalue = totalordervalue;
    }

    public void setUserderece(String userderece) {
        this.userderece = userderece;
    }

    public void setUserdurum(String userdurum) {
        this.userdurum = userdurum;
    }

    public void setUserlastname(String userlastname) {
        this.userlastname = userlastname;
    }

    public void setUseronay(String useronay) {
        this.useronay = useronay;
    }

    public void setUseruid(String useruid) {
        this.useruid = useruid;
    }
}
