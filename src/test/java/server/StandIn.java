/*
 * Holds one StandInServer in a static field, created on first use. Every start() then points
 * vipc.server at it, empties its records and resets the UserManager singleton, in that order,
 * before returning it.
 */
package server;

import cn.pririrex.www.eventbus.UserManager;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Tests' access to the stand-in server: one per class loader (Robolectric's sandbox has its own) on a
 * free loopback port. start() points the app's setting vipc.server at it, so call it before the app's
 * AppConfig is loaded (AppConfig reads the setting once), e.g. in @Before, then put the test's records.
 */
public final class StandIn {
    private static StandInServer server;

    /** The running server, emptied of records. */
    public static synchronized StandInServer start() throws IOException {
        // Created once and kept for later tests loaded by the same class loader; after that, each
        // start only clears its records.
        if (server == null) {
            server = new StandInServer().start(0);
        }
        System.setProperty("vipc.server", server.url());
        server.clear();
        signOut();
        return server;
    }

    /** Each test starts as a fresh install: the signed-in user of an earlier test is forgotten. */
    private static void signOut() {
        try {
            // Nulls the private static field named instance on UserManager. If that field is
            // renamed or removed, every start() fails with IllegalStateException.
            Field instance = UserManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
