/*
 * Holds one flat set of configuration values in 82 fields: 76 Strings and 6 longs. Many fields
 * come in numbered families: seven kampanya, tutar and durum slots suffixed 50 to 5000, five
 * banner, gecis and odullu slots, and eight duyuru_dil slots. No logic runs here. Values come in
 * through the all-arguments constructor, or through an empty instance filled by the setters or by
 * direct field writes, and go out through the getters. Most fields are public, so any holder of an
 * instance can read or overwrite them without the accessors. The nine private ones are reachable
 * only through their getter and setter. Nothing is static or synchronized, so each instance is
 * independent.
 */
package com.gardarel.boostlike;

/**
 * The class is not final and every member is an instance member; until assigned, each String field
 * is null and each long field is 0.
 */
public class Others {
    /**
     * These three are private, unlike most fields, so the full constructor and setAppVersion,
     * setSatlink and setReklink are their only write paths.
     */
    private String appVersion,satlink,reklink;
    /**
     * reklimit is one of six long fields. On an instance made by the empty constructor it stays 0
     * until setReklimit or a direct write, so 0 cannot be told apart from a value that was never
     * set.
     */
    public long reklimit;
    private String rootcontrol,helpaccount,siparistakibi,kredisatisi,kredikazanimi;
    /**
     * Three families share the suffixes 50, 100, 250, 500, 1000, 2000 and 5000. Slots with the
     * same suffix, such as kampanya250, tutar250 and durum250, sit side by side, but nothing here
     * links them or checks that all seven in a family are filled.
     */
    public String kampanya50,kampanya100,kampanya250,kampanya500,kampanya1000,kampanya2000,kampanya5000;
    /**
     * Declared before the durum fields, but the constructor takes the seven durum arguments before
     * the seven tutar arguments; see the constructor.
     */
    public String tutar50,tutar100,tutar250,tutar500,tutar1000,tutar2000,tutar5000;
    public String durum50,durum100,durum250,durum500,durum1000,durum2000,durum5000;
    public String appid;
    /**
     * Five numbered slots per family with no array or indexed accessor, so code picking slot n
     * must name the matching field or method. A sixth slot needs a new field, constructor
     * parameter, assignment, getter and setter.
     */
    public String banner1,banner2,banner3,banner4,banner5;
    public String gecis1,gecis2,gecis3,gecis4,gecis5;
    public String odullu1,odullu2,odullu3,odullu4,odullu5;
    /**
     * Eight slots, three more than the banner, gecis and odullu families. The underscore carries
     * into the accessor names, as in getDuyuru_dil1 and setDuyuru_dil1.
     */
    public String duyuru_dil1,duyuru_dil2,duyuru_dil3,duyuru_dil4,duyuru_dil5,duyuru_dil6,duyuru_dil7,duyuru_dil8;
    public String duyurudurum,duyurulink,duyurulinkdurum;
    public String policylink,useragreementlink;
    /**
     * Private and set from the constructor's sixtieth parameter; read only through
     * getReklamtakibi.
     */
    private String reklamtakibi;
    public String hediyedurum,bonusdurum,gecisreklami,bannerreklami;
    public String paketstr,responsestr;
    /**
     * A long, so it reads 0 when never set, never null.
     */
    public long timelimit;
    /**
     * Seven public Strings, set from constructor positions 68 to 74 in this same order.
     */
    public String eskikilit,yenikilit,expandhashtagmode,gorevverme,gorevvermelink,gpacontroller,indirimlisiparis;
    public long hourlimit;
    public String removedcountries,shutdown;
    /**
     * blockcoinlimit and the two thresholds below take any long; nothing here keeps them positive
     * or orders them against each other.
     */
    public long blockcoinlimit;
    public String blockmodel1,blockmodel2;
    /**
     * Each threshold pairs with the blockmodel of the same number only by name and by its place
     * among the constructor's last five parameters; no code here compares a value against a
     * threshold.
     */
    public long blockmodel1threshold,blockmodel2threshold;

