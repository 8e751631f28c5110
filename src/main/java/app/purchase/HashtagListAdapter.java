/*
 * Turns four parallel string lists into list rows, each showing a one-based rank, a title, a
 * detail text and a count. The titles list sets the row count, so the other three lists must be at
 * least as long or getView fails on the index. The flags list decides per row whether the full
 * detail is shown or a shortened preview.
 */
package app.purchase;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardarel.boostlike.R;

import java.util.ArrayList;

public final class HashtagListAdapter extends BaseAdapter {
    public ArrayList<String> counts;
    public ArrayList<String> flags;
    public ArrayList<String> details;
    public ArrayList<String> titles;
    public LayoutInflater inflater;

    public HashtagListAdapter(Activity activity, ArrayList<String> titles, ArrayList<String> details, ArrayList<String> counts, ArrayList<String> flags) {
        this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.titles = titles;
        this.details = details;
        this.counts = counts;
        this.flags = flags;
    }

    @Override
    public final int getCount() { return this.titles.size(); }

    @Override
    public final Object getItem(int index) { return this.titles.get(index); }

    @Override
    public final long getItemId(int index) { return index; }

    @Override
    public final View getView(final int position, View view, ViewGroup parent) {
        // A new row is inflated on every call; the view passed in is not reused.
        view = this.inflater.inflate(R.layout.list_satirboostedhashtag, null);
        final TextView t1 = view.findViewById(R.id.textView101);
        final TextView t2 = view.findViewById(R.id.textView102);
        final TextView t3 = view.findViewById(R.id.textView103);
        final TextView t4 = view.findViewById(R.id.textView14);
        // The rank is position plus one, so the first row shows 1.
        t1.setText(String.valueOf(position + 1));
        t2.setText(this.titles.get(position));
        t3.setText(this.details.get(position));
        t4.setText(this.counts.get(position));
        // Only a flag of exactly "1" keeps the full detail text; any other value gets the
        // shortened preview.
        if (this.flags.get(position).equals("1")) {
            t3.setVisibility(View.VISIBLE);
        } else {
            // Shorten the detail text to at most 20 characters
            String detail = this.details.get(position);
            // Math.min keeps short details whole: a 12-character detail stays whole and still gets
            // " ..." appended, while a 50-character one is cut to its first 20 characters.
            String text = detail.substring(0, Math.min(20, detail.length()));
            text = text + " ...";
            t3.setText(text);
        }
        return view;
    }
}
