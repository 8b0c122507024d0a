/*
 * Runs the start-up path, with StandIn started before each test. SplashActivity opens
 * LoginActivity after a delay, and when a user is already signed in it refreshes that user's data
 * into FastData. LoginActivity saves a known user and opens TabMainActivity, and for an unknown id
 * it shows the server's info in a toast.
 */
package cn.ixbetec.party.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.ixbetec.party.R;
import cn.ixbetec.party.StandIn;
import cn.ixbetec.party.support.utils.FastData;
import cn.ixbetec.party.ui.user.activities.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: splash, login, main tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @Test
    public void splashOpensLoginAfterTwoSeconds() {
        long started = System.currentTimeMillis();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Right after setup nothing has been started yet; the login screen comes only once the
        // splash finishes.
        assertNull(shadowOf(splash).getNextStartedActivity());
        StandIn.waitFor(splash::isFinishing);
        assertTrue(System.currentTimeMillis() - started >= 2000);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashRefreshesASavedUser() {
        // Signed in with 0 for the last two values. The splash must replace them with the server's
        // branch 11 and admin flag 1.
        StandIn.signIn(1001, 0, 0);
        Robolectric.setupActivity(SplashActivity.class);
        StandIn.waitFor(() -> FastData.getBranchId() == 11);
        assertEquals(1, FastData.getUserObj().getIs_admin());
    }

    /**
     * Types the id and taps login. The answer arrives asynchronously, so each caller waits for the
     * result it expects.
     */
    private static LoginActivity login(String userId) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_user_id)).setText(userId);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void loginSavesTheUserAndOpensTheTabs() {
        LoginActivity login = login("1002");
        StandIn.waitFor(login::isFinishing);
        assertEquals(1002, FastData.getUserId());
        Intent tabs = shadowOf(login).getNextStartedActivity();
        assertEquals(TabMainActivity.class.getName(), tabs.getComponent().getClassName());
    }

    @Test
    public void loginOfAnUnknownUserShowsTheServersInfo() {
        login("42");
        StandIn.waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The failed login saves nothing, and the user id stays 0.
        assertEquals(0, FastData.getUserId());
    }
}