    /**
     * Leaves every String null and every long 0. Code that creates an instance empty and fills it
     * through setters needs this constructor. Bean-style mappers do this, such as the Firebase
     * Realtime Database class mapper this package uses in ReportIssues, and that mapper requires a
     * public no-argument constructor.
     */
    public Others(){}
    /**
     * Takes all 82 values by position and copies each into the field of the same name without
     * checks, so null Strings and any long, negatives included, are kept as given. Parameter order
     * differs from field order. kampanya50 to kampanya5000 fill positions 10 to 16, then durum50
     * to durum5000 fill 17 to 23, and only then tutar50 to tutar5000 fill 24 to 30. All 21 are
     * Strings, so passing them in field order compiles and silently stores each tutar value in the
     * durum field and the reverse.
     */
    public Others(String appVersion,String satlink,String reklink,long reklimit,String rootcontrol,
                  String helpaccount,String siparistakibi,String kredisatisi,String kredikazanimi,
                  String kampanya50,String kampanya100,String kampanya250,String kampanya500,String kampanya1000,String kampanya2000,String kampanya5000,
                  String durum50,String durum100,String durum250,String durum500,String durum1000,String durum2000,String durum5000,
                  String tutar50,String tutar100,String tutar250,String tutar500,String tutar1000,String tutar2000,String tutar5000,
                  String appid,
                  String banner1,String banner2,String banner3,String banner4,String banner5,
                  String gecis1,String gecis2,String gecis3,String gecis4,String gecis5,
                  String odullu1,String odullu2,String odullu3,String odullu4,String odullu5,
                  String duyuru_dil1,String duyuru_dil2,String duyuru_dil3,String duyuru_dil4,String duyuru_dil5,String duyuru_dil6,String duyuru_dil7,String duyuru_dil8,
                  String duyurudurum,String duyurulink,String duyurulinkdurum,
                  String policylink,String useragreementlink,String reklamtakibi,
                  String hediyedurum,String bonusdurum,String gecisreklami,String bannerreklami,
                  String paketstr,String responsestr,
                  long timelimit,
                  String eskikilit,String yenikilit,String expandhashtagmode,String gorevverme,String gorevvermelink,
                  String gpacontroller,String indirimlisiparis,long hourlimit, String removedcountries,String shutdown,
                        long blockcoinlimit,String blockmodel1,String blockmodel2,long blockmodel1threshold,long blockmodel2threshold) {
        // Each long parameter takes two of the 255 parameter slots the JVM allows. With 76
        // Strings, 6 longs and the receiver, the signature uses 76 + 12 + 1 = 89 slots. A further
        // String adds one slot and a further long adds two.
        this.appVersion = appVersion;
        this.satlink = satlink;
        this.reklink = reklink;
        this.reklimit = reklimit;
        this.rootcontrol = rootcontrol;
        this.helpaccount = helpaccount;
        this.siparistakibi = siparistakibi;
        this.kredisatisi = kredisatisi;
        this.kredikazanimi = kredikazanimi;
        // The three families are assigned here in field order (kampanya, tutar, durum), not
        // parameter order. Each this.x = x pairs by name, so the reordering affects only callers,
        // not which value lands in which field.
        this.kampanya50 = kampanya50;
        this.kampanya100 = kampanya100;
        this.kampanya250 = kampanya250;
        this.kampanya500 = kampanya500;
        this.kampanya1000 = kampanya1000;
        this.kampanya2000 = kampanya2000;
        this.kampanya5000 = kampanya5000;
        this.tutar50 = tutar50;
        this.tutar100 = tutar100;
        this.tutar250 = tutar250;
        this.tutar500 = tutar500;
        this.tutar1000 = tutar1000;
        this.tutar2000 = tutar2000;
        this.tutar5000 = tutar5000;
        this.durum50 = durum50;
        this.durum100 = durum100;
        this.durum250 = durum250;
        this.durum500 = durum500;
        this.durum1000 = durum1000;
        this.durum2000 = durum2000;
        this.durum5000 = durum5000;
        // appid is public and also has getAppid and setAppid, so a write to the field skips the
        // setter; both paths hold the same reference.
        this.appid = appid;
        this.banner1 = banner1;
        this.banner2 = banner2;
        this.banner3 = banner3;
        this.banner4 = banner4;
        this.banner5 = banner5;
        this.gecis1 = gecis1;
        this.gecis2 = gecis2;
        this.gecis3 = gecis3;
        this.gecis4 = gecis4;
        this.gecis5 = gecis5;
        this.odullu1 = odullu1;
        this.odullu2 = odullu2;
        this.odullu3 = odullu3;
        this.odullu4 = odullu4;
        this.odullu5 = odullu5;
        this.duyuru_dil1 = duyuru_dil1;
        this.duyuru_dil2 = duyuru_dil2;
        this.duyuru_dil3 = duyuru_dil3;
        this.duyuru_dil4 = duyuru_dil4;
        this.duyuru_dil5 = duyuru_dil5;
        this.duyuru_dil6 = duyuru_dil6;
        this.duyuru_dil7 = duyuru_dil7;
        this.duyuru_dil8 = duyuru_dil8;
        this.duyurudurum = duyurudurum;
        this.duyurulink = duyurulink;
        this.duyurulinkdurum = duyurulinkdurum;
        this.policylink = policylink;
        this.useragreementlink = useragreementlink;
        this.reklamtakibi = reklamtakibi;
        this.hediyedurum = hediyedurum;
        this.bonusdurum = bonusdurum;
        this.gecisreklami = gecisreklami;
        this.bannerreklami = bannerreklami;
        this.paketstr = paketstr;
        this.responsestr = responsestr;
        // The first of the longs after the String blocks; a caller passing an int here gets it
        // widened to long without a cast.
        this.timelimit = timelimit;
        this.eskikilit = eskikilit;
        this.yenikilit = yenikilit;
        this.expandhashtagmode = expandhashtagmode;
        this.gorevverme = gorevverme;
        this.gorevvermelink = gorevvermelink;
        this.gpacontroller = gpacontroller;
        this.indirimlisiparis = indirimlisiparis;
        // hourlimit sits between two String parameters, at position 75, so a caller off by one
        // here gets a compile error rather than a silent swap.
        this.hourlimit = hourlimit;
        this.removedcountries = removedcountries;
        this.shutdown = shutdown;
        this.blockcoinlimit = blockcoinlimit;
        this.blockmodel1 = blockmodel1;
        this.blockmodel2 = blockmodel2;
        this.blockmodel1threshold = blockmodel1threshold;
        // This is the last of the 82 assignments. A field added to the class also needs a
        // parameter and an assignment here, or the full constructor leaves it at null or 0.
        this.blockmodel2threshold = blockmodel2threshold;
    }

