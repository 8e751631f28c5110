/*
 * Unlocks one boosted-hashtag slot by spending coins from the user's database record. It acts as a
 * ValueEventListener on the user data: when the snapshot arrives it checks the account status and
 * balance, writes the reduced coincount, marks the slot as "1" in the activity's shared3 list,
 * refreshes the grid and saves a matching sharedN preference so the unlock persists.
 */
package app.purchase;

import android.widget.Toast;

import com.gardarel.boostlike.AppController;
import com.gardarel.boostlike.User;
import com.gardarel.boostlike.boostedhashtags;

import java.util.HashMap;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import util.FirebaseHelper;

public final class HashtagUnlockListener implements ValueEventListener {
    /**
     * Screen that supplies the database, the shared3 list, the grid adapter and the prefs written
     * here.
     */
    public final boostedhashtags activity;
    /**
     * Price as a decimal string; it is parsed with Integer.parseInt twice, so a non-numeric value
     * throws NumberFormatException.
     */
    public final String cost;
    /**
     * Zero-based slot index; slot n is saved under preference key "shared" + (n + 1).
     */
    public final Integer slot;

    public HashtagUnlockListener(boostedhashtags activity, String cost, Integer slot) {
        this.activity = activity;
        this.cost = cost;
        this.slot = slot;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // A missing user record does nothing, with no message.
        if (dataSnapshot.exists()) {
            User user = dataSnapshot.getValue(User.class);
            // Only accounts whose userdurum is "1" can unlock; any other status returns silently
            // without spending coins.
            if (!user.getUserdurum().equals("1")) {
                return;
            }
            // An equal balance is enough: cost "50" with coincount 50 passes and writes 0.
            if (user.getCoincount() >= Integer.parseInt(cost)) {
                // Path built from "users/" plus the label from AppController, the same record
                // whose snapshot is being handled.
                DatabaseReference ref = FirebaseHelper.reference(FirebaseHelper.newPath("users/"), AppController.getInstance().label, activity.database);
                HashMap<String, Object> hashMap = new HashMap<>();
                // New balance is computed from the snapshot, e.g. coincount 120 and cost "50"
                // writes 70.
                hashMap.put("/coincount", user.getCoincount() - Integer.parseInt(cost));
                ref.updateChildren(hashMap);
                // Updates the in-memory unlock state before the grid redraw, so the adapter sees
                // the slot as "1".
                activity.shared3.set(slot, "1");
                activity.gridAdapter.notifyDataSetChanged();
                if (slot == 0) {
                    // commit() writes the preference synchronously, so the key is stored before
                    // the listener returns.
                    activity.prefs.edit().putString("shared1", "1").commit();
                } else if (slot == 1) {
                    activity.prefs.edit().putString("shared2", "1").commit();
                } else if (slot == 2) {
                    activity.prefs.edit().putString("shared3", "1").commit();
                } else if (slot == 3) {
                    activity.prefs.edit().putString("shared4", "1").commit();
                } else if (slot == 4) {
                    activity.prefs.edit().putString("shared5", "1").commit();
                } else if (slot == 5) {
                    activity.prefs.edit().putString("shared6", "1").commit();
                } else if (slot == 6) {
                    activity.prefs.edit().putString("shared7", "1").commit();
                } else if (slot == 7) {
                    activity.prefs.edit().putString("shared8", "1").commit();
                } else if (slot == 8) {
                    activity.prefs.edit().putString("shared9", "1").commit();
                } else if (slot == 9) {
                    activity.prefs.edit().putString("shared10", "1").commit();
                } else if (slot == 10) {
                    activity.prefs.edit().putString("shared11", "1").commit();
                } else if (slot == 11) {
                    activity.prefs.edit().putString("shared12", "1").commit();
                } else if (slot == 12) {
                    activity.prefs.edit().putString("shared13", "1").commit();
                } else if (slot == 13) {
                    activity.prefs.edit().putString("shared14", "1").commit();
                } else if (slot == 14) {
                    activity.prefs.edit().putString("shared15", "1").commit();
                } else if (slot == 15) {
                    activity.prefs.edit().putString("shared16", "1").commit();
                } else if (slot == 16) {
                    activity.prefs.edit().putString("shared17", "1").commit();
                } else if (slot == 17) {
                    activity.prefs.edit().putString("shared18", "1").commit();
                } else if (slot == 18) {
                    activity.prefs.edit().putString("shared19", "1").commit();
                } else if (slot == 19) {
                    activity.prefs.edit().putString("shared20", "1").commit();
                } else if (slot == 20) {
                    activity.prefs.edit().putString("shared21", "1").commit();
                } else if (slot == 21) {
                    activity.prefs.edit().putString("shared22", "1").commit();
                } else if (slot == 22) {
                    activity.prefs.edit().putString("shared23", "1").commit();
                } else if (slot == 23) {
                    activity.prefs.edit().putString("shared24", "1").commit();
                } else {
                    // Slots outside 0–24 return here without storing a preference.
                    if (slot != 24) {
                        return;
                    }
                    activity.prefs.edit().putString("shared25", "1").commit();
                }
            } else {
                // A balance below the cost only shows this toast; nothing is written.
                Toast.makeText(activity, "Not enough coins!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * A cancelled read is ignored, so the user gets no feedback.
     */
    @Override
    public final void onCancelled(DatabaseError databaseError) {
    }
}
