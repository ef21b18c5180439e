/*
 * RecyclerView adapter that shows notifications, one row per Notification, with its description
 * and creation time. The owner replaces the whole list with addAll or empties it with clearAll and
 * must then call notifyDataSetChanged itself, since neither method notifies the RecyclerView.
 * getItemByPos maps a row position back to its Notification.
 */
package obnonia.Fragments.Notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.obnonia24.R;

import java.util.ArrayList;
import java.util.List;

import obnonia.Model.entities.Notification;

public class NotificationAdaptor extends RecyclerView.Adapter<NotificationAdaptor.MyViewHolder> {

    private Context context;

    /**
     * Backing list; the positions RecyclerView passes in index straight into it.
     */
    private ArrayList<Notification> items = new ArrayList<>();
    private LayoutInflater inflater;

    public NotificationAdaptor(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1, for example -1.
     */
    public Notification getItemByPos(int pos){
        return items.get(pos);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = inflater.inflate(R.layout.fragment_notifications_list, parent, false); // create one view holder
        return new MyViewHolder(itemView);
    }

    // Binds the notification at the given position to the row's views
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Notification curItem = items.get(position);
        holder.pnText.setText(curItem.getDescription());
        holder.pnWhen.setText(curItem.getCreated_at());
    }

    /**
     * Replaces the contents rather than appending: calling it with two items after holding five
     * leaves two.
     */
    public void addAll(List<Notification> list){
        items.clear();
        items.addAll(list);
    }

    public void clearAll(){
        items.clear();
    }

    // return how much items we have in the array
    @Override
    public int getItemCount() {
        return items.size();
    }

    // Holds the text views of one notification row
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView pnText, pnWhen;

        /**
         * The two TextViews are looked up once per holder, so binding does not search the view
         * tree again.
         */
        public MyViewHolder(View itemView)
        {
            super(itemView);
            pnText = itemView.findViewById(R.id.pn_text);
            pnWhen= itemView.findViewById(R.id.pn_when);
        }
    }
}
