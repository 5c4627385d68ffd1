package com.cyronor.kala;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import kala.server.KalaServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-process server stand-in the tests (and the start example) talk to: started once, and the
 * app's kala.base_url setting pointed at it before the app's Url class is loaded.
 */
public final class Backend {
    private static KalaServer server;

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
}
