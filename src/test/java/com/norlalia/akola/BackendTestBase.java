/*
 * Base for app tests that need the backend: before each test it starts a new BackendServer and
 * sets the "akola.api" system property to its base URL, and after each test it stops it.
 * answerWithServerErrors swaps in a local HTTP server that fails every request. prefs and waitFor
 * let tests read stored state and wait for asynchronous replies on the main looper.
 */
package com.norlalia.akola;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in for each test and points ApiClient at it, as the start does. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    /**
     * A new server per test, so data one test adds never reaches another.
     */
    BackendServer backend;
    private HttpServer failing;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer();
        // Set before any test builds an activity, so that activity's requests go to this test's
        // server.
        System.setProperty("akola.api", backend.baseUrl());
        // Creates the relative directory tree if absent; mkdirs just returns false when it already
        // exists.
        new File("data/data/com.norlalia.akola").mkdirs();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Only tests that called answerWithServerErrors have a second server to stop.
        if (failing != null) {
            failing.stop(0);
        }
    }

    /** Points the app at a server that answers every request with 500 Internal Server Error. */
    void answerWithServerErrors() throws IOException {
        // Port 0 lets the system pick a free port, read back from getAddress below.
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // A length of -1 sends the 500 status with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        // Overrides the backend's URL for requests made after this call; the trailing slash keeps
        // relative paths appended.
        System.setProperty("akola.api", "http://127.0.0.1:" + failing.getAddress().getPort() + "/");
    }

    static SharedPreferences prefs() {
        // The same "MyApps" file the activities read and write.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyApps", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds, as Retrofit answers there. */
    static void waitFor(BooleanSupplier condition) {
        // Polls for at most 10 seconds of wall-clock time, then fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs the tasks already posted to the main looper, which is where Retrofit callbacks
            // are delivered; waitFor(() -> true) thus drains it exactly once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives the network threads real time to answer before the next pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("Timed out waiting");
    }
}
