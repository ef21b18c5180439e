/*
 * Feeds the navigation drawer list. Each DrawerItem's name is shown in a TextView with the Lato
 * font, grey for the selected position and white for every other position. setSelectedItem stores
 * the index and redraws the list; the index starts at 0, so the first row is highlighted until a
 * selection is made. Item ids are the row positions.
 */
package obnonia.Activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tordavel.obnonia24.R;

import java.util.ArrayList;

import obnonia.Model.DrawerItem;

public class DrawerListAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<DrawerItem> mNavItems;
    Typeface latoRegular;
    private int mSelectedItem;

    public DrawerListAdapter(Context context, ArrayList<DrawerItem> navItems) {
        mContext = context;
        mNavItems = navItems;
        // The typeface is loaded from assets once per adapter, not once per row.
        latoRegular = Typeface.createFromAsset(context.getAssets(), "Lato-Reg.ttf");
    }

    @Override
    public int getCount() {
        return mNavItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mNavItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and a row is inflated only when none is supplied; because it
        // is inflated with no parent, the root layout's params are ignored.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.drawer_item, null);
        }
        TextView iName = convertView.findViewById(R.id.iName);
        iName.setText(mNavItems.get(position).getName());
        iName.setTypeface(latoRegular);
        if (position == mSelectedItem) {
            iName.setTextColor(Color.parseColor("#7F7E79"));
        } else {
            iName.setTextColor(Color.parseColor("#FFFFFF"));
        }

        return convertView;
    }

    public void setSelectedItem(int selectItem) {
        mSelectedItem = selectItem;
        // The whole list is redrawn so both the old and the new selected row pick up their new
        // colors.
        notifyDataSetChanged();
    }
}
