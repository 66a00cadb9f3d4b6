/*
 * Schedules and cancels a daily wake-up alarm that broadcasts to AlarmReciever, and fetches the
 * system notification manager. Both alarm methods build the PendingIntent from the same request
 * code and receiver intent, so the system matches them and a cancel reaches an alarm set earlier.
 * The static fields hold only the last manager and intent built.
 */
package com.lorriria.surahrehmanvideos;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

public class NotificationHelper {
    public static final int ALARM_TYPE_RTC = 100;
    private static AlarmManager alarmManagerRTC;
    private static PendingIntent alarmIntentRTC;

    // Daily reminder at hour:min, from today if that time is still to come, else from tomorrow
    public static void scheduleRepeatingRTCNotification(Context context, String hour, String min) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
        calendar.set(Calendar.MINUTE, Integer.parseInt(min));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: at 08:00, a request for 07:05 is already past, so the first alarm is tomorrow
        // at 07:05. With seconds zeroed, the current minute counts as past as soon as any time
        // within it has gone by.
        if (calendar.before(Calendar.getInstance())) {
            calendar.add(Calendar.DATE, 1);
        }
        Intent intent = new Intent(context, AlarmReciever.class);
        alarmIntentRTC = PendingIntent.getBroadcast(context, ALARM_TYPE_RTC, intent, 0);
        alarmManagerRTC = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // setRepeating replaces an alarm with a matching PendingIntent, so scheduling again moves
        // the time instead of adding a second alarm.
        alarmManagerRTC.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntentRTC);
    }

    // Cancels the daily reminder, also one set before the app's process was restarted
    public static void cancelAlarmRTC(Context context) {
        alarmIntentRTC = PendingIntent.getBroadcast(context, ALARM_TYPE_RTC, new Intent(context, AlarmReciever.class), 0);
        alarmManagerRTC = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManagerRTC.cancel(alarmIntentRTC);
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
