/*
 * Turns a one-time read of a category record into a launch of the siparis screen. The category's
 * name and description are chosen by the exact language string held by anamenu. Ordering fields
 * come from the record, and user and link extras are copied from anamenu's own intent. Launching
 * goes through bottomuplauncher, so anamenu receives whatever result siparis returns.
 */
package app.purchase;

import android.content.Intent;

import com.gardarel.boostlike.anamenu;
import com.gardarel.boostlike.api;
import com.gardarel.boostlike.siparis;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class CategoryClickListener implements ValueEventListener {
    public final anamenu activity;
    /**
     * Zero-based position of the clicked category, sent onward as a one-based string.
     */
    public final int categoryIndex;

    public CategoryClickListener(anamenu activity, int categoryIndex) {
        this.activity = activity;
        this.categoryIndex = categoryIndex;
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        String ss = "";
        // The snapshot is mapped to api. A missing node gives a null category, and the getters
        // below would then fail.
        api category = dataSnapshot.getValue(api.class);

        String serviceDescription = "";
        // Languages are matched by exact string equality. A language not listed leaves both name
        // and description as empty strings, and siparis still starts.
        if (this.activity.language.equals("English")) {
            ss = category.getKat_name1();
            serviceDescription = category.getKat_aciklama1();
        } else if (this.activity.language.equals("Français")) {
            ss = category.getKat_name2();
            serviceDescription = category.getKat_aciklama2();
        } else if (this.activity.language.equals("Italiano")) {
            ss = category.getKat_name3();
            serviceDescription = category.getKat_aciklama3();
        } else if (this.activity.language.equals("Deutsch")) {
            ss = category.getKat_name4();
            serviceDescription = category.getKat_aciklama4();
        } else if (this.activity.language.equals("P\u0443\u0441\u0441\u043a\u0438\u0439")) {
            ss = category.getKat_name5();
            serviceDescription = category.getKat_aciklama5();
        } else if (this.activity.language.equals("中文")) {
            ss = category.getKat_name6();
            serviceDescription = category.getKat_aciklama6();
        } else if (this.activity.language.equals("العربية")) {
            ss = category.getKat_name7();
            serviceDescription = category.getKat_aciklama7();
        } else if (this.activity.language.equals("Türkçe")) {
            ss = category.getKat_name8();
            serviceDescription = category.getKat_aciklama8();
        }

        // The extra keys must match what siparis reads, including the non-ASCII "çarpan" key.
        Intent siparis = new Intent(this.activity, siparis.class);
        siparis.putExtra("key", category.getKat_key());
        siparis.putExtra("minadet", category.getKat_minadet());
        siparis.putExtra("minkredi", category.getKat_minkredi());
        siparis.putExtra("name", ss);
        siparis.putExtra("service", category.getKat_service());
        siparis.putExtra("url", category.getKat_url());
        siparis.putExtra("servisaciklama", serviceDescription);
        siparis.putExtra("satilan", category.getKat_satilan());
        siparis.putExtra("çarpan", category.getKat_çarpan());
        // Index 0 becomes "1" and index 2 becomes "3".
        siparis.putExtra("hangikategori", String.valueOf(this.categoryIndex + 1));

        siparis.putExtra("reklink", this.activity.getIntent().getStringExtra("reklink"));
        siparis.putExtra("userderece", this.activity.getIntent().getStringExtra("userderece"));
        siparis.putExtra("phonenumber", this.activity.getIntent().getStringExtra("phonenumber"));
        siparis.putExtra("responsestr", this.activity.getIntent().getStringExtra("responsestr"));
        // Started through the activity-result launcher rather than startActivity, so anamenu is
        // called back when siparis finishes.
        this.activity.bottomuplauncher.launch(siparis);
    }
}
