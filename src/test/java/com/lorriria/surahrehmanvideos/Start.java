/*
 * Drives Splash under Robolectric and prints the lists on whichever screen it opens. start polls
 * Splash until it has started an activity, then builds that activity from the same Intent and
 * walks its view tree. print descends until it meets a RecyclerView and writes one line per
 * attached row. texts collects every TextView's text in that row, each prefixed by ' | '. The only
 * assertion is that Splash opened some screen.
 */
package com.lorriria.surahrehmanvideos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its launcher does (README): Splash, then the screen it opens, printing that screen's lists. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent next = null;
        // Up to 100 rounds, each a 100 ms real sleep plus 100 ms of looper time, about ten seconds
        // in all. The loop stops as soon as an Intent appears. The real sleep gives other threads
        // time to post back.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("Splash opened no screen");
        }
        // The class is loaded by the name in the Intent, so whatever screen Splash chose gets
        // built. asSubclass throws ClassCastException if it is not an Activity.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    static void print(View view) {
        // A RecyclerView is not searched for nested lists; its rows go to texts instead.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            // getResourceEntryName throws Resources.NotFoundException for a list without an id.
            System.out.println("List " + view.getResources().getResourceEntryName(view.getId()) + ":");
            // getChildCount counts only attached row views, so rows not laid out are not printed.
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder row = new StringBuilder("  row:");
                texts(list.getChildAt(i), row);
                System.out.println(row);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    static void texts(View view, StringBuilder row) {
        // Button and EditText extend TextView, so their text is collected too. A TextView is not a
        // ViewGroup, so nothing inside it is searched.
        if (view instanceof TextView) {
            row.append(" | ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
