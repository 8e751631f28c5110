/*
 * Backs an expandable menu whose groups are the strings in groupTitles and whose children are
 * looked up in childTitles by the group's title string. Group rows get a title, an icon chosen by
 * group position and a rounded background; child rows get white text on a rounded background.
 * Every child lookup goes from position to title to child list, so each group title needs a key in
 * childTitles. The two TextView fields only hold the view bound last and are overwritten on every
 * row render.
 */
package app.purchase;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardarel.boostlike.R;

import java.util.HashMap;
import java.util.List;

public final class MenuExpandableAdapter extends BaseExpandableListAdapter {
    public Context context;
    public TextView childTextView;
    public TextView groupTitleView;
    public List<String> groupTitles;
    public HashMap<String, List<String>> childTitles;

    @Override
    public final boolean hasStableIds() { return false; }

    public MenuExpandableAdapter(Context context, List<String> groupTitles, HashMap<String, List<String>> childTitles) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childTitles = childTitles;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) { return true; }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // Two lookups: the group position picks a title, the title picks the child list, and
        // childPosition indexes into it; a title with no entry in the map gives null, and the call
        // throws.
        return this.childTitles.get(this.groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Ids are only the child's position within its group, so the same id repeats across
        // groups, and hasStableIds reports false.
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        String title = (String)this.getChild(groupPosition, childPosition);
        // A recycled row is only re-bound; listview_child is inflated only when no view is passed
        // in.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
            view = inflater.inflate(R.layout.listview_child, null);
        }
        // The background and text color are set again on every bind, so a recycled row looks the
        // same as a new one.
        view.setBackgroundResource(R.drawable.rounded_corners);
        this.childTextView = (TextView)view.findViewById(R.id.txt_items);
        this.childTextView.setText(title);
        TextView textView = this.childTextView;
        textView.setTextColor(Color.parseColor("#ffffff"));
        return view;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        // Counts children through the same group-title key as getChild, so the two stay
        // consistent.
        return this.childTitles.get(this.groupTitles.get(groupPosition)).size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.groupTitles.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        String groupObject = (String)this.getGroup(groupPosition);
        // As with child rows, listview_header is inflated only when no recycled view is passed in.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
            view = layoutInflater.inflate(R.layout.listview_header, null);
        }
        this.groupTitleView = (TextView)view.findViewById(R.id.txt_parent);
        this.groupTitleView.setText(groupObject);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.imageView2);
        // Icons are fixed for group positions 0 through 7; a group at position 8 or later keeps
        // whatever image the row already has.
        if (groupPosition == 0) {
            imageView2.setImageResource(R.drawable.instagram);
        }
        if (groupPosition == 1) {
            imageView2.setImageResource(R.drawable.facebook);
        }
        if (groupPosition == 2) {
            imageView2.setImageResource(R.drawable.twitter);
        }
        if (groupPosition == 3) {
            imageView2.setImageResource(R.drawable.youtube);
        }
        if (groupPosition == 4) {
            imageView2.setImageResource(R.drawable.tiktok);
        }

        if (groupPosition == 5) {
            imageView2.setImageResource(R.drawable.pinterest);
        }
        if (groupPosition == 6) {
            imageView2.setImageResource(R.drawable.twitch);
        }
        if (groupPosition == 7) {
            imageView2.setImageResource(R.drawable.webtraffic);
        }

        view.setBackgroundColor(Color.parseColor("#8a82fc"));
        view.setBackgroundResource(R.drawable.rounded_corners2);
        TextView textView = this.groupTitleView;
        // The title text is set to white on every bind.
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        return view;
    }
}
