package com.fenretix.girlphonenumber.searchnumber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: Robolectric is the host here, as there is no device. Starts the launcher
 * activity, lets the clock and the network run, starts each activity the app asks for, taps in
 * order the views whose id names -Dtaps gives (comma separated) and prints each screen it reaches.
 * Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private Activity screen;
    private Dialog dialog;
    private String toast;

    @Test
    public void start() throws Exception {
        screen = Robolectric.buildActivity(Wellcom_Screen_Activity.class).setup().get();
        print(screen.getWindow().getDecorView(), "== " + screen.getClass().getSimpleName());
        run();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isEmpty()) {
                System.out.println("-- tap " + tap);
                screen.findViewById(screen.getResources().getIdentifier(tap, "id", screen.getPackageName())).performClick();
                run();
            }
        }
    }

    // Lets the clock and the network run for three seconds, starting each activity the app asks for,
    // then prints the screen in front and any new dialog or toast.
    private void run() throws Exception {
        for (int step = 0; step < 30; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(activity, intent).setup().get();
            } else if (intent != null) {
                System.out.println("-- sent to another app: " + intent + " " + intent.getExtras());
            }
        }
        print(screen.getWindow().getDecorView(), "== " + screen.getClass().getSimpleName());
        if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
            dialog = ShadowDialog.getLatestDialog();
            print(dialog.getWindow().getDecorView(), "== dialog");
        }
        if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
            toast = ShadowToast.getTextOfLatestToast();
            System.out.println("== toast: " + toast);
        }
    }

    private static void print(View view, String title) {
        if (title != null) {
            System.out.println(title);
        }
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int child = 0; child < ((ViewGroup) view).getChildCount(); child++) {
                print(((ViewGroup) view).getChildAt(child), null);
            }
        }
    }
}
