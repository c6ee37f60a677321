/*
 * Checks each full-screen charging animation, opened with the same intent MyService would use, in
 * one parameterised run per screen. It sets the battery level, starts the activity through the
 * application context, captures the started intent and builds the activity from it, then advances
 * the paused looper and checks the labels, the redraw, and screen-specific details. For One it
 * also drives the flip-clock fragment's time callback and collects EventBus posts. Finally an
 * unplug broadcast must finish the activity.
 */
package com.selnora.battery.ui.main.activity.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selnora.battery.R;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.ui.main.activity.anim.one.FlipClockFragment;
import com.selnora.battery.ui.main.activity.anim.one.FlipClockView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.time.LocalTime;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each charging screen as MyService opens it on power connection.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class AnimationScreenActivityTest {

    /**
     * Name picks AnimationScreen<name>Activity; the id names the view that must redraw, with 0
     * skipping that check.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {"One", R.id.flipClockView}, {"Two", R.id.clock_view_by_calculation}, {"Three", R.id.wave_bezier},
                {"Four", R.id.timeView_second}, {"Five", R.id.circle_view}, {"Six", R.id.radar_view},
                {"Seven", R.id.wave_bezier}, {"Eight", android.R.id.content}, {"Nine", 0}});
    }

    private final String name;
    private final int animationId;

    public AnimationScreenActivityTest(String name, int animationId) {
        this.name = name;
        this.animationId = animationId;
    }

    public static class Posts {
        final List<String> messages = new ArrayList<>();

        @Subscribe
        public void onMessage(String message) {
            messages.add(message);
        }
    }

    /** Moves the clock on frame by frame. */
    private static void idle(long millis) {
        for (long i = 0; i < millis; i += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void opensOnPowerShowsItsAnimationAndBatteryAndClosesOnUnplug() throws Exception {
        // Frames come only as the test moves the clock on.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        BatteryManager batteryManager = app.getSystemService(BatteryManager.class);
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 76));

        Class<?> screen = Class.forName(getClass().getPackage().getName() + ".AnimationScreen" + name + "Activity");
        // The intent captured next is handed to buildActivity, so the activity sees the same
        // component and NEW_TASK flag as a launch from outside an activity.
        MyApplication.context.startActivity(new Intent(MyApplication.context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(screen.asSubclass(Activity.class), started).setup();
        Activity activity = controller.get();
        idle(100);
        // One has no state label and keeps its level in the fragment's label, so the state checks
        // skip it.
        boolean one = name.equals("One");
        TextView charge = activity.findViewById(one ? R.id.tv_fragment_flip_clock : R.id.tv_activity_animation_two_charge);
        TextView state = activity.findViewById(R.id.tv_activity_animation_two_state);
        assertEquals("当前电量：76%", charge.getText().toString());
        if (!one) {
            assertEquals("充电中...", state.getText().toString());
        }

        // The animation keeps redrawing: Eight bursts its label on the layer over the activity.
        View animation = null;
        if (animationId != 0) {
            animation = activity.findViewById(animationId);
            // For Eight this takes the last child of the content root; any other animation view
            // that is a ViewGroup is likewise replaced by its last child.
            if (animation instanceof ViewGroup) {
                animation = ((ViewGroup) animation).getChildAt(((ViewGroup) animation).getChildCount() - 1);
            }
            // Cleared after setup so the later check counts only redraws that happen during the
            // 1.5 s of frames.
            shadowOf(animation).clearWasInvalidated();
        }
        List<String> reports = new ArrayList<>();
        if (one) {
            ((FlipClockView) animation).setListener(reports::add);
        }
        if (name.equals("Four")) {
            // Screen Four shows the current year in its own label before the clock has moved.
            assertEquals(String.valueOf(Year.now().getValue()), ((TextView) activity.findViewById(R.id.timeView_year)).getText().toString());
            // Real time passes here, since idle() only advances the looper's simulated clock.
            Thread.sleep(1100);
        }
        shadowOf(batteryManager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_OKAY));
        idle(1500);
        assertEquals("当前电量：80%", charge.getText().toString());
        if (!one) {
            assertEquals("充电完成", state.getText().toString());
            // Alpha exactly 1 shows the charge label has settled once charging completes.
            assertEquals(1f, charge.getAlpha(), 0f);
        }
        if (animation != null) {
            assertTrue(shadowOf(animation).wasInvalidated());
        }
        if (name.equals("Four")) {
            // Any non-zero rotation shows Four's second hand moved during the sleep and the
            // frames.
            assertNotEquals(0f, animation.getRotation(), 0f);
        }
        if (one) {
            // The clock reports the seconds since midnight, and the fragment asks for a rebuild at
            // 11:59:59, 12:59:59 and 23:59:59.
            int reported = Integer.parseInt(reports.get(reports.size() - 1));
            // floorMod handles midnight: if the report was 86399 and now is second 1, (1 − 86399)
            // mod 86400 = 2, which passes.
            assertTrue(Math.floorMod(LocalTime.now().toSecondOfDay() - reported, 86400) <= 2);
            FlipClockFragment fragment = (FlipClockFragment) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
            Posts posts = new Posts();
            EventBus.getDefault().register(posts);
            // Besides the three rebuild times, 43200 (12:00:00) and 0 (midnight) must post
            // nothing, so exactly three posts are expected.
            for (String time : new String[]{"43199", "43200", "46799", "86399", "0"}) {
                fragment.onChange(time);
            }
            // Unregistered before asserting so later runs do not keep delivering posts to this
            // subscriber.
            EventBus.getDefault().unregister(posts);
            assertEquals(List.of("REBUILDING", "REBUILDING", "REBUILDING"), posts.messages);
        }

        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        idle(100);
        // Unplugging closes the screen, unlike the preview, which stays open.
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
    }
}
