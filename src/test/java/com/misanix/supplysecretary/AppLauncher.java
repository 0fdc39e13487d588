package com.misanix.supplysecretary;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misanix.supplysecretary.start.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's launcher screen on Robolectric, against the server the manifest names (the stand-in
 * started by the README's command), and prints the screen it shows. Run: see README.md (not part of the tests).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // setup() takes the guide to created, started, resumed and visible before anything is
        // printed.
        Activity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        print(guide);
        // Taps through the guide's pages as a user does, then shows the screen it opens.
        // (StandInTest's view helpers only: this runs against the manifest's server, not a stand-in of its own.)
        ViewPager pager = StandInTest.first(guide.getWindow().getDecorView(), ViewPager.class);
        // At most 8 taps, stopping once the guide finishes; a guide that never finishes just ends
        // the loop.
        for (int i = 0; i < 8 && !guide.isFinishing(); i++) {
            // Runs posted work such as page changes before each tap.
            StandInTest.idle();
            StandInTest.tapShownPage(pager);
        }
        // Null when the guide opened no screen; then only the guide is printed.
        Intent next = shadowOf(guide).getNextStartedActivity();
        if (next != null) {
            print(StandInTest.open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next));
        }
    }

    static void print(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // Views that are not visible, and everything under them, are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id print no name.
        String id = view.getId() > 0 ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither a name nor text are skipped, though their children are still visited.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Generated ids have no resource entry; getResourceEntryName then throws and the view prints
     * without a name.
     */
    private static String safeName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
