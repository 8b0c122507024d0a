/*
 * Starts BannerActivity with a list of ContentObj under the contents extra and checks its two ways
 * of closing. With one item it finishes by itself after a delay. With three items a single touch
 * on iv_trans finishes it at once.
 */
package cn.ixbetec.party.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import cn.ixbetec.party.R;
import cn.ixbetec.party.StandIn;
import cn.ixbetec.party.support.api.models.objs.ContentObj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BannerActivityTest {

    private static BannerActivity start(int items) {
        ArrayList<ContentObj> contents = new ArrayList<>();
        for (int i = 0; i < items; i++) {
            // Each banner gets its index as id, type 3 and an empty list.
            contents.add(new ContentObj(i, 3, "banner " + i, new ArrayList<>()));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BannerActivity.class).putExtra("contents", contents);
        return Robolectric.buildActivity(BannerActivity.class, intent).setup().get();
    }

    @Test
    public void closesByItselfAfterThreeSecondsAnItem() {
        BannerActivity activity = start(1);
        long started = System.currentTimeMillis();
        StandIn.waitFor(activity::isFinishing);
        // The bound is 2500 ms rather than a full 3000, which leaves room for timing slack while
        // still proving the screen waited.
        assertTrue(System.currentTimeMillis() - started >= 2500);
    }

    @Test
    public void closesOnATouch() {
        BannerActivity activity = start(3);
        assertFalse(activity.isFinishing());
        long now = SystemClock.uptimeMillis();
        // One ACTION_DOWN at (5, 5) is enough, with no ACTION_UP following. The activity must be
        // finishing right away, long before any timer for three items could end.
        activity.findViewById(R.id.iv_trans).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(activity.isFinishing());
    }
}