    /**
     * This is the only read path for the private appVersion. It returns null when the instance
     * came from the empty constructor and nothing set it.
     */
    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the stored String reference itself; Strings are immutable, so a caller cannot alter
     * the stored value through it.
     */
    public String getAppid() {
        return appid;
    }

    /**
     * The five banner getters return slots one to five by number. The accessors are sorted
     * alphabetically by name, not by family or declaration order.
     */
    public String getBanner1() {
        return banner1;
    }

    public String getBanner2() {
        return banner2;
    }

    public String getBanner3() {
        return banner3;
    }

    public String getBanner4() {
        return banner4;
    }

    public String getBanner5() {
        return banner5;
    }

    public String getBannerreklami() {
        return bannerreklami;
    }

    /**
     * Long getters like this one return 0 for an unset value, never null, so a caller cannot tell
     * an unset limit from a configured zero.
     */
    public long getBlockcoinlimit() {
        return blockcoinlimit;
    }

    public String getBlockmodel1() {
        return blockmodel1;
    }

    /**
     * The two threshold getters return primitives, so reading them never throws even on an empty
     * instance.
     */
    public long getBlockmodel1threshold() {
        return blockmodel1threshold;
    }

    public String getBlockmodel2() {
        return blockmodel2;
    }

    public long getBlockmodel2threshold() {
        return blockmodel2threshold;
    }

    public String getBonusdurum() {
        return bonusdurum;
    }

    /**
     * The durum, kampanya and tutar accessors are sorted as text, so their suffixes run 100, 1000,
     * 2000, 250, 50, 500, 5000 rather than by size. Search for the exact name rather than relying
     * on position.
     */
    public String getDurum100() {
        return durum100;
    }

    public String getDurum1000() {
        return durum1000;
    }

    public String getDurum2000() {
        return durum2000;
    }

    public String getDurum250() {
        return durum250;
    }

    public String getDurum50() {
        return durum50;
    }

    public String getDurum500() {
        return durum500;
    }

    public String getDurum5000() {
        return durum5000;
    }

    /**
     * Because the field's underscore carries into the accessor name, a bean-style mapper that
     * reads getDuyuru_dil1 and setDuyuru_dil1 sees a property named duyuru_dil1, matching the
     * field.
     */
    public String getDuyuru_dil1() {
        return duyuru_dil1;
    }

    public String getDuyuru_dil2() {
        return duyuru_dil2;
    }

    public String getDuyuru_dil3() {
        return duyuru_dil3;
    }

