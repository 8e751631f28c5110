package app.purchase;

import android.util.Log;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.gardarel.boostlike.anamenu;

/**
 * Shows a toast when a category group is expanded but has no items.
 */
public final class GroupExpandToastListener implements ExpandableListView.OnGroupExpandListener {
    public final anamenu activity;

    public GroupExpandToastListener(anamenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        if (groupPosition == 0 && activity.category1Titles.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            }
        }
        if (groupPosition == 1 && activity.category2Names.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            }
        }
        if (groupPosition == 2 && activity.category3Names.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            }
        }
        if (groupPosition == 3 && activity.category4Names.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            }
        }
        if (groupPosition == 4 && activity.category5Names.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            }
        }
        if (groupPosition == 5 && activity.category6Names.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            }
        }
        if (groupPosition == 6 && activity.category7Names.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            }
        }
        if (groupPosition == 7 && activity.category8Names.size() == 0) {
            try {
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Log.d("exception", String.valueOf(e));
                Toast.makeText(activity.getApplicationContext(), activity.emptyCategoryMessage, Toast.LENGTH_LONG).show();
            }
        }
    }

}
