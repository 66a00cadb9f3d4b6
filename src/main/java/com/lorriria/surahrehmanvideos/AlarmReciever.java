/*
 * Posts one reminder notification each time a broadcast arrives; tapping it opens MainScreen.
 * onReceive wraps a MainScreen intent in a PendingIntent. On Android 8.0 (API 26) and later it
 * registers the "myChannelId" channel and builds the notification with buildLocalNotificationOreo.
 * On earlier versions it uses buildLocalNotification, with no channel. Both paths post under the
 * id NotificationHelper.ALARM_TYPE_RTC, so each new alarm replaces the previous notification
 * instead of adding another.
 */
package com.lorriria.surahrehmanvideos;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class AlarmReciever extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent resultIntent = new Intent(context, MainScreen.class);
        // With CLEAR_TOP, if MainScreen is already in the task, the activities above it are closed
        // and that instance is reused rather than stacking a new copy.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A fixed request code with FLAG_UPDATE_CURRENT makes each alarm reuse the same
        // PendingIntent and refresh its extras, instead of creating a second one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                NotificationHelper.ALARM_TYPE_RTC, resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Channels exist only from API 26, and there a notification without a registered channel
        // is not shown, so the channel must be created before notify is called.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The user-visible description of the channel.

            NotificationChannel notificationChannel = new NotificationChannel("myChannelId",  "My Channel", NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Configure the notification channel.

            notificationChannel.setDescription("Reminders");


            // Calling this again with an existing channel id leaves the user's importance and
            // sound choices in place, so running it on every alarm is harmless.
            notificationManager.createNotificationChannel(notificationChannel);
            NotificationCompat.Builder mBuilder = buildLocalNotificationOreo(context, pendingIntent);
            Notification notification = mBuilder.build();
            NotificationManager idleNotificationManager = NotificationHelper.getNotificationManager(context);
            idleNotificationManager.notify(NotificationHelper.ALARM_TYPE_RTC, notification);
        } else {
            NotificationCompat.Builder mBuilder = buildLocalNotification(context, pendingIntent);
            Notification notification = mBuilder.build();
            NotificationManager idleNotificationManager = NotificationHelper.getNotificationManager(context);
            idleNotificationManager.notify(NotificationHelper.ALARM_TYPE_RTC, notification);
        }
    }
    /**
     * Before API 26 there is no channel, so priority and sound are set on each notification.
     */
    public NotificationCompat.Builder buildLocalNotification(Context context, PendingIntent pendingIntent) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, false)
                .setSmallIcon(R.drawable.ic_surah)
                .setContentTitle("Listen Quran Online")
                .setContentText("Listen Quran Online")
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true);

        return mBuilder;
    }
    public NotificationCompat.Builder buildLocalNotificationOreo(Context context, PendingIntent pendingIntent) {
        // The channel id must match the one registered in onReceive. On API 26+ the channel's
        // importance and sound take over from the priority and sound set here.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context,"myChannelId")
                .setContentIntent(pendingIntent)
                .setFullScreenIntent(pendingIntent, false)
                .setSmallIcon(R.drawable.ic_surah)
                .setContentTitle("Listen Quran Online")
                .setContentText("Listen Quran Online")
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true);

        return mBuilder;
    }

}
