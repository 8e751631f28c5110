/*
 * A plain data holder for one category's settings. It holds eight kat_name and eight kat_aciklama
 * strings plus the kat_durum, kat_minadet, kat_minkredi, kat_çarpan, kat_url, kat_satilan,
 * kat_key, kat_service and kat_goster values, all strings. It is shaped for bean-style mapping,
 * with a no-argument constructor and a getter/setter pair for each property. Nothing here checks,
 * converts or defaults any value.
 */
package com.gardarel.boostlike;

public class api {
    /**
     * These are public, yet each also has a getter and setter below, so both direct access and
     * accessors reach the same field.
     */
    public String kat_name1, kat_name2, kat_name3, kat_name4, kat_name5, kat_name6, kat_name7, kat_name8,
            kat_aciklama1, kat_aciklama2, kat_aciklama3, kat_aciklama4, kat_aciklama5, kat_aciklama6, kat_aciklama7, kat_aciklama8;
    /**
     * These are private and reached only through the accessors. kat_çarpan contains a non-ASCII
     * character, and its accessor names carry the same character.
     */
    private String kat_durum, kat_minadet, kat_minkredi, kat_çarpan, kat_url, kat_satilan, kat_key, kat_service, kat_goster;

    /**
     * The no-argument constructor leaves every field null; tools that build instances by
     * reflection and then call setters need it.
     */
    public api() {

    }

    /**
     * The parameter order does not follow the field order. After the sixteen names and
     * descriptions come kat_durum, kat_key, kat_minadet, kat_minkredi, kat_çarpan, kat_service,
     * kat_url, kat_goster and kat_satilan, so callers must pass arguments in that sequence. All
     * twenty-five are stored as given, nulls included.
     */
    public api(String kat_name1, String kat_name2, String kat_name3, String kat_name4, String kat_name5, String kat_name6, String kat_name7, String kat_name8, String kat_aciklama1, String kat_aciklama2, String kat_aciklama3, String kat_aciklama4,
               String kat_aciklama5, String kat_aciklama6, String kat_aciklama7, String kat_aciklama8, String kat_durum, String kat_key,
               String kat_minadet, String kat_minkredi, String kat_çarpan, String kat_service, String kat_url, String kat_goster, String kat_satilan) {
        this.kat_name1 = kat_name1;
        this.kat_name2 = kat_name2;
        this.kat_name3 = kat_name3;
        this.kat_name4 = kat_name4;
        this.kat_name5 = kat_name5;
        this.kat_name6 = kat_name6;
        this.kat_name7 = kat_name7;
        this.kat_name8 = kat_name8;

        this.kat_aciklama1 = kat_aciklama1;
        this.kat_aciklama2 = kat_aciklama2;
        this.kat_aciklama3 = kat_aciklama3;
        this.kat_aciklama4 = kat_aciklama4;
        this.kat_aciklama5 = kat_aciklama5;
        this.kat_aciklama6 = kat_aciklama6;
        this.kat_aciklama7 = kat_aciklama7;
        this.kat_aciklama8 = kat_aciklama8;

        // Assignments go by name, so their order here does not have to match the parameter list.
        this.kat_durum = kat_durum;
        this.kat_minadet = kat_minadet;
        this.kat_minkredi = kat_minkredi;

        this.kat_çarpan = kat_çarpan;
        this.kat_url = kat_url;
        this.kat_satilan = kat_satilan;
        this.kat_key = kat_key;
        this.kat_service = kat_service;
        this.kat_goster = kat_goster;
    }

    /**
     * Getters return the stored reference unchanged; a field never set returns null.
     */
    public String getKat_aciklama1() {
        return kat_aciklama1;
    }

    public String getKat_aciklama2() {
        return kat_aciklama2;
    }

    public String getKat_aciklama3() {
        return kat_aciklama3;
    }

    public String getKat_aciklama4() {
        return kat_aciklama4;
    }

    public String getKat_aciklama5() {
        return kat_aciklama5;
    }

    public String getKat_aciklama6() {
        return kat_aciklama6;
    }

    public String getKat_aciklama7() {
        return kat_aciklama7;
    }

    public String getKat_aciklama8() {
        return kat_aciklama8;
    }

    /**
     * kat_durum is a string, so any status comparison must be made against string values.
     */
    public String getKat_durum() {
        return kat_durum;
    }

