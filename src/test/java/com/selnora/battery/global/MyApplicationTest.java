/*
 * Runs MyApplication.onCreate under Robolectric with different stored preferences and checks what
 * it does before and after the privacy consent flag is set. It also checks the static helpers
 * getToken and alreadyLoginIn. setUp resets the static openAppFirst and clears the log before
 * every test, because onCreate and earlier tests change both.
 */
package com.selnora.battery.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selnora.battery.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    private MyApplication app;

    @Before
    public void setUp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        MyApplication.openAppFirst = true;
        ShadowLog.clear();
    }

    /**
     * True if anything was logged under the tag since setUp cleared the log, showing whether
     * onCreate reached the code that logs there.
     */
    private boolean logged(String tag) {
        return !ShadowLog.getLogsForTag(tag).isEmpty();
    }

    @Test
    public void startBeforeConsentOpensTheDatabaseAndOnlyPreparesUmeng() {
        PreferenceUtils.putString(app, "access_token", "token-1");
        // Stored as on so the test can see onCreate set it to off.
        PreferenceUtils.putString(app, "usb_un_insert", "on");

        app.onCreate();

        assertNotNull(app.getDaoSession());
        // The database file must exist on disk, not only the session object.
        assertTrue(app.getDatabasePath("aserbao.db").exists());
        assertEquals("token-1", MyApplication.access_token);
        assertEquals("off", PreferenceUtils.getString(app, "usb_un_insert", ""));
        // Without consent openAppFirst stays true; with consent onCreate sets it false.
        assertTrue(MyApplication.openAppFirst);
        // Before consent the only UMConfigure entry is the preInit line, and the other two tags
        // stay silent.
        assertEquals("preInit YOUR_UMENG_APPKEY xiaomi", ShadowLog.getLogsForTag("UMConfigure").get(0).msg);
        assertFalse(logged("TTAdSdk"));
        assertFalse(logged("NovelSDK"));
    }

    @Test
    public void startAfterConsentStartsTheSdks() {
        // This flag is what moves onCreate onto the path that logs init and both SDK tags.
        PreferenceUtils.putBoolean(app, AppConstant.FRIST_ENTER_MAIN_PRIVATE_AGREE, true);

        app.onCreate();

        assertFalse(MyApplication.openAppFirst);
        assertEquals("init", ShadowLog.getLogsForTag("UMConfigure").get(0).msg);
        assertTrue(logged("TTAdSdk"));
        assertTrue(logged("NovelSDK"));
    }

    @Test
    public void tokenIsLowercaseSha1AndEmptyGivesTwoSpaces() {
        // The SHA-1 digest of abc as 40 lowercase hex characters.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", MyApplication.getToken("abc"));
        // Empty input gives two spaces rather than a digest.
        assertEquals("  ", MyApplication.getToken(""));
    }

    @Test
    public void alreadyLoginInIsTrueAndToastsWithoutAToken() {
        // With an empty token the method returns true and shows a toast.
        MyApplication.access_token = "";
        assertTrue(MyApplication.alreadyLoginIn());
        assertEquals("您还没有登录,请先登录", ShadowToast.getTextOfLatestToast());

        MyApplication.access_token = "token-1";
        // With a token set it returns false.
        assertFalse(MyApplication.alreadyLoginIn());
    }
}