    public String getDuyuru_dil4() {
        return duyuru_dil4;
    }

    public String getDuyuru_dil5() {
        return duyuru_dil5;
    }

    public String getDuyuru_dil6() {
        return duyuru_dil6;
    }

    public String getDuyuru_dil7() {
        return duyuru_dil7;
    }

    public String getDuyuru_dil8() {
        return duyuru_dil8;
    }

    public String getDuyurudurum() {
        return duyurudurum;
    }

    public String getDuyurulink() {
        return duyurulink;
    }

    public String getDuyurulinkdurum() {
        return duyurulinkdurum;
    }

    public String getEskikilit() {
        return eskikilit;
    }

    public String getExpandhashtagmode() {
        return expandhashtagmode;
    }

    public String getGecis1() {
        return gecis1;
    }

    public String getGecis2() {
        return gecis2;
    }

    public String getGecis3() {
        return gecis3;
    }

    public String getGecis4() {
        return gecis4;
    }

    public String getGecis5() {
        return gecis5;
    }

    public String getGecisreklami() {
        return gecisreklami;
    }

    public String getGorevverme() {
        return gorevverme;
    }

    public String getGorevvermelink() {
        return gorevvermelink;
    }

    public String getGpacontroller() {
        return gpacontroller;
    }

    public String getHediyedurum() {
        return hediyedurum;
    }

    /**
     * Together with the constructor, this is the only way to read the private helpaccount.
     */
    public String getHelpaccount() {
        return helpaccount;
    }

    public long getHourlimit() {
        return hourlimit;
    }

    public String getIndirimlisiparis() {
        return indirimlisiparis;
    }

    public String getKampanya100() {
        return kampanya100;
    }

    public String getKampanya1000() {
        return kampanya1000;
    }

    public String getKampanya2000() {
        return kampanya2000;
    }

    public String getKampanya250() {
        return kampanya250;
    }

    public String getKampanya50() {
        return kampanya50;
    }

    public String getKampanya500() {
        return kampanya500;
    }

    public String getKampanya5000() {
        return kampanya5000;
    }

    /**
     * kredikazanimi and kredisatisi are private, so this getter and the next are their only read
     * paths.
     */
    public String getKredikazanimi() {
        return kredikazanimi;
    }

    public String getKredisatisi() {
        return kredisatisi;
    }

    public String getOdullu1() {
        return odullu1;
    }

    public String getOdullu2() {
        return odullu2;
    }

    public String getOdullu3() {
        return odullu3;
    }

    public String getOdullu4() {
        return odullu4;
    }

    public String getOdullu5() {
        return odullu5;
    }

    public String getPaketstr() {
        return paketstr;
    }

    public String getPolicylink() {
        return policylink;
    }

    /**
     * Only reader for the private reklamtakibi.
     */
    public String getReklamtakibi() {
        return reklamtakibi;
    }

    /**
     * Returns the primitive long, so an unset reklimit reads as 0.
     */
    public long getReklimit() {
        return reklimit;
    }

    public String getReklink() {
        return reklink;
    }

    public String getRemovedcountries() {
        return removedcountries;
    }

    public String getResponsestr() {
        return responsestr;
    }

    /**
     * Private rootcontrol is read only here; direct field access from other classes does not
     * compile.
     */
    public String getRootcontrol() {
        return rootcontrol;
    }

    /**
     * Only reader for the private satlink.
     */
    public String getSatlink() {
        return satlink;
    }

    public String getShutdown() {
        return shutdown;
    }

    /**
     * Only reader for the private siparistakibi.
     */
    public String getSiparistakibi() {
        return siparistakibi;
    }

    public long getTimelimit() {
        return timelimit;
    }

    public String getTutar100() {
        return tutar100;
    }

    public String getTutar1000() {
        return tutar1000;
    }

    public String getTutar2000() {
        return tutar2000;
    }

    public String getTutar250() {
        return tutar250;
    }

    public String getTutar50() {
        return tutar50;
    }

    public String getTutar500() {
        return tutar500;
    }

    public String getTutar5000() {
        return tutar5000;
    }

    public String getUseragreementlink() {
        return useragreementlink;
    }

    public String getYenikilit() {
        return yenikilit;
    }

