/*
 * Shows stored notifications in a vertical list and lets the user delete one by swiping left.
 * onCreateView builds the list, adapter and swipe handler. onActivityCreated then fills the list
 * through loadAllNotifications, which reads from DataHelper and switches between the list and an
 * empty-state text. A swipe removes the item through DataHelper and reloads everything, so the
 * adapter is rebuilt from the stored data instead of being edited in place.
 */
package obnonia.Fragments.Notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.obnonia24.R;

import java.util.List;

import obnonia.Model.DataHelper;
import obnonia.Model.entities.Notification;

public class NotificationsFragment extends Fragment {

    private RecyclerView notificationListView;
    private NotificationAdaptor adaptor;
    private TextView emptyView;
    private View view;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_notifications, container, false);

        notificationListView = view.findViewById(R.id.notificationsListView);
        emptyView = view.findViewById(R.id.empty_view);
        notificationListView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adaptor = new NotificationAdaptor(getActivity());
        notificationListView.setAdapter(adaptor);

        // Needs notificationListView and adaptor, which are set just above.
        enableSwipeToDeleteAndUndo();

        getArguments();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so adaptor, emptyView and the list view already exist when the
        // data is loaded.
        loadAllNotifications();
    }

    private void loadAllNotifications() {

        List<Notification> list = DataHelper.getNotifications();
        // A null list and an empty list both take the empty-state branch.
        if (list != null && list.size() > 0) {
            adaptor.addAll(list);
            // Needed because addAll does not notify the RecyclerView itself.
            adaptor.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            notificationListView.setVisibility(View.VISIBLE);
        } else {
            // Clearing drops rows left from an earlier load, for example after the last
            // notification is swiped away.
            adaptor.clearAll();
            adaptor.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            notificationListView.setVisibility(View.GONE);
        }
    }

    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(getActivity()) {
            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int direction) {
                // The item is looked up at the swiped row's current position. After it is deleted
                // from storage, the full reload redraws the list, and the swiped row goes with it.
                final int position = viewHolder.getBindingAdapterPosition();
                DataHelper.removeNotification(adaptor.getItemByPos(position));
                loadAllNotifications();
            }
        };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(notificationListView);
    }
}
