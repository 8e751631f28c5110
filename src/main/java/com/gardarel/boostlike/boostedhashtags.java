/*
 * Shows 25 buyable hashtag groups and the user's live coin balance. onCreate fills four parallel
 * lists, one row at a time. shared1 holds the title, thumb1 the text copied to the clipboard,
 * shared2 the price as a string, and shared3 the unlock flag read from the "paylas" preferences.
 * HashtagListAdapter renders those lists. Tapping a locked row asks for confirmation, then hands
 * the price and position to HashtagUnlockListener through a one-shot read of the user's node.
 * Tapping an unlocked row copies its hashtags. A persistent listener on the same node keeps the
 * coin text current and is detached in onDestroy.
 */
package com.gardarel.boostlike;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.purchase.HashtagListAdapter;
import app.purchase.HashtagUnlockListener;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class boostedhashtags extends AppCompatActivity {
    /**
     * Shows the balance as the count, then the currency suffix, then a trailing space.
     */
    public TextView coins;
    /**
     * Stays empty unless the language matches one of the eight names checked in onCreate; each
     * matched suffix starts with a space so it sits after the number.
     */
    public String currency = "";
    /**
     * Set in onCreate and used for the purchase read, the coin listener and its removal.
     */
    public FirebaseDatabase database;
    /**
     * Kept so onDestroy can detach exactly the listener registered in onCreate.
     */
    public ValueEventListener coinListener;
    public HashtagListAdapter gridAdapter;
    public ListView gridList;
    /**
     * This initial value is replaced in onCreate by the shareddil preference, whose default is
     * also English.
     */
    public String language = "English";
    /**
     * Private "paylas" preferences: the source of the language and of the shared1 to shared25
     * unlock flags.
     */
    public SharedPreferences prefs;
    /**
     * Group titles; the entry at index i belongs to the same row as thumb1, shared2 and shared3 at
     * i.
     */
    public ArrayList<String> shared1 = new ArrayList<>();
    /**
     * shared1Value to shared25Value hold preference keys shared1 to shared25 in that order. This
     * code reads them only in onCreate, where each becomes the flag of one row.
     */
    public String shared1Value;
    /**
     * Prices in coins as strings; shown in the buy dialog and passed unchanged to
     * HashtagUnlockListener.
     */
    public ArrayList<String> shared2 = new ArrayList<>();
    public String shared2Value;
    /**
     * Per-row unlock flags: "0" means locked, and any other stored string counts as unlocked.
     */
    public ArrayList<String> shared3 = new ArrayList<>();
    public String shared3Value;
    public String shared4Value;
    public String shared5Value;
    public String shared6Value;
    public String shared7Value;
    public String shared8Value;
    public String shared9Value;
    public String shared10Value;
    public String shared11Value;
    public String shared12Value;
    public String shared13Value;
    public String shared14Value;
    public String shared15Value;
    public String shared16Value;
    public String shared17Value;
    public String shared18Value;
    public String shared19Value;
    public String shared20Value;
    public String shared21Value;
    public String shared22Value;
    public String shared23Value;
    public String shared24Value;
    public String shared25Value;
    /**
     * Full hashtag strings copied when an unlocked row is tapped; the order matches shared1.
     */
    public ArrayList<String> thumb1 = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boostedhashtags);
        this.database = FirebaseDatabase.getInstance();
        // Preferences must be loaded before the flags and the language-based currency below are
        // computed.
        this.prefs = getSharedPreferences("paylas", MODE_PRIVATE);
        // The language only picks the currency suffix; the dialog, toast and group texts in this
        // class are fixed English strings.
        this.language = this.prefs.getString("shareddil", "English");
        // Each key defaults to "0", so a group never recorded in preferences is treated as locked.
        this.shared1Value = this.prefs.getString("shared1", "0");
        this.shared2Value = this.prefs.getString("shared2", "0");
        this.shared3Value = this.prefs.getString("shared3", "0");
        this.shared4Value = this.prefs.getString("shared4", "0");
        this.shared5Value = this.prefs.getString("shared5", "0");
        this.shared6Value = this.prefs.getString("shared6", "0");
        this.shared7Value = this.prefs.getString("shared7", "0");
        this.shared8Value = this.prefs.getString("shared8", "0");
        this.shared9Value = this.prefs.getString("shared9", "0");
        this.shared10Value = this.prefs.getString("shared10", "0");
        this.shared11Value = this.prefs.getString("shared11", "0");
        this.shared12Value = this.prefs.getString("shared12", "0");
        this.shared13Value = this.prefs.getString("shared13", "0");
        this.shared14Value = this.prefs.getString("shared14", "0");
        this.shared15Value = this.prefs.getString("shared15", "0");
        this.shared16Value = this.prefs.getString("shared16", "0");
        this.shared17Value = this.prefs.getString("shared17", "0");
        this.shared18Value = this.prefs.getString("shared18", "0");
        this.shared19Value = this.prefs.getString("shared19", "0");
        this.shared20Value = this.prefs.getString("shared20", "0");
        this.shared21Value = this.prefs.getString("shared21", "0");
        this.shared22Value = this.prefs.getString("shared22", "0");
        this.shared23Value = this.prefs.getString("shared23", "0");
        this.shared24Value = this.prefs.getString("shared24", "0");
        this.shared25Value = this.prefs.getString("shared25", "0");
        this.gridList = findViewById(R.id.listview12);
        this.coins = findViewById(R.id.textView25);
        // Exact string match on the stored language name; an unknown name leaves currency empty,
        // and the balance then shows as the bare number. Example: 1200 coins in English displays
        // "1200 Coin ".
        if (this.language.equals("English")) {
            this.currency = " Coin";
        } else if (this.language.equals("Français")) {
            this.currency = " Crédit";
        } else if (this.language.equals("Italiano")) {
            this.currency = " Credito";
        } else if (this.language.equals("Deutsch")) {
            this.currency = " Münzen";
        } else if (this.language.equals("Pусский")) {
            this.currency = " Монета";
        } else if (this.language.equals("中文")) {
            this.currency = " 金币";
        } else if (this.language.equals("العربية")) {
            this.currency = " الرصيد ";
        } else if (this.language.equals("Türkçe")) {
            this.currency = " Kredi";
        }
        // Each row appends to all four lists in a fixed order. Adding or removing a row needs all
        // four appends kept together, or positions would pick the wrong price, flag or text. Row 0
        // reads preference key shared1.
        this.shared1.add("#instalike");
        this.thumb1.add("#instalike #like #instagood #follow #instagram #instadaily #love #photooftheday #picoftheday #likes #likeforlikes #followme #photography #smile #me #beautiful #fashion #l #myself #followforfollowback #likeforfollow  #likeforlike #f #followback #followers #followforfollow #style #comment ");
        // The first five rows and the last two cost 500 coins.
        this.shared2.add("500");
        this.shared3.add(this.shared1Value);

        this.shared1.add("#follow4follow");
        this.thumb1.add("#follow #like #f #followme #followforfollow #love #likes #instagood #likeforlike #followback #instalike #photooftheday #l #instadaily #picoftheday #amazing #smile #instafollow #bestoftheday #igers #style #instagram #girl #look #followers #follower #follows #me #food ");
        this.shared2.add("500");
        this.shared3.add(this.shared2Value);

        this.shared1.add("#like4likes");
        this.thumb1.add("#likeforlikes #like #follow #likes #followforfollowback #likeforfollow #instagram #instagood #love #photography #photooftheday #instalike #instadaily #picoftheday #fashion #l #followme #beautiful #followback #me  #smile #myself #followers #f #likeforlike #comment #followforfollow #lfl ");
        this.shared2.add("500");
        this.shared3.add(this.shared3Value);

        this.shared1.add("#girl");
        this.thumb1.add("#girl #love #like #follow #instagood #cute #photooftheday #style #beautiful #fashion #smile #happy #me #beauty #picoftheday #model #photography #selfie #instagram #art #photo #myself #followme #instadaily #instalike #makeup #life #fun #likeforlikes ");
        this.shared2.add("500");
        this.shared3.add(this.shared4Value);

        this.shared1.add("#friends");
        this.thumb1.add("#friends #love #like #instagood #follow #happy #fun #photooftheday #smile #family #picoftheday #cute #instagram #beautiful #life #me #photography #fashion #nature #friendship #instadaily #followme #summer #art #girl #selfie #instalike #style #music ");
        this.shared2.add("500");
        this.shared3.add(this.shared5Value);

        this.shared1.add("#smile");
        this.thumb1.add("#smile #love #like #follow #instagood #photooftheday #beautiful #me #picoftheday #instagram #photography #instadaily #myself #fashion #happy #followme #instalike  #likeforlikes #style #likes #l #cute #life #followforfollowback #art #girl #photo #selfie ");
        // Rows 5 to 9 cost 250; row 5, #smile, reads its flag from key shared6, so the key is
        // always the position plus one.
        this.shared2.add("250");
        this.shared3.add(this.shared6Value);

        this.shared1.add("#photo");
        this.thumb1.add("#photo #photography #photooftheday #love #instagood #instagram #like #picoftheday #art #follow #beautiful #nature #photographer #style #fashion #me #myself #model #happy #smile  #photoshoot #likeforlikes #instadaily #travel #beauty #cute #life #selfie ");
        this.shared2.add("250");
        this.shared3.add(this.shared7Value);

        this.shared1.add("#music");
        this.thumb1.add("#music #love #hiphop #art #rap #musician #artist #instagood #instagram #singer #musica #follow #like #dj #rock #dance #photography #s #song #guitar  #life #happy #newmusic #producer #viral #fashion #style #nature ");
        this.shared2.add("250");
        this.shared3.add(this.shared8Value);

        this.shared1.add("#makeup");
        this.thumb1.add("#makeup #beauty #makeupartist #fashion #love #mua #photography #like #beautiful #instagood #makeuptutorial #model #follow #style #instagram #girl #photooftheday #art #cute #skincare #selfie #makeuplover #photo #myself #me #smile #picoftheday  #makeupaddict ");
        this.shared2.add("250");
        this.shared3.add(this.shared9Value);

        this.shared1.add("#model");
        this.thumb1.add("#model #fashion #photography #love #style #instagood #photooftheday #beauty #like #instagram #beautiful #follow #photo #art #picoftheday #cute #myself #photoshoot #girl #smile #portrait #me #happy #likeforlikes  #photographer #modeling #selfie #nature ");
        this.shared2.add("250");
        this.shared3.add(this.shared10Value);

        this.shared1.add("#amazing");
        this.thumb1.add("#amazing #follow #like #love #instagood #photooftheday #beautiful #picoftheday #instalike #instadaily #smile #nature #followme #style #bestoftheday #food #likes #photography #girl #igers #instagram #look #travel #instafollow #happy #beauty #instacool #cute #fashion ");
        // Rows 10 to 22 cost 100 coins.
        this.shared2.add("100");
        this.shared3.add(this.shared11Value);

        this.shared1.add("#design");
        this.thumb1.add("#design #art #interiordesign #architecture #designer #fashion #interior #love #graphicdesign #homedecor #style #home #handmade #illustration #decor #artist #instagood #photography #artwork #o #drawing #d #creative #instagram #inspiration #logo #luxury #dise #furniture ");
        this.shared2.add("100");
        this.shared3.add(this.shared12Value);

        this.shared1.add("#sunset");
        this.thumb1.add("#sunset #nature #photography #sky #travel #love #photooftheday #landscape #ig #sunsetphotography #beach #naturephotography #instagood #summer #sun #beautiful #sunrise #picoftheday #clouds #photo #sea #travelphotography #instagram #sunsets #landscapephotography #like #art #sunsetlover #photographer ");
        this.shared2.add("100");
        this.shared3.add(this.shared13Value);

        this.shared1.add("#nofilter");
        this.thumb1.add("#nofilter #instagood #love #nature #photooftheday #picoftheday #photography #follow #like #instadaily #sunset #beautiful #instagram #nofilterneeded #igers #tbt #happy #instamood #summer #travel #f #bestoftheday #sky #selfie #followme #naturephotography #photo #me #fashion ");
        this.shared2.add("100");
        this.shared3.add(this.shared14Value);

        this.shared1.add("#lifestyle");
        this.thumb1.add("#lifestyle #love #life #instagood #motivation #fitness #instagram #fashion #happy #like #photography #follow #style #inspiration #photooftheday #loveyourself #quotes #happiness #beauty #travel #success  #positivevibes #goals #nature #believe #mindset #selflove #model ");
        this.shared2.add("100");
        this.shared3.add(this.shared15Value);

        this.shared1.add("#motivation");
        this.thumb1.add("#motivation #love #inspiration #fitness #life #quotes #lifestyle #instagood #success #motivationalquotes #instagram #workout #goals #believe #positivevibes #mindset #happy #happiness #gym #selflove  #follow #like #loveyourself #fitnessmotivation #fit #training #inspirationalquotes #entrepreneur ");
        this.shared2.add("100");
        this.shared3.add(this.shared16Value);

        this.shared1.add("#handmade");
        this.thumb1.add("#handmade #art #fashion #love #design #handmadewithlove #handcrafted #homedecor #diy #jewelry #smallbusiness #handmadejewelry #hechoamano #style #craft #crochet #shopsmall #etsy #n #instagood #accessories #madewithlove  #gift #supportsmallbusiness #shoplocal #artist #interiordesign #homemade ");
        this.shared2.add("100");
        this.shared3.add(this.shared17Value);

        this.shared1.add("#instamood");
        this.thumb1.add("#instamood #instagood #instadaily #instagram #follow #like #love #photooftheday #instalike #picoftheday #igers #photography #me #followme #insta #l #instapic #life #selfie #smile #likeforlikes #myself #style #fashion #beautiful #fun #likes #happy #nature ");
        this.shared2.add("100");
        this.shared3.add(this.shared18Value);

        this.shared1.add("#artist");
        this.thumb1.add("#artist #art #artwork #drawing #artistsoninstagram #painting #love #music #illustration #sketch #digitalart #photography #artoftheday #draw #instagood #instaart #instagram #design #arte #portrait #photooftheday #like #follow #contemporaryart #creative #beautiful #fashion #photo #nature ");
        this.shared2.add("100");
        this.shared3.add(this.shared19Value);

        this.shared1.add("#explore");
        this.thumb1.add("#explore #explorepage #viral #love #travel #follow #instagram #exploremore #photography #nature #like #instagood #adventure #trending #likeforlikes #tiktok #photooftheday #followforfollowback #music #memes #travelphotography #edits #wanderlust #art #fashion #beautiful #travelgram #likes #instadaily ");
        this.shared2.add("100");
        this.shared3.add(this.shared20Value);

        this.shared1.add("#drawing");
        this.thumb1.add("#drawing #art #artist #sketch #illustration #draw #artwork #digitalart #painting #artistsoninstagram #fanart #sketchbook #drawings #instaart #anime #love #arte #artoftheday #portrait #design #sketching #ink #doodle #digitaldrawing #inktober #photography #pencildrawing #pencil #instagram ");
        this.shared2.add("100");
        this.shared3.add(this.shared21Value);

        this.shared1.add("#funny");
        this.thumb1.add("#funny #memes #meme #funnymemes #lol #dankmemes #love #fun #comedy #follow #memesdaily #like #instagram #humor #instagood #tiktok #funnyvideos #lmao #dank #cute #dailymemes  #edgymemes #jokes #laugh #offensivememes #memepage #explorepage #happy ");
        this.shared2.add("100");
        this.shared3.add(this.shared22Value);

        this.shared1.add("#tagsforlikes");
        this.thumb1.add("#tagsforlikes #like #follow #instagood #photooftheday #love #followme #likes #instalike #picoftheday #instadaily #likeforlike #beautiful #f #smile #me #fashion #l #girl #instagram #cute #amazing #style #happy #followforfollow #tflers #bestoftheday #igers #food ");
        this.shared2.add("100");
        this.shared3.add(this.shared23Value);

        this.shared1.add("#photooftheday");
        this.thumb1.add("#photooftheday #photography #instagood #love #picoftheday #like #follow #instagram #beautiful #fashion #instadaily #photo #nature #me #smile #followme #likeforlikes  #art #instalike #happy #likes #style #myself #photographer #travel #cute #followforfollowback #l ");
        // The last two rows return to 500; #photography at position 24 uses key shared25, the last
        // one read in onCreate.
        this.shared2.add("500");
        this.shared3.add(this.shared24Value);

        this.shared1.add("#photography");
        this.thumb1.add("#photography #photooftheday #love #instagood #instagram #like #photo #picoftheday #follow #nature #beautiful #fashion #art  #photographer #likeforlikes #instadaily #me #smile #myself #travel #instalike #model #photoshoot #followme #style #likes #followforfollowback #happy ");
        this.shared2.add("500");
        this.shared3.add(this.shared25Value);

        getBaseContext();
        // The adapter gets titles, hashtag texts, prices and flags, in that argument order.
        this.gridAdapter = new HashtagListAdapter(this, this.shared1, this.thumb1, this.shared2, this.shared3);
        this.gridList.setAdapter(this.gridAdapter);
        // position indexes the same lists the adapter was given, so it selects the matching price,
        // flag and hashtag text.
        this.gridList.setOnItemClickListener((parent, view, position, id) -> {
            // "0" marks a hashtag group that has not been bought yet
            if (((String) this.shared3.get(position)).equals("0")) {
                AlertDialog.Builder dilog = new AlertDialog.Builder(this);
                dilog.setTitle("Buy ");
                // Example: tapping locked row 5 asks about 250 coins.
                dilog.setMessage("Want to buy this hashtag group for " + ((String) this.shared2.get(position)) + " coins?");
                dilog.setNegativeButton("No", null);
                // Yes reads users/<label> once and lets HashtagUnlockListener act on it, passing
                // the row's price string and its position boxed as an Integer; No only closes the
                // dialog.
                dilog.setPositiveButton("Yes", (arg0, arg1) -> {
                    String fiyat = (String) this.shared2.get(position);
                    Integer sira = Integer.valueOf(position);
                    this.database.getReference("users").child(AppController.getInstance().label).addListenerForSingleValueEvent(new HashtagUnlockListener(this, fiyat, sira));
                });
                dilog.show();
                // The return keeps a locked group's hashtags off the clipboard.
                return;
            }
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("hashtag:", (CharSequence) this.thumb1.get(position)));
            // Reached only for unlocked rows, after the clip labelled "hashtag:" has replaced the
            // current primary clip.
            Toast.makeText(this, "Hashtags copied!", Toast.LENGTH_LONG).show();
        });
        // The listener fires once with the current value and again after every change, e.g. after
        // a purchase deducts coins, so the balance stays current while the activity lives.
        this.coinListener = this.database.getReference("users").child(AppController.getInstance().label).addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot arg0) {
                // A missing user node leaves the previous text in place.
                if (arg0.exists()) {
                    boostedhashtags.this.coins
                            .setText(((User) arg0.getValue(User.class)).getCoincount() + boostedhashtags.this.currency + " ");
                }
            }

            public void onCancelled(DatabaseError arg0) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must target the same users/<label> reference and the same listener instance that
        // onCreate registered; otherwise the listener would keep firing after the activity is
        // gone.
        this.database.getReference("users").child(AppController.getInstance().label).removeEventListener(this.coinListener);
    }
}
