package obnonia.Model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Player notification button: passes the tap on as a "CONTROL_STREAM" broadcast within the app.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent control = new Intent("CONTROL_STREAM");
        control.setPackage(context.getPackageName());
        context.sendBroadcast(control);
    }
}
