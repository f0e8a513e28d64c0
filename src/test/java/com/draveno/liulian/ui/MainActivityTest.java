/*
 * Checks MainActivity's bottom tabs and its start-up profile refresh. TABS and FRAGMENTS are
 * parallel, so index i pairs a button with the fragment tagged by that class's name. assertShown
 * requires just the selected fragment to be added and visible, and just its button to use the
 * yellow text colour.
 */
package com.draveno.liulian.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.draveno.liulian.AppTest;
import com.draveno.liulian.R;
import com.draveno.liulian.utils.UserPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    private static final int[] TABS = {R.id.btnHome, R.id.btnCategory, R.id.btnClip, R.id.btnMine};
    private static final Class<?>[] FRAGMENTS = {HomeFragment.class, CategoryFragment.class,
            ClipAudioFragment.class, MineFragment.class};

    @Test
    public void startsOnHomeAndEachTabShowsOnlyItsFragment() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertShown(activity, 0);
        // Visits the tabs out of layout order and ends on Home, so each switch hides a different
        // previous fragment.
        for (int tab : new int[]{2, 1, 3, 0}) {
            click(activity.findViewById(TABS[tab]));
            assertShown(activity, tab);
        }
    }

    @Test
    public void aRotationKeepsOneCopyOfEachFragmentAndShowsHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.btnMine));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // Home and Mine were the only fragments added before the rotation; a count of 2 in
        // mainFrame means each was restored once and not added again.
        assertEquals(2, controller.get().getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.mainFrame).count());
        // Mine was selected before recreate, yet the new activity shows Home.
        assertShown(controller.get(), 0);
    }

    private void assertShown(MainActivity activity, int tab) {
        int yellow = ContextCompat.getColor(activity, R.color.colorTextYellow);
        for (int i = 0; i < TABS.length; i++) {
            Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENTS[i].getName());
            boolean shown = fragment != null && fragment.isAdded() && !fragment.isHidden();
            assertEquals(FRAGMENTS[i].getSimpleName(), i == tab, shown);
            Button button = activity.findViewById(TABS[i]);
            assertEquals(i == tab, button.getCurrentTextColor() == yellow);
        }
    }

    @Test
    public void startRefreshesTheProfileOfAKnownPhoneAndDropsTheLevelOfAnUnknownOne() throws Exception {
        logIn("13800138000", 1);
        Robolectric.setupActivity(MainActivity.class);
        await(() -> "1".equals(UserPreference.get(context, "user_id", "")));
        assertEquals("Zhang Wei", UserPreference.get(context, "user_name", ""));
        assertEquals("Wei", UserPreference.get(context, "user_nick_name", ""));
        // logIn cached level 1; the refresh replaces it with the server's 0.
        assertEquals(0, UserPreference.get(context, "user_level", -1));
        assertEquals(1, UserPreference.get(context, "user_phone_type", 0));

        logIn("13300000000", 1);
        Robolectric.setupActivity(MainActivity.class);
        // For the unknown number the level is still reset to 0, and no user record is created on
        // the server.
        await(() -> (int) UserPreference.get(context, "user_level", -1) == 0);
        assertFalse(server.users.containsKey("13300000000"));
    }
}
