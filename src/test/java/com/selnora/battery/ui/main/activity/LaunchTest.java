/*
 * Exercises the launch flow. It covers InitActivity's consent dialog, its two policy links, and
 * the accept and decline paths. It then checks that SplashActivity reads the server switches and
 * goes to the guide or the main screen, including when an ad fails to render or the server is
 * unreachable. Last it checks GuideActivity's page dots. setUp starts the shared backend and
 * clears isOpenAd and the log; resetServer puts showAdverts back to 1 after each test, since
 * splash tests change it on the shared server. Started activities are read from the shadow's
 * queue, so each nextStarted call consumes one entry.
 */
package com.selnora.battery.ui.main.activity;

import static com.selnora.battery.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.selnora.battery.R;
import com.selnora.battery.TestBackend;
import com.selnora.battery.api.Api;
import com.selnora.battery.global.AppConstant;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.ui.main.viewpage.Circle;
import com.selnora.battery.ui.mine.activity.PrivateFileWebActivity;
import com.selnora.battery.ui.mine.activity.UserFileWebActivity;
import com.selnora.battery.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // isOpenAd is static and the splash tests wait for it to change, so a value left by an
        // earlier test could end a wait at once.
        MyApplication.isOpenAd = false;
        ShadowLog.clear();
    }

    @After
    public void resetServer() {
        server.setSetting("showAdverts", "1");
    }

    /**
     * Gives the class name of the oldest unread started activity, or null when there is none; each
     * call removes that entry.
     */
    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Work posted by the click is drained from the main looper before results are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the splash's 1.5 s wait pass. */
    private static void afterTheDelay() {
        // Advances the main looper's clock by 1500 ms, running everything scheduled up to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** The view lies whole inside the dialog's window, and the window inside the screen. */
    private static void assertInWindow(Dialog dialog, int id) {
        View view = dialog.findViewById(id);
        View window = dialog.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int[] windowAt = new int[2];
        window.getLocationOnScreen(windowAt);
        assertTrue(view.isShown() && view.getHeight() > 0);
        // Only vertical bounds are checked: the view must lie inside the decor view's top and
        // bottom, and the decor inside the display height.
        assertTrue(at[1] >= windowAt[1] && at[1] + view.getHeight() <= windowAt[1] + window.getHeight());
        assertTrue(windowAt[1] >= 0 && windowAt[1] + window.getHeight() <= view.getResources().getDisplayMetrics().heightPixels);
    }

    /** Scrolls the consent text to its end and taps the middle of the given words. */
    private static void tapAtTheEnd(Dialog dialog, String words) {
        TextView desc = dialog.findViewById(R.id.tv_dialog_main_first_tip_desc);
        ((View) desc.getParent()).scrollTo(0, desc.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        // Character offset of the middle of the words: a 6-character link found at index 100 gives
        // 100 + 3 = 103.
        int offset = desc.getText().toString().indexOf(words) + words.length() / 2;
        Layout layout = desc.getLayout();
        int line = layout.getLineForOffset(offset);
        int[] at = new int[2];
        desc.getLocationOnScreen(at);
        // x is the view's screen left plus padding plus the offset's position on its line; y is
        // the middle of that line, between its top and bottom.
        float x = at[0] + desc.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset);
        float y = at[1] + desc.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        View window = dialog.getWindow().getDecorView();
        // DOWN then UP at one point is sent to the decor view, so the touch goes through normal
        // hit testing at the scrolled position.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
    }

    private boolean consented() {
        return PreferenceUtils.getBoolean(app, AppConstant.FRIST_ENTER_MAIN_PRIVATE_AGREE, false);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void consentButtonsStayOnSmallScreens() {
        // Two small screen configurations; on each, both buttons must fit inside the window, and
        // native graphics mode gives real layout sizes for these checks.
        for (String screen : new String[]{"w320dp-h470dp", "w360dp-h640dp-xhdpi"}) {
            RuntimeEnvironment.setQualifiers(screen);
            InitActivity init = Robolectric.setupActivity(InitActivity.class);
            Dialog consent = ShadowDialog.getLatestDialog();
            assertInWindow(consent, R.id.tv_dialog_main_first_like_tip_cancel);
            assertInWindow(consent, R.id.tv_dialog_main_first_like_tip_confirm);
            tapAtTheEnd(consent, "《隐私政策》");
            // The privacy link at the end of the text must still be tappable after scrolling.
            assertEquals(PrivateFileWebActivity.class.getName(), nextStarted(init));
            click(consent, R.id.tv_dialog_main_first_like_tip_confirm);
            assertEquals(SplashActivity.class.getName(), nextStarted(init));
            // Consent is cleared so the next screen size shows the dialog again.
            PreferenceUtils.putBoolean(app, AppConstant.FRIST_ENTER_MAIN_PRIVATE_AGREE, false);
        }
    }

    @Test
    public void firstLaunchAsksForConsentWithLinksToBothPolicies() {
        InitActivity init = Robolectric.setupActivity(InitActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView desc = consent.findViewById(R.id.tv_dialog_main_first_tip_desc);
        ClickableSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class);
        // Exactly two clickable spans; in the order getSpans returns them, the first opens the
        // user agreement screen and the second the privacy policy.
        assertEquals(2, links.length);
        links[0].onClick(desc);
        assertEquals(UserFileWebActivity.class.getName(), nextStarted(init));
        links[1].onClick(desc);
        assertEquals(PrivateFileWebActivity.class.getName(), nextStarted(init));

        click(consent, R.id.tv_dialog_main_first_like_tip_confirm);
        assertTrue(consented());
        assertEquals(SplashActivity.class.getName(), nextStarted(init));
        // Accepting also reaches the code that logs under NovelSDK.
        assertFalse(ShadowLog.getLogsForTag("NovelSDK").isEmpty());

        // Once consent is stored, a fresh InitActivity goes straight to SplashActivity.
        assertEquals(SplashActivity.class.getName(), nextStarted(Robolectric.setupActivity(InitActivity.class)));
    }

    @Test
    public void declinedConsentGetsASecondChance() {
        InitActivity init = Robolectric.setupActivity(InitActivity.class);
        // Declining opens a second dialog; cancelling that too finishes the activity without
        // storing consent or starting anything.
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_main_first_like_tip_cancel);
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_main_first_like_reject_tip_cancel);
        assertTrue(init.isFinishing());
        assertFalse(consented());
        assertNull(nextStarted(init));

        // The next launch asks again, and confirming in the second dialog counts as consent.
        InitActivity again = Robolectric.setupActivity(InitActivity.class);
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_main_first_like_tip_cancel);
        click(ShadowDialog.getLatestDialog(), R.id.tv_dialog_main_first_like_reject_tip_confirm);
        assertTrue(consented());
        assertEquals(SplashActivity.class.getName(), nextStarted(again));
    }

    @Test
    public void splashReadsTheSwitchesThenOpensTheGuideOnceAndMainAfterwards() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals("Copyright © 2022 充电动画", ((TextView) splash.findViewById(R.id.tv_activity_splash_app_name)).getText().toString());
        assertEquals("充电动画", ((TextView) splash.findViewById(R.id.tv_activity_splash_app_center_name)).getText().toString());
        // The switches arrive asynchronously, so the test waits for isOpenAd to turn on; vipOpen
        // is expected true by then.
        await(() -> MyApplication.isOpenAd);
        assertTrue(MyApplication.vipOpen);
        // Nothing is started before the 1.5 s delay has passed.
        assertNull(nextStarted(splash));
        afterTheDelay();
        assertTrue(splash.isFinishing());
        // This first run goes to GuideActivity; the runs below go to MainActivity.
        assertEquals(GuideActivity.class.getName(), nextStarted(splash));

        // With showAdverts 0 the reply turns isOpenAd off, so it is preset true to give the wait
        // something to see.
        server.setSetting("showAdverts", "0");
        MyApplication.isOpenAd = true;
        SplashActivity second = Robolectric.setupActivity(SplashActivity.class);
        await(() -> !MyApplication.isOpenAd);
        afterTheDelay();
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(second));

        // An ad that loads but fails to render moves on once.
        server.setSetting("showAdverts", "1");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).create();
        SplashActivity third = controller.get();
        // The ad loader field is replaced after create and before start(), so the later lifecycle
        // steps use this TTAdNative.
        Field adNative = SplashActivity.class.getDeclaredField("mTTAdNative");
        adNative.setAccessible(true);
        adNative.set(third, new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
                listener.onSplashLoadSuccess();
                // Load success and render failure are reported back to back.
                listener.onSplashRenderFail(null, new CSJAdError());
            }
        });
        controller.start().resume().visible();
        await(() -> MyApplication.isOpenAd);
        afterTheDelay();
        assertEquals(MainActivity.class.getName(), nextStarted(third));
        // Only one start follows the two callbacks together; the queue is empty after the first
        // read.
        assertNull(nextStarted(third));
    }

    @Test
    public void splashMovesOnWhenTheServerIsDown() throws Exception {
        // The port is bound and released at once, so the base URL points at a port with nothing
        // listening and every request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty(Api.BASE_URL_PROPERTY, "http://localhost:" + socket.getLocalPort() + "/");
        }
        // With IS_FIRST_USE false the expected destination is MainActivity rather than the guide.
        PreferenceUtils.putBoolean(app, "IS_FIRST_USE", false);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // The failure comes back on another thread; each pass sleeps 10 ms then advances the clock
        // 1.5 s, for up to 300 passes, until the splash finishes.
        for (int i = 0; i < 300 && !splash.isFinishing(); i++) {
            Thread.sleep(10);
            afterTheDelay();
        }
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void guideDotsFollowThePagesAndTheLastPageEntersMain() throws Exception {
        GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // Circle's private chosen field shows which dot is marked.
        Field chosen = Circle.class.getDeclaredField("chosen");
        chosen.setAccessible(true);
        // Starts at page 1 because page 0 is already current; after each page change the chosen
        // dot must equal the page index.
        for (int page = 1; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, chosen.getInt(guide.findViewById(R.id.circle)));
        }
        // The enter button is clicked while the last page is showing.
        guide.findViewById(R.id.btn_guide_enter).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(guide));
        assertTrue(guide.isFinishing());
    }
}