    /**
     * Setters store the argument as given, with no null check, trimming or format check, and a
     * later call replaces the earlier value outright.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setBanner1(String banner1) {
        this.banner1 = banner1;
    }

    public void setBanner2(String banner2) {
        this.banner2 = banner2;
    }

    public void setBanner3(String banner3) {
        this.banner3 = banner3;
    }

    public void setBanner4(String banner4) {
        this.banner4 = banner4;
    }

    public void setBanner5(String banner5) {
        this.banner5 = banner5;
    }

    public void setBannerreklami(String bannerreklami) {
        this.bannerreklami = bannerreklami;
    }

    /**
     * Long setters accept any long, negatives included; no range is kept for blockcoinlimit or the
     * thresholds.
     */
    public void setBlockcoinlimit(long blockcoinlimit) {
        this.blockcoinlimit = blockcoinlimit;
    }

    public void setBlockmodel1(String blockmodel1) {
        this.blockmodel1 = blockmodel1;
    }

    public void setBlockmodel1threshold(long blockmodel1threshold) {
        this.blockmodel1threshold = blockmodel1threshold;
    }

    public void setBlockmodel2(String blockmodel2) {
        this.blockmodel2 = blockmodel2;
    }

    public void setBlockmodel2threshold(long blockmodel2threshold) {
        this.blockmodel2threshold = blockmodel2threshold;
    }

    public void setBonusdurum(String bonusdurum) {
        this.bonusdurum = bonusdurum;
    }

    public void setDurum100(String durum100) {
        this.durum100 = durum100;
    }

    public void setDurum1000(String durum1000) {
        this.durum1000 = durum1000;
    }

    public void setDurum2000(String durum2000) {
        this.durum2000 = durum2000;
    }

    public void setDurum250(String durum250) {
        this.durum250 = durum250;
    }

    /**
     * Setting one durum slot leaves the kampanya and tutar slot with the same suffix unchanged;
     * keeping a suffix's three values consistent is left to the caller.
     */
    public void setDurum50(String durum50) {
        this.durum50 = durum50;
    }

    public void setDurum500(String durum500) {
        this.durum500 = durum500;
    }

    public void setDurum5000(String durum5000) {
        this.durum5000 = durum5000;
    }

    public void setDuyuru_dil1(String duyuru_dil1) {
        this.duyuru_dil1 = duyuru_dil1;
    }

    public void setDuyuru_dil2(String duyuru_dil2) {
        this.duyuru_dil2 = duyuru_dil2;
    }

    public void setDuyuru_dil3(String duyuru_dil3) {
        this.duyuru_dil3 = duyuru_dil3;
    }

    public void setDuyuru_dil4(String duyuru_dil4) {
        this.duyuru_dil4 = duyuru_dil4;
    }

    public void setDuyuru_dil5(String duyuru_dil5) {
        this.duyuru_dil5 = duyuru_dil5;
    }

    public void setDuyuru_dil6(String duyuru_dil6) {
        this.duyuru_dil6 = duyuru_dil6;
    }

    public void setDuyuru_dil7(String duyuru_dil7) {
        this.duyuru_dil7 = duyuru_dil7;
    }

    public void setDuyuru_dil8(String duyuru_dil8) {
        this.duyuru_dil8 = duyuru_dil8;
    }

    public void setDuyurudurum(String duyurudurum) {
        this.duyurudurum = duyurudurum;
    }

    public void setDuyurulink(String duyurulink) {
        this.duyurulink = duyurulink;
    }

    public void setDuyurulinkdurum(String duyurulinkdurum) {
        this.duyurulinkdurum = duyurulinkdurum;
    }

    /**
     * eskikilit and yenikilit are set independently; nothing here checks that both are present or
     * that they differ.
     */
    public void setEskikilit(String eskikilit) {
        this.eskikilit = eskikilit;
    }

    public void setExpandhashtagmode(String expandhashtagmode) {
        this.expandhashtagmode = expandhashtagmode;
    }

    public void setGecis1(String gecis1) {
        this.gecis1 = gecis1;
    }

    public void setGecis2(String gecis2) {
        this.gecis2 = gecis2;
    }

    public void setGecis3(String gecis3) {
        this.gecis3 = gecis3;
    }

    public void setGecis4(String gecis4) {
        this.gecis4 = gecis4;
    }

    public void setGecis5(String gecis5) {
        this.gecis5 = gecis5;
    }

    public void setGecisreklami(String gecisreklami) {
        this.gecisreklami = gecisreklami;
    }

    public void setGorevverme(String gorevverme) {
        this.gorevverme = gorevverme;
    }

