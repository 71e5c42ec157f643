/*
 * Receives Firebase Cloud Messaging messages and turns each one that carries a notification
 * payload into a system notification that opens MainActivity when tapped. onMessageReceived first
 * stores the NotificationManager in a field. On Android O and later it then calls setupChannels,
 * which uses that field to register the channel whose ID the builder posts to. Random request
 * codes and notification IDs keep successive notifications apart.
 */
package a9o11.acm.aesher.acm.constants;

import a9o11.acm.aesher.acm.R;
import a9o11.acm.aesher.acm.activity.MainActivity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class FirebaseNoti   extends  FirebaseMessagingService
{
    /**
     * The same ID is used to create the channel and to build each notification; on Android O and
     * later, a notification whose channel ID has not been registered is not shown.
     */
    String ADMIN_CHANNEL_ID="my_channel_01";
    String NAME="ACM NOTIFICATIONS";
    String DESC="IMPORTANT TO ALL";
    NotificationManager notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        super.onMessageReceived(remoteMessage);
        // A data-only message has no title or body to show.
        if(remoteMessage.getNotification()==null)
            return;
        notificationManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        Intent intent=new Intent(this, MainActivity.class);
        // FLAG_ONE_SHOT lets this pending intent be used only once; a random request code gives each
        // notification its own.
        PendingIntent pendingIntent=PendingIntent.getActivity(this,new Random().nextInt(),intent,PendingIntent.FLAG_ONE_SHOT);

        //if Android version is oreo then create a channel
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O)
            setupChannels();
        // The ID falls in 0 to 59999; if it repeats while an earlier notification is still
        // showing, the new one replaces it.
        int notificationId = new Random().nextInt(60000);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Auto-cancel removes the notification once it is tapped, and the tap fires the pending
        // intent that opens MainActivity.
        NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(this,ADMIN_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(),R.drawable.logo))
                .setContentTitle(remoteMessage.getNotification().getTitle())
                .setContentText(remoteMessage.getNotification().getBody())
                .setAutoCancel(true)
                .setColor(getColor(R.color.colorAccent))
                .setContentIntent(pendingIntent)
                .setSound(defaultSoundUri);
        notificationManager.notify(notificationId,notificationBuilder.build());
    }
    @RequiresApi(api=Build.VERSION_CODES.O)
    private void setupChannels()
    {
        // IMPORTANCE_DEFAULT lets the channel make sound and vibrate.
        NotificationChannel adminChannel=new NotificationChannel(ADMIN_CHANNEL_ID,NAME, NotificationManager.IMPORTANCE_DEFAULT);
        adminChannel.setDescription(DESC);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        // Read as alternating off and on durations in milliseconds: wait 100, vibrate 300, pause
        // 200, vibrate 300.
        adminChannel.setVibrationPattern(new long[]{100,300,200,300});
        // Setupchannels runs on every message, but registering an ID that already exists does not
        // create a second channel.
        if(notificationManager !=null)
            notificationManager.createNotificationChannel(adminChannel);

    }
}
