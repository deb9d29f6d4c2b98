/*
 * Supplies an android.os.Build holding only a nested VERSION whose SDK_INT is a constant zero.
 */
package android.os;

/**
 * Not the app's Build: tests run with android-all on the class path, and RxJava 1 asks the system class loader
 * (not Robolectric's sandbox, which has its own android-all) for android.os.Build$VERSION. That copy cannot
 * initialise outside the sandbox (its SystemProperties are native), and the Error it throws escapes RxJava's
 * catch (Exception), so Schedulers, observeOn ... would fail in every test. This class, found first on the
 * test class path, answers as a plain JVM does (no Android); the sandbox still loads the real one.
 */
public class Build {
    public static class VERSION {
        /**
         * Because it is zero, any check of the form SDK_INT >= n with a positive n is false
         * outside the sandbox.
         */
        public static final int SDK_INT = 0;
    }
}
