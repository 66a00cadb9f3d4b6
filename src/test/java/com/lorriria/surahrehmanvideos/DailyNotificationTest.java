/*
 * Robolectric tests of the daily reminder. Saving a time in DailyNotification schedules a
 * repeating alarm through NotificationHelper, the switch cancels and restores that alarm, and the
 * saved time is kept in preferences. The alarm's receiver posts a notification that opens
 * MainScreen. alarmTime reads back the next scheduled alarm after checking its interval and
 * target.
 */
package com.lorriria.surahrehmanvideos;

import static com.lorriria.surahrehmanvideos.AppTesting.context;
import static com.lorriria.surahrehmanvideos.AppTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {

    /**
     * Returns the trigger time as hour:minute without padding, so 07:05 reads "7:5". It first
     * checks that the alarm repeats daily and targets AlarmReciever.
     */
    static String alarmTime(AlarmManager alarms) {
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(AlarmReciever.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.triggerAtTime);
        return time.get(Calendar.HOUR_OF_DAY) + ":" + time.get(Calendar.MINUTE);
    }

    @Test
    public void savedTimeSchedulesADailyAlarmAndSwitchingOffCancelsIt() {
        AlarmManager alarms = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
        DailyNotification screen = Robolectric.buildActivity(DailyNotification.class).setup().get();
        // With no saved time, the screen shows 6 : 00.
        assertEquals("6 : 00", text(screen.getWindow().getDecorView(), R.id.timedisplay));
        TimePicker picker = screen.findViewById(R.id.timepicking);
        picker.setHour(7);
        picker.setMinute(5);
        screen.findViewById(R.id.savebtn).performClick();
        // Saving the picker's 7:05 schedules the alarm at 7:05, whether that falls today or
        // tomorrow.
        assertEquals("7:5", alarmTime(alarms));

        // the app's process restarted since the alarm was set
        ReflectionHelpers.setStaticField(NotificationHelper.class, "alarmManagerRTC", null);
        ReflectionHelpers.setStaticField(NotificationHelper.class, "alarmIntentRTC", null);
        DailyNotification again = Robolectric.buildActivity(DailyNotification.class).setup().get();
        // The new screen reads 7:05 back from storage and shows the minutes padded.
        assertEquals("7 : 05", text(again.getWindow().getDecorView(), R.id.timedisplay));
        // Switching off must cancel the alarm even though the static fields were cleared, because
        // the cancel builds its own matching PendingIntent.
        again.findViewById(R.id.switcher).performClick();
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
        // Switching back on stores ON and schedules the saved time again.
        again.findViewById(R.id.switcher).performClick();
        assertEquals("ON", context().getSharedPreferences("surahrahman", 0).getString("notification", null));
        assertEquals("7:5", alarmTime(alarms));

        // Saving without touching the picker keeps the stored 7:05 rather than falling back to the
        // default.
        DailyNotification unchanged = Robolectric.buildActivity(DailyNotification.class).setup().get();
        assertEquals("7 : 05", text(unchanged.getWindow().getDecorView(), R.id.timedisplay));
        unchanged.findViewById(R.id.savebtn).performClick();
        assertEquals("7:5", alarmTime(alarms));
    }

    @Test
    public void alarmPostsTheReminderThatOpensTheMainScreen() {
        // The receiver is called directly with an empty intent.
        new AlarmReciever().onReceive(context(), new Intent());
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is posted under the id ALARM_TYPE_RTC.
        Notification notification = shadowOf(manager).getNotification(NotificationHelper.ALARM_TYPE_RTC);
        assertEquals("Listen Quran Online", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainScreen.class.getName(), open.getComponent().getClassName());
    }
}
