/*
 * An ArrayAdapter of strings that adds no behaviour of its own: each constructor forwards its
 * arguments unchanged to the matching ArrayAdapter constructor, and getView returns the superclass
 * row as is, so rows come from the given layout resource filled with each string.
 */
package obnonia.Fragments.Video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class SortOptionAdapator extends ArrayAdapter<String> {
    public SortOptionAdapator(Context context, int resource) {
        super(context, resource);
    }

    public SortOptionAdapator(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    public SortOptionAdapator(Context context, int resource, String[] objects) {
        super(context, resource, objects);
    }

    public SortOptionAdapator(Context context, int resource, int textViewResourceId, String[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public SortOptionAdapator(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    public SortOptionAdapator(Context context, int resource, int textViewResourceId, List<String> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Delegates entirely, so row inflation and convertView recycling are left to ArrayAdapter.
        return super.getView(position, convertView, parent);
    }
}