    public void setGorevvermelink(String gorevvermelink) {
        this.gorevvermelink = gorevvermelink;
    }

    public void setGpacontroller(String gpacontroller) {
        this.gpacontroller = gpacontroller;
    }

    public void setHediyedurum(String hediyedurum) {
        this.hediyedurum = hediyedurum;
    }

    public void setHelpaccount(String helpaccount) {
        this.helpaccount = helpaccount;
    }

    /**
     * Accepts any long, so 0 or a negative hourlimit is stored as is.
     */
    public void setHourlimit(long hourlimit) {
        this.hourlimit = hourlimit;
    }

    public void setIndirimlisiparis(String indirimlisiparis) {
        this.indirimlisiparis = indirimlisiparis;
    }

    public void setKampanya100(String kampanya100) {
        this.kampanya100 = kampanya100;
    }

    public void setKampanya1000(String kampanya1000) {
        this.kampanya1000 = kampanya1000;
    }

    public void setKampanya2000(String kampanya2000) {
        this.kampanya2000 = kampanya2000;
    }

    public void setKampanya250(String kampanya250) {
        this.kampanya250 = kampanya250;
    }

    public void setKampanya50(String kampanya50) {
        this.kampanya50 = kampanya50;
    }

    public void setKampanya500(String kampanya500) {
        this.kampanya500 = kampanya500;
    }

    public void setKampanya5000(String kampanya5000) {
        this.kampanya5000 = kampanya5000;
    }

    public void setKredikazanimi(String kredikazanimi) {
        this.kredikazanimi = kredikazanimi;
    }

    public void setKredisatisi(String kredisatisi) {
        this.kredisatisi = kredisatisi;
    }

    public void setOdullu1(String odullu1) {
        this.odullu1 = odullu1;
    }

    public void setOdullu2(String odullu2) {
        this.odullu2 = odullu2;
    }

    public void setOdullu3(String odullu3) {
        this.odullu3 = odullu3;
    }

    public void setOdullu4(String odullu4) {
        this.odullu4 = odullu4;
    }

    public void setOdullu5(String odullu5) {
        this.odullu5 = odullu5;
    }

    public void setPaketstr(String paketstr) {
        this.paketstr = paketstr;
    }

    public void setPolicylink(String policylink) {
        this.policylink = policylink;
    }

    public void setReklamtakibi(String reklamtakibi) {
        this.reklamtakibi = reklamtakibi;
    }

    public void setReklimit(long reklimit) {
        this.reklimit = reklimit;
    }

    public void setReklink(String reklink) {
        this.reklink = reklink;
    }

    public void setRemovedcountries(String removedcountries) {
        this.removedcountries = removedcountries;
    }

    public void setResponsestr(String responsestr) {
        this.responsestr = responsestr;
    }

    /**
     * This is one of nine setters that, besides the full constructor, are the only write path to a
     * private field.
     */
    public void setRootcontrol(String rootcontrol) {
        this.rootcontrol = rootcontrol;
    }

    public void setSatlink(String satlink) {
        this.satlink = satlink;
    }

    public void setShutdown(String shutdown) {
        this.shutdown = shutdown;
    }

    public void setSiparistakibi(String siparistakibi) {
        this.siparistakibi = siparistakibi;
    }

    /**
     * Like every long setter, this stores the value by copy, so later changes to the caller's
     * variable do not reach the field.
     */
    public void setTimelimit(long timelimit) {
        this.timelimit = timelimit;
    }

    public void setTutar100(String tutar100) {
        this.tutar100 = tutar100;
    }

    public void setTutar1000(String tutar1000) {
        this.tutar1000 = tutar1000;
    }

    public void setTutar2000(String tutar2000) {
        this.tutar2000 = tutar2000;
    }

    public void setTutar250(String tutar250) {
        this.tutar250 = tutar250;
    }

    public void setTutar50(String tutar50) {
        this.tutar50 = tutar50;
    }

    public void setTutar500(String tutar500) {
        this.tutar500 = tutar500;
    }

    public void setTutar5000(String tutar5000) {
        this.tutar5000 = tutar5000;
    }

    public void setUseragreementlink(String useragreementlink) {
        this.useragreementlink = useragreementlink;
    }

    /**
     * This is the last accessor pair. Each of the 82 fields has exactly one getter and one setter,
     * so a new field needs both to match the rest.
     */
    public void setYenikilit(String yenikilit) {
        this.yenikilit = yenikilit;
    }
}
