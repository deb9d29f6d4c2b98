/*
 * Checks that Robolectric starts MyApplication as the app, that getInstance(), context and
 * appContext all return that same object, and that appChannel is "official".
 */
package cn.pririrex.www.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startsAsTheManifestApplicationWithItsContextsAndChannel() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertSame(app, MyApplication.context);
        assertSame(app, MyApplication.appContext);
        assertEquals("official", MyApplication.appChannel);
    }
}
