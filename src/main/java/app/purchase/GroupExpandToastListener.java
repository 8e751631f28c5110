/*
 * Listens for group expansion in the anamenu expandable list and checks the matching passApiname
 * list, pairing group i (0–7) with passApiname(i+1). Only an empty list triggers the
 * nocategorytext toast, and any position past 7 does nothing.
 */
package app.purchase;

import android.util.Log;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.gardarel.boostlike.anamenu;

/**
 * Shows a toast when a category group is expanded but has no items.
 */
public final class GroupExpandToastListener implements ExpandableListView.OnGroupExpandListener {
    /**
     * Activity that owns the eight passApiname lists, the message text and the application context
     * used for toasts.
     */
    public final anamenu activity;

    public GroupExpandToastListener(anamenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        // Example: expanding group 0 while passApiname1 holds no entries shows the toast; if it
        // holds any entry, expansion proceeds silently.
        if (groupPosition == 0 && activity.passApiname1.size() == 0) {
            try {
                // Uses the application context and LENGTH_LONG; the message is read from the
                // activity at expansion time, so later changes to nocategorytext are picked up.
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // On an exception the error is logged under tag "exception" and the same toast is
                // tried once more; a second failure propagates out of the listener.
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            }
        }
        // Same check for group 1 against passApiname2; each block tests its own position, so at
        // most one block fires per call.
        if (groupPosition == 1 && activity.passApiname2.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            }
        }
        // Group 2 pairs with passApiname3.
        if (groupPosition == 2 && activity.passApiname3.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            }
        }
        // Group 3 pairs with passApiname4.
        if (groupPosition == 3 && activity.passApiname4.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            }
        }
        // Group 4 pairs with passApiname5.
        if (groupPosition == 4 && activity.passApiname5.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            }
        }
        // Group 5 pairs with passApiname6.
        if (groupPosition == 5 && activity.passApiname6.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            }
        }
        // Group 6 pairs with passApiname7.
        if (groupPosition == 6 && activity.passApiname7.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            }
        }
        // Group 7 pairs with passApiname8, the last list checked.
        if (groupPosition == 7 && activity.passApiname8.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.nocategorytext, Toast.LENGTH_LONG).show();
            }
        }
    }

}
