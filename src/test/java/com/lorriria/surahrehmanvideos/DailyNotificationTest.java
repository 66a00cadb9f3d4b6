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

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {

    @Test
    public void savedTimeSchedulesADailyAlarmAndSwitchingOffCancelsIt() {
        AlarmManager alarms = (AlarmManager) context().getSystemService(Context.ALARM_SERVICE);
        DailyNotification screen = Robolectric.buildActivity(DailyNotification.class).setup().get();
        assertEquals("6 : 00", text(screen.getWindow().getDecorView(), R.id.timedisplay));
        TimePicker picker = screen.findViewById(R.id.timepicking);
        picker.setHour(7);
        picker.setMinute(5);
        screen.findViewById(R.id.savebtn).performClick();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(7, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, time.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals(AlarmReciever.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        DailyNotification again = Robolectric.buildActivity(DailyNotification.class).setup().get();
        assertEquals("7 : 05", text(again.getWindow().getDecorView(), R.id.timedisplay));
        again.findViewById(R.id.switcher).performClick();
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        again.findViewById(R.id.switcher).performClick();
        assertEquals("ON", context().getSharedPreferences("surahrahman", 0).getString("notification", null));
        assertEquals("7 : 05", text(Robolectric.buildActivity(DailyNotification.class).setup().get().getWindow().getDecorView(), R.id.timedisplay));
    }

    @Test
    public void alarmPostsTheReminderThatOpensTheMainScreen() {
        new AlarmReciever().onReceive(context(), new Intent());
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(NotificationHelper.ALARM_TYPE_RTC);
        assertEquals("Listen Quran Online", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainScreen.class.getName(), open.getComponent().getClassName());
    }
}
