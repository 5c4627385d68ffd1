package com.cyronor.kala;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.cyronor.kala.utils.SPUtils;
import com.lzy.okgo.OkGo;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import kala.server.KalaServer;
import kala.server.Store;
import okhttp3.Dispatcher;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-process server stand-in the tests (and the start example) talk to: started once, and the
 * app's kala.base_url setting pointed at it before the app's Url class is loaded.
 */
public final class Backend {
    private static KalaServer server;
    private static NetworkInfo network;

    private Backend() {
    }

    public static synchronized KalaServer server() {
        if (server == null) {
            try {
                server = KalaServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("kala.base_url", server.baseUrl());
        }
        return server;
    }

    /**
     * A seeded user signed in as LoginActivity leaves it: a new token from the server and the
     * user_info stored under the same keys (add_time as identy_time).
     */
    public static Store.User signIn(String mobile) {
        answered(); // an answer still under way for an earlier screen must not overwrite what is stored here
        Store store = server().store();
        Store.User user = store.userByMobile(mobile);
        Map<String, String> info = store.userInfo(user, store.newToken(user), server().url(user.avatar));
        for (Map.Entry<String, String> e : info.entrySet()) {
            SPUtils.getInstance().put(e.getKey(), e.getValue());
        }
        SPUtils.getInstance().put("identy_time", info.get("add_time"));
        return user;
    }

    /** Waits until every request sent has been answered and the answer delivered. */
    public static void answered() {
        Dispatcher http = OkGo.getInstance().getOkHttpClient().dispatcher();
        await(() -> http.runningCallsCount() + http.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the server's answers arrive. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Takes the device off the network (false) or puts it back on (true). */
    public static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? network : null);
    }
}
