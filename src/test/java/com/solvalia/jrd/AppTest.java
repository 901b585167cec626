package com.solvalia.jrd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.solvalia.jrd.db.AppDatabase;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Starts the app as a user would and waits for its worker threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void closeDatabase() throws Exception {
        // Each test has a new application, so the process-wide database starts anew.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        // The field is private and static, so it is read and cleared through reflection.
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) {
            // Closed here so the next test's application opens the database anew.
            database.close();
            instance.set(null, null);
        }
    }

    static MainActivity start() throws InterruptedException {
        // setup runs create, start and resume, so the pages and the popup exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs the app's worker threads to their end and then the messages they posted. */
    static void settle() throws InterruptedException {
        boolean ran;
        // Repeats because messages run on the main looper may start new threads.
        do {
            ran = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Only Thread subclasses declared in the app's package match; a plain Thread
                // running an app Runnable is not waited for.
                if (thread.getClass().getName().startsWith("com.solvalia.jrd")) {
                    // join has no timeout, so a thread that never ends hangs the test.
                    thread.join();
                    ran = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (ran);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Picks a date in the date dialog that is showing; month runs from 1 to 12. */
    static void pickDate(int year, int month, int day) throws InterruptedException {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog takes a 0-based month.
        dialog.updateDate(year, month - 1, day);
        // The positive button fires the date-set listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
