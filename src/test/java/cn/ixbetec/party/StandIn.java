package cn.ixbetec.party;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.ixbetec.party.standin.ApiServer;
import cn.ixbetec.party.support.api.models.objs.UserObj;
import cn.ixbetec.party.support.utils.FastData;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The stand-in server for the tests (started once, at the app's api_base_url), and waiting for
 * results that the app observes on the main thread.
 */
public final class StandIn {

    private static ApiServer server;

    private StandIn() {
    }

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = new ApiServer().start(ApiServer.DEFAULT_PORT);
        }
    }

    /** Stops the server, as when it can't be reached; the next start() starts it again. */
    public static synchronized void stop() {
        server.stop();
        server = null;
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Saves a user of the stand-in's data as the signed-in one. */
    public static void signIn(long userId, long branchId, int isAdmin) {
        FastData.setUserObj(new Gson().fromJson(
                "{\"user_id\":" + userId + ",\"branch_id\":" + branchId + ",\"is_admin\":" + isAdmin + "}", UserObj.class));
    }
}
