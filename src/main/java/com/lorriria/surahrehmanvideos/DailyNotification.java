/*
 * Lets the user pick a daily reminder time and turn the reminder on or off. Both are stored in the
 * "surahrahman" SharedPreferences under "hour", "minutes" and "notification". Moving the picker
 * only updates timePickerhour, timePickerMinute and the label. Nothing is stored until Save, which
 * writes the time, schedules a repeating notification through NotificationHelper when the state is
 * "ON", and leaves the screen. The switch flips the stored state, either scheduling at the last
 * saved time or cancelling through NotificationHelper.cancelAlarmRTC.
 */
package com.lorriria.surahrehmanvideos;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import java.util.Calendar;

public class DailyNotification extends AppCompatActivity {
    Button savebtn;
    Long time;
    Long currenttime;
    String savedtitle;
    String savedmessage;
    SwitchCompat switcher;
    TextView timedisplay;
    int savedhour;
    int savedminutes;
    Calendar mcurrentTime;
    AlarmManager alarmManager;
    TimePicker timepicking;
    Button timepickbtn;
    public String prefsName = "QuranApp";
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    String notification;
    /**
     * These hold the pending picker choice. They start at the saved values, so pressing Save
     * without touching the picker keeps the old time.
     */
    int timePickerhour;
    int timePickerMinute;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_notification);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Daily Notification");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        switcher = findViewById(R.id.switcher);
        timedisplay = findViewById(R.id.timedisplay);
        timepicking = findViewById(R.id.timepicking);
        savebtn = findViewById(R.id.savebtn);
        preferences = getSharedPreferences("surahrahman", Context.MODE_PRIVATE);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        mcurrentTime = Calendar.getInstance();
        notification = preferences.getString("notification", "ON");
        // With nothing stored yet, the defaults give 6:00 with the reminder on.
        savedhour = preferences.getInt("hour",6);
        savedminutes = preferences.getInt("minutes",0);
        timePickerhour = savedhour;
        timePickerMinute = savedminutes;

        // Minutes below 10 get a leading zero, so hour 7 and minute 5 show "7 : 05". Hours are not
        // padded and use 24-hour form, e.g. "18 : 30".
        if(savedminutes<=9)
        {
            timedisplay.setText(savedhour+" : 0"+savedminutes);
        }
        else
        {
            timedisplay.setText(savedhour + " : " + savedminutes);
        }

        // Only "ON" and "OFF" are ever written, so one of these branches sets the switch.
        if (notification.equals("OFF")) {
            switcher.setChecked(false);

        } else if (notification.equals("ON")) {
            switcher.setChecked(true);

        }

        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor = preferences.edit();
                editor.putInt("hour", timePickerhour);
                editor.putInt("minutes", timePickerMinute);
                editor.apply();
                editor.commit();
                // Reading the values back updates savedhour and savedminutes, which the switch
                // handler later uses for scheduling.
                savedhour = preferences.getInt("hour",6);
                savedminutes = preferences.getInt("minutes",0);

                // notification follows the switch's last state. When it is "OFF", the new time is
                // saved but not scheduled until the switch is turned on.
                if(notification.equals("ON"))
                {
                    // Hour and minute are passed as decimal strings, e.g. "6" and "0" for 6:00.
                    NotificationHelper.scheduleRepeatingRTCNotification(getApplicationContext(), String.valueOf(savedhour), String.valueOf(savedminutes));
                }
                Toast.makeText(DailyNotification.this,"Saved",Toast.LENGTH_SHORT).show();
                DailyNotification.super.onBackPressed();
            }
        });
        timepicking.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute)
            {
                // mcurrentTime also supplies the starting time for the dialog in scheduleAlarm.
                mcurrentTime.set(Calendar.HOUR_OF_DAY, hour);
                mcurrentTime.set(Calendar.MINUTE, minute);
                timePickerhour = hour;
                timePickerMinute = minute;
                if(timePickerMinute<=9)
                {
                    timedisplay.setText(timePickerhour+" : 0"+timePickerMinute);
                }
                else
                {
                    timedisplay.setText(timePickerhour + " : " + timePickerMinute);
                }
            }
        });
        switcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The stored value, not the switch's own toggle, decides the new state. The
                // setChecked calls below then force the switch to match it.
                notification = preferences.getString("notification", "ON");
                if (notification.equals("OFF")) {
                    switcher.setChecked(true);
                    editor = preferences.edit();
                    editor.putString("notification", "ON");
                    editor.apply();
                    editor.commit();
                    // Scheduling uses the last saved time, not an unsaved choice still showing in
                    // the picker.
                    NotificationHelper.scheduleRepeatingRTCNotification(getApplicationContext(), String.valueOf(savedhour), String.valueOf(savedminutes));
                } else if (notification.equals("ON")) {
                    // The alarm is cancelled before "OFF" is stored.
                    NotificationHelper.cancelAlarmRTC(getApplicationContext());
                    switcher.setChecked(false);
                    editor = preferences.edit();
                    editor.putString("notification", "OFF");
                    editor.apply();
                    editor.commit();
                }
                // Keeps the field in step so the Save handler sees the current state.
                notification = preferences.getString("notification", "ON");
            }
        });
    }


    /**
     * Opens a 12-hour TimePickerDialog that starts at mcurrentTime. The chosen time is stored and
     * shown at once but, unlike Save, nothing is scheduled.
     */
    public void scheduleAlarm() {
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);

        TimePickerDialog mTimePicker;

        mTimePicker = new TimePickerDialog(DailyNotification.this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
                String savedminutespref = String.valueOf(minutes);
                int lengthofsavedminutes = savedminutespref.length();
                mcurrentTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mcurrentTime.set(Calendar.MINUTE, minutes);
                editor = preferences.edit();
                editor.putInt("hour", hourOfDay);
                editor.putInt("minutes", minutes);
                editor.apply();
                editor.commit();
                savedhour = preferences.getInt("hour",6);
                savedminutes = preferences.getInt("minutes",0);
                if(savedminutes<=9)
                {
                    timedisplay.setText(savedhour+" : 0"+savedminutes);
                }
                else
                {
                    timedisplay.setText(savedhour + " : " + savedminutes);
                }
            }
        }, hour, minute, false);
        mTimePicker.setTitle("Select Time");
        mTimePicker.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar Up arrow acts like Back.
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }
}
