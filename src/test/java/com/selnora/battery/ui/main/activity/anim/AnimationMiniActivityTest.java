/*
 * Checks each charging-animation preview, opened the way the animation list opens it, across one
 * parameterised run per preview. The test feeds battery levels through both the BatteryManager
 * capacity and the battery broadcasts, then advances the paused main looper and reads the charge
 * and state labels. It clicks "set" twice, first under a ROM property and an ignored app-op, then
 * without them, and finally clicks back. It snapshots timer threads before starting and checks
 * afterwards that any new ones have ended, so the order matters: snapshot, build, drive, destroy,
 * join.
 */
package com.selnora.battery.ui.main.activity.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.selnora.battery.R;
import com.selnora.battery.service.MyService;
import com.selnora.battery.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each preview as the list opens it: its animation and battery labels, "set" and back.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AnimationMiniActivityTest {

    /**
     * Each row gives a name, which picks the class AnimationMini<name>Activity; the index, which
     * is the value "set" must store and which chooses the label layout; and the id of the view
     * expected to redraw. An id of 0 skips the redraw check, and Eight's android.R.id.content is
     * swapped for its last child below.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> previews() {
        return Arrays.asList(new Object[][]{
                {"One", 1, R.id.flipClockView}, {"Two", 2, R.id.clock_view_by_calculation}, {"Three", 3, R.id.wave_bezier},
                {"Four", 4, R.id.timeView_second}, {"Five", 5, R.id.circle_view}, {"Six", 6, R.id.radar_view},
                {"Seven", 7, R.id.wave_bezier}, {"Eight", 8, android.R.id.content}, {"Nine", 9, 0}});
    }

    private final String name;
    private final int index;
    private final int animationId;

    public AnimationMiniActivityTest(String name, int index, int animationId) {
        this.name = name;
        this.index = index;
        this.animationId = animationId;
    }

    /** Moves the clock on frame by frame. */
    private static void idle(long millis) {
        // Steps in 16 ms frames and rounds up, so idle(100) runs 7 frames (112 ms) and idle(1500)
        // runs 94 frames (1504 ms).
        for (long i = 0; i < millis; i += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static Set<Thread> timerThreads() {
        Set<Thread> timers = new HashSet<>();
        // Threads of java.util.Timer are named "Timer-" plus a number by default, so this finds
        // every such timer in the JVM, including ones left by earlier runs.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Timer-")) {
                timers.add(thread);
            }
        }
        return timers;
    }

    @Test
    public void showsItsAnimationAndBatteryThenSetsItselfAsTheChargingAnimation() throws Exception {
        // Taken before the activity exists, so the final check only joins timers that this run
        // started.
        Set<Thread> timers = timerThreads();
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        BatteryManager batteryManager = app.getSystemService(BatteryManager.class);
        // Both the capacity property and the sticky level say 76, so the label reads 76% whichever
        // source the screen uses.
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 76));

        Class<? extends Activity> preview = Class.forName(getClass().getPackage().getName()
                + ".AnimationMini" + name + "Activity").asSubclass(Activity.class);
        // setup() drives create, start, resume and a first layout before any label is read.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(preview).setup();
        Activity activity = controller.get();
        idle(100);
        boolean one = index == 1;
        // Preview Two shows the bare percentage; every other preview shows the prefix before it.
        String prefix = index == 2 ? "" : "当前电量：";
        // One keeps its level label in its flip-clock fragment and has no state label, so state is
        // null there and every state check is skipped for it.
        TextView charge = activity.findViewById(one ? R.id.tv_fragment_flip_clock : R.id.tv_activity_animation_two_charge);
        TextView state = activity.findViewById(R.id.tv_activity_animation_two_state);
        assertEquals(prefix + "76%", charge.getText().toString());
        if (!one) {
            assertEquals("充电中...", state.getText().toString());
        }

        // The animation keeps redrawing: Eight bursts its label on the layer over the activity.
        View animation = null;
        if (animationId != 0) {
            animation = activity.findViewById(animationId);
            if (index == 8) {
                animation = ((android.view.ViewGroup) animation).getChildAt(((android.view.ViewGroup) animation).getChildCount() - 1);
            }
            // Clearing the flag here means the later wasInvalidated() check proves a redraw
            // happened after setup, not during it.
            shadowOf(animation).clearWasInvalidated();
        }
        if (index == 4) {
            // Real wall-clock time, since idle() only moves the looper's simulated clock.
            Thread.sleep(1100);
        }
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // The sticky intent still reports 76, so the 80% expected below can only come from
        // rereading the BatteryManager capacity after this broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
        idle(1500);
        assertEquals(prefix + "80%", charge.getText().toString());
        if (!one) {
            assertEquals("充电完成", state.getText().toString());
        }
        if (animation != null) {
            assertTrue(shadowOf(animation).wasInvalidated());
        }
        // Unplugging keeps the preview open.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle(100);
        assertEquals(prefix + "80%", charge.getText().toString());
        if (!one) {
            assertEquals("未充电", state.getText().toString());
        }
        assertFalse(activity.isFinishing());

        // On MIUI without the background pop-up permission nothing is stored; the app's settings
        // page opens instead.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V140");
        // The app-op is set to ignored for this app's uid and package, so together with the
        // property above the confirm click takes the permission branch.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(10021, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        View confirm = activity.findViewById(R.id.btn_activity_animation_set_confirm);
        confirm.performClick();
        idle(100);
        // Expects the default "0", which shows this click stored nothing.
        assertEquals("0", PreferenceUtils.getString(app, "battery_animation_index", "0"));
        assertEquals("请手动允许可以后台弹出充电界面权限哦！", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());

        ShadowSystemProperties.override("ro.miui.ui.version.name", "");
        // Cleared so that getNextStartedService() below returns the start caused by the second
        // click, not an earlier one.
        shadowOf(app).clearStartedServices();
        confirm.performClick();
        idle(100);
        // The index is stored as its decimal string, for example "5" for Five.
        assertEquals(String.valueOf(index), PreferenceUtils.getString(app, "battery_animation_index", "0"));
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("设置成功，若失败请确认是否允许后台弹出界面权限哦！~", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_back).performClick();
        // ButterKnife lets clicks through again (a static switch) once the main looper runs.
        idle(100);
        assertTrue(activity.isFinishing());
        // Runs the rest of the lifecycle so the activity's destroy path stops its timers before
        // the join below.
        controller.pause().stop().destroy();
        // Its clocks stop with it.
        for (Thread timer : timerThreads()) {
            if (!timers.contains(timer)) {
                // Waits up to a second per new timer; a thread still alive after that fails the
                // run.
                timer.join(1000);
                assertFalse(timer.isAlive());
            }
        }
    }
}