    public String getKat_goster() {
        return kat_goster;
    }

    public String getKat_key() {
        return kat_key;
    }

    /**
     * kat_minadet and kat_minkredi are kept as strings, so any arithmetic on them needs parsing
     * first, which fails on a non-numeric value.
     */
    public String getKat_minadet() {
        return kat_minadet;
    }

    public String getKat_minkredi() {
        return kat_minkredi;
    }

    public String getKat_name1() {
        return kat_name1;
    }

    public String getKat_name2() {
        return kat_name2;
    }

    public String getKat_name3() {
        return kat_name3;
    }

    public String getKat_name4() {
        return kat_name4;
    }

    public String getKat_name5() {
        return kat_name5;
    }

    public String getKat_name6() {
        return kat_name6;
    }

    public String getKat_name7() {
        return kat_name7;
    }

    public String getKat_name8() {
        return kat_name8;
    }

    /**
     * kat_satilan is also a string and is returned exactly as stored.
     */
    public String getKat_satilan() {
        return kat_satilan;
    }

    public String getKat_service() {
        return kat_service;
    }

    public String getKat_url() {
        return kat_url;
    }

    /**
     * Bean-style property names drop get and lowercase the next letter, so this accessor maps to
     * kat_çarpan, keeping the non-ASCII character.
     */
    public String getKat_çarpan() {
        return kat_çarpan;
    }

    /**
     * Setters overwrite without any check; passing null clears the value.
     */
    public void setKat_aciklama1(String kat_aciklama1) {
        this.kat_aciklama1 = kat_aciklama1;
    }

    public void setKat_aciklama2(String kat_aciklama2) {
        this.kat_aciklama2 = kat_aciklama2;
    }

    public void setKat_aciklama3(String kat_aciklama3) {
        this.kat_aciklama3 = kat_aciklama3;
    }

    public void setKat_aciklama4(String kat_aciklama4) {
        this.kat_aciklama4 = kat_aciklama4;
    }

    public void setKat_aciklama5(String kat_aciklama5) {
        this.kat_aciklama5 = kat_aciklama5;
    }

    public void setKat_aciklama6(String kat_aciklama6) {
        this.kat_aciklama6 = kat_aciklama6;
    }

    public void setKat_aciklama7(String kat_aciklama7) {
        this.kat_aciklama7 = kat_aciklama7;
    }

    public void setKat_aciklama8(String kat_aciklama8) {
        this.kat_aciklama8 = kat_aciklama8;
    }

    public void setKat_durum(String kat_durum) {
        this.kat_durum = kat_durum;
    }

    public void setKat_goster(String kat_goster) {
        this.kat_goster = kat_goster;
    }

    public void setKat_key(String kat_key) {
        this.kat_key = kat_key;
    }

    public void setKat_minadet(String kat_minadet) {
        this.kat_minadet = kat_minadet;
    }

    public void setKat_minkredi(String kat_minkredi) {
        this.kat_minkredi = kat_minkredi;
    }

    public void setKat_name1(String kat_name1) {
        this.kat_name1 = kat_name1;
    }

    public void setKat_name2(String kat_name2) {
        this.kat_name2 = kat_name2;
    }

    public void setKat_name3(String kat_name3) {
        this.kat_name3 = kat_name3;
    }

    public void setKat_name4(String kat_name4) {
        this.kat_name4 = kat_name4;
    }

    public void setKat_name5(String kat_name5) {
        this.kat_name5 = kat_name5;
    }

    public void setKat_name6(String kat_name6) {
        this.kat_name6 = kat_name6;
    }

    public void setKat_name7(String kat_name7) {
        this.kat_name7 = kat_name7;
    }

    public void setKat_name8(String kat_name8) {
        this.kat_name8 = kat_name8;
    }

    public void setKat_satilan(String kat_satilan) {
        this.kat_satilan = kat_satilan;
    }

    public void setKat_service(String kat_service) {
        this.kat_service = kat_service;
    }

    public void setKat_url(String kat_url) {
        this.kat_url = kat_url;
    }

    /**
     * This setter pairs with getKat_çarpan above. Renaming one without the other splits the
     * property when it is mapped by accessor names.
     */
    public void setKat_çarpan(String kat_çarpan) {
        this.kat_çarpan = kat_çarpan;
    }
}
