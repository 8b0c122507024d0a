/*
 * Drives the app through its first screens inside Robolectric and prints the visible texts of each
 * screen. start launches StandIn's ApiServer, finds the package's launcher activity and shows it.
 * Once that screen finishes, the activity it started is shown as the login screen, filled with
 * user 1001 and submitted. After login finishes, the activity it started is built as the main
 * tabs, and each tab is selected in turn and printed once its action bar title has changed.
 */
package cn.ixbetec.party;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start in its host: the stand-in server, then the launcher's screen, login with a user
 * of the stand-in's data, and the main tabs, printing what each screen shows.
 * Run: mvn -B -q -Pstart test (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static final String USER_ID = "1001";

    @Test
    public void start() throws Exception {
        StandIn.start();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that answers the launcher intent; setClassName then makes the
        // intent explicit, so activityClass can load it by name.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);

        Activity splash = show(launcher);
        // The launch screen must move on and finish by itself; waitFor keeps running the main
        // looper so that results posted to the main thread get handled.
        StandIn.waitFor(splash::isFinishing);
        Activity login = show(shadowOf(splash).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.et_user_id)).setText(USER_ID);
        System.out.println("  login as " + USER_ID);
        login.findViewById(R.id.btn_login).performClick();
        StandIn.waitFor(login::isFinishing);

        Intent main = shadowOf(login).getNextStartedActivity();
        AppCompatActivity tabs = (AppCompatActivity) Robolectric.buildActivity(activityClass(main), main).setup().get();
        TabLayout tabLayout = (TabLayout) tabs.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).select();
            // Tab 0 only waits for any title; later tabs wait until the title is a different
            // object from the one before. The check compares references, so an equal title held in
            // a new object also counts as a change.
            CharSequence before = i == 0 ? null : tabs.getSupportActionBar().getTitle();
            StandIn.waitFor(() -> tabs.getSupportActionBar().getTitle() != null && tabs.getSupportActionBar().getTitle() != before);
            print(tabs, "tab " + tabLayout.getTabAt(i).getText());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        print(activity, "");
        return activity;
    }

    private static void print(Activity activity, String part) {
        // Runs pending main-thread work first, so the printout includes what was just posted.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(activity.getClass().getSimpleName() + (part.isEmpty() ? "" : " / " + part)
                + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // Any view that isn't VISIBLE is skipped together with all its children, so only what is
        // on screen gets printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
