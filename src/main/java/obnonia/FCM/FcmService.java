/*
 * Receives Firebase Cloud Messaging pushes, saves each data payload that has a "message" key as a
 * Notification record through DataHelper, and posts it as a system notification that opens
 * NavigationActivity when tapped. When Firebase issues a new token, the token is written to two
 * preference files and posted to the server's token-registration endpoint through Volley. Both
 * notification builders first set mNotificationManager and then, on Android O and later, create
 * the channel named by ADMIN_CHANNEL_ID, because the builder posts to that channel. Every
 * notification uses id 1, so a new message replaces the one still shown.
 */
package obnonia.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.tordavel.obnonia24.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import obnonia.API.APIClient;
import obnonia.API.requests.PostJsonRequest;
import obnonia.Activities.NavigationActivity;
import obnonia.Model.Constants;
import obnonia.Model.DataHelper;
import obnonia.Model.Endpoint;
import obnonia.Model.entities.Notification;

/**
 * Firebase Messaging service for receiving application push notifications
 */
public class FcmService extends FirebaseMessagingService {
    /**
     * The same id is used to create the channel and to build each notification. The two must match
     * for notifications to appear on Android O and later.
     */
    private String ADMIN_CHANNEL_ID = "OBNONIA24_NOTIFICATIONS";
    /**
     * Reassigned at the start of each show method. setupNotificationChannels reads this field, so
     * it must run only after that assignment.
     */
    private NotificationManager mNotificationManager;
    /**
     * Holds the custom layout from the latest showNotif call, which uses it for both the collapsed
     * and the expanded view.
     */
    RemoteViews notificationView;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("From: ", remoteMessage.getFrom());
        Log.d("Received", remoteMessage.getData().toString());

        // Only the "message" entry of the data map is used. The stored record gets an empty title
        // and the receipt time in Date.toString form.
        if (remoteMessage.getData().get("message") != null) {

            Date dateObj = Calendar.getInstance().getTime();

            Notification notification = new Notification();
            notification.setTitle("");
            notification.setDescription(remoteMessage.getData().get("message"));
            notification.setCreated_at(dateObj.toString());

            // The message is stored before it is displayed. Display goes through showNotif, the
            // custom-layout variant.
            DataHelper.saveNotification(notification);

            showNotif(remoteMessage.getData().get("message"));
        } else {
            Log.e("Error", "Empty message in notification");
        }
    }

    /**
     * Plain-text variant: the app name is the title and msg is the text, with the same channel,
     * tap intent, sound and id as showNotif.
     */
    private void showNotification(final String msg) {

        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupNotificationChannels();
        }
        Log.e("NOTIFICATION", "SHOW NOTIFICATION");

        Intent resultIntent = new Intent(this, NavigationActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, which is updated in place rather than duplicated.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                .setAutoCancel(true)
                .setContentTitle(this.getString(R.string.app_name))
                .setContentText(msg)
                .setSmallIcon(R.drawable.ic_small_icon)
                .setContentIntent(resultPendingIntent)
                .setSound(soundUri);

        mNotificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * Fills push_notification_layout with the app name (pn_text) and the message (pn_text2)
     * instead of using the standard title and text fields.
     */
    private void showNotif(final  String msg) {

        mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            setupNotificationChannels();


        Intent resultIntent = new Intent(this, NavigationActivity.class);
        resultIntent.setAction(Intent.ACTION_MAIN);
        resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationView = new RemoteViews(getPackageName(), R.layout.push_notification_layout);
        notificationView.setTextViewText(R.id.pn_text, this.getString(R.string.app_name));
        notificationView.setTextViewText(R.id.pn_text2, msg);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_small_icon)
                .setAutoCancel(true)
                .setContent(notificationView)
                .setContentIntent(resultPendingIntent)
                .setSound(soundUri);

        android.app.Notification notification = notificationBuilder.build();
        // Assigned after build so that the same custom view is also shown when the notification is
        // expanded.
        notification.bigContentView = notificationView;

        mNotificationManager.notify(1, notification);
    }
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("asdf", "New FCM token received");
        storeRegistrationId(this, token);
        registerToken(token);
    }

    /**
     * Saves the token under "regId", with the current version code, in the file from
     * getGcmPreferences. It then copies the token into the default shared preferences so readers
     * of either file see it. apply() writes asynchronously.
     */
    private void storeRegistrationId(Context context, String regId) {
        final SharedPreferences prefs = getGcmPreferences();
        int appVersion = getAppVersion(context);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("regId", regId);
        editor.putInt("appVersion", appVersion);
        editor.apply();
        // also store the token in the default preferences
        SharedPreferences defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor defaultEditor = defaultPrefs.edit();
        defaultEditor.putString("regId", regId);
        defaultEditor.apply();
    }

    /**
     * Posts {token, type: "android"} to the server base plus the TokenRegistration path. A success
     * response is only logged and an error is only printed, and no retry follows.
     */
    private void registerToken(String token) {

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("type", "android");
        String url = Constants.getServer() + Endpoint.TokenRegistration.getUrl();
        PostJsonRequest request = new PostJsonRequest(params, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Token registration", response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                });

        new APIClient().performRequest(this, request);

    }


    // Get the preferences file
    private SharedPreferences getGcmPreferences() {
        // The file name is NavigationActivity's simple class name, so any other reader of these
        // values must open the file by that same name.
        return getSharedPreferences(NavigationActivity.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        // Looks up this app's own package, so NameNotFoundException is not expected there. If it
        // does occur, it is turned into an unchecked RuntimeException.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupNotificationChannels() {
        // Creating a channel whose id already exists does not reset its existing settings, so
        // calling this on every message is harmless. On Android O and later, the channel's low
        // importance, lights and vibration govern how notifications behave.
        NotificationChannel notificationChannel = new NotificationChannel(ADMIN_CHANNEL_ID, "Stream24 Notifiationns", NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setDescription("Stream24  notificatons");
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        mNotificationManager.createNotificationChannel(notificationChannel);
    }
}
