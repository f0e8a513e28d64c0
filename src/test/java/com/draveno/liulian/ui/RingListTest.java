/*
 * Checks RingListActivity when reached from the home search and from a category. It covers paging
 * with load more and refresh, refused empty searches, a network error with recovery, and how a
 * ring click depends on login and member level. Under Robolectric, MainActivity's startActivity is
 * only recorded, so started builds the list activity from that intent. row measures and lays out
 * the RecyclerView at 1080x1920 so view holders exist to read or click.
 */
package com.draveno.liulian.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.draveno.liulian.AppTest;
import com.draveno.liulian.R;
import com.draveno.liulian.utils.SettingPreference;
import com.draveno.liulian.utils.UserPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import stub.StandInServer;

public class RingListTest extends AppTest {

    private MainActivity main;

    private RingListActivity fromHome(String keyword) {
        main = Robolectric.setupActivity(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        ((EditText) home.getView().findViewById(R.id.etHomeSearch)).setText(keyword);
        home.getView().findViewById(R.id.tvHomeSearch).performClick();
        return started();
    }

    private RingListActivity started() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(RingListActivity.class, intent).setup().get();
    }

    private static int rows(RingListActivity list) {
        return list.rvRingList.getAdapter().getItemCount();
    }

    private static View row(RingListActivity list, int position) {
        // Without this measure and layout the RecyclerView has no children, and
        // findViewHolderForAdapterPosition would return null.
        RecyclerView rv = list.rvRingList;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeSearchListsPageOneAndLoadMoreAppendsTheNextPages() throws Exception {
        RingListActivity list = fromHome("love");
        // Page one holds 20 rings; loading more adds the next page's 2, giving 22.
        await(() -> rows(list) == 20);
        assertTrue(list.refreshRingList.autoLoadMore());
        await(() -> rows(list) == 22);
        // Page 3 is empty: asking for page 2 again would add its two rings once more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(list.refreshRingList.autoLoadMore());
        // The expected outcome is no change, so there is no condition to await; about a second of
        // sleeps and idles gives any stray request time to land.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(22, rows(list));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(list.refreshRingList.autoRefresh());
        // Refresh starts over from page one, back to 20 rows.
        await(() -> rows(list) == 20);
    }

    @Test
    public void aCategoryListsItsRings() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);
        click(main.btnCategory);
        ListView categories = (ListView) main.getFragmentManager()
                .findFragmentByTag(CategoryFragment.class.getName()).getView();
        // Taps the category at position 2; its list holds 6 rings, the first named Funny Love.
        categories.performItemClick(null, 2, 2);
        RingListActivity list = started();
        await(() -> rows(list) == 6);
        assertEquals("Funny Love", ((TextView) row(list, 0).findViewById(R.id.tvRingName)).getText().toString());
    }

    @Test
    public void emptySearchesAreRefusedAndANetworkErrorIsShown() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);
        main.getFragmentManager().findFragmentByTag(HomeFragment.class.getName()).getView()
                .findViewById(R.id.tvHomeSearch).performClick();
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());
        // An empty search starts no activity at all.
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        RingListActivity list = fromHome("love");
        await(() -> rows(list) == 20);
        list.etSearchToolbar.setText("");
        list.tvSearchToSearch.performClick();
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the next search fails with 网络错误; a new StandInServer is then
        // started, and the same keyword, still in the field, lists one ring.
        server.stop();
        shadowOf(Looper.getMainLooper()).idle();
        list.etSearchToolbar.setText("sonata");
        list.tvSearchToSearch.performClick();
        await(() -> "网络错误".equals(ShadowToast.getTextOfLatestToast()));
        server = new StandInServer();
        list.tvSearchToSearch.performClick();
        await(() -> rows(list) == 1);
    }

    @Test
    public void aRingClickFollowsTheLoginAndTheLevel() throws Exception {
        RingListActivity list = fromHome("sonata");
        await(() -> rows(list) == 1);
        click(row(list, 0));
        // Logged out, a ring click opens LoginFragment, found under HomeFragment's class name as
        // its tag.
        assertTrue(list.getFragmentManager().findFragmentByTag(HomeFragment.class.getName()) instanceof LoginFragment);

        // Level 0 on a unicom phone: the order dialog sends the ring's unicom code.
        String phone = "13012345678";
        logIn(phone, 0);
        click(row(list, 0));
        // The order dialog is tagged with RingListActivity's class name.
        OrderRingFragment order = (OrderRingFragment) list.getFragmentManager()
                .findFragmentByTag(RingListActivity.class.getName());
        order.getDialog().findViewById(R.id.tvOrderRingConfirm).performClick();
        await(() -> server.orders.containsKey(phone));
        assertEquals(Arrays.asList("700014"), server.orders.get(phone));

        // A cached level that the server does not grant is refused.
        logIn(phone, 1);
        // logIn changed only the local preferences; the refusal shows the level is checked with
        // the server rather than taken from the cache.
        row(list, 0).performClick();
        await(() -> "您还不是会员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, UserPreference.get(context, "user_crbt_name", null));

        // A member (raised here, in test code alone) gets the ring as CRBT.
        server.users.get(phone).user_level = 1;
        // The server's user record was changed directly, so this click succeeds, and the keys
        // checked after it are the ones RingSettingUtil.setRing writes on success.
        row(list, 0).performClick();
        await(() -> "Love Sonata".equals(UserPreference.get(context, "user_crbt_name", "")));
        assertEquals(Arrays.asList("700014"), server.crbtSettings.get(phone));
        assertTrue((boolean) SettingPreference.get(context, "ring_list_refresh", false));
    }
}
