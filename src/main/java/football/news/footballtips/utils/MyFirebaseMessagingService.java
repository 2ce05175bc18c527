/*
 * Handles incoming Firebase Cloud Messaging messages by logging the sender and any data payload.
 * When the message carries a notification payload, its body is shown as a local notification, and
 * tapping that notification opens MainActivity. Data-only messages are logged and produce no
 * notification. Firebase calls this method for notification messages only while the app is in the
 * foreground; in the background the system tray shows them instead.
 */
package football.news.footballtips.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import football.news.footballtips.MainActivity;
import football.news.footballtips.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "MyFirebaseMessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("From",remoteMessage.getFrom());

        // The data payload is only written to the log and drives nothing else.
        if(remoteMessage.getData().size()>0){
            Log.d("Message Data",remoteMessage.getData().toString());
        }

        if(remoteMessage.getNotification() != null){
            Log.d("Message Body",""+remoteMessage.getNotification().getBody());
            // The body may be null, in which case the notification shows no text under the title.
            sendnotification(remoteMessage.getNotification().getBody());
        }
    }

    private void sendnotification(String messageBody) {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity, so tapping returns to it
        // instead of stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT makes this PendingIntent usable once. Request code 0 is fixed for every
        // notification.
        PendingIntent pendingIntent =PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("You have new notification")
                .setContentText(messageBody)
                .setVibrate(new long[] { 500, 1000, 500, 1000})
                .setLights(Color.RED, 3000, 3000)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // The fixed id 0 means each new notification replaces the previous one rather than adding
        // another.
        notificationManager.notify(0,notificationBuilder.build());
    }
}
