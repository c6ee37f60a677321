/*
 * Drives MyService through create and destroy with Robolectric. It checks the foreground
 * notification and its channel, and which charging screen a power-connected broadcast opens for
 * each stored battery_animation_index. It also checks when destroy asks for the service to be
 * started again. The index is read from preferences at each broadcast, so the activity started
 * changes with it, and index 0 starts nothing.
 */
package com.selnora.battery.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.selnora.battery.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void runsInTheForegroundAndOpensTheStoredChargingScreenOnPower() {
        ServiceController<MyService> controller = Robolectric.buildService(MyService.class).create();
        Notification notification = shadowOf(controller.get()).getLastForegroundNotification();
        // The service is in the foreground with notification id 1, and its channel must already be
        // registered, or getNotificationChannel would give null.
        assertEquals(1, shadowOf(controller.get()).getLastForegroundNotificationId());
        assertEquals("充电动画", notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));

        // Slot i names the activity for index i: index 3 gives AnimationScreenThreeActivity. Slot
        // 0 is null because index 0 starts no screen.
        String[] screens = {null, "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine"};
        for (int index = 0; index < screens.length; index++) {
            PreferenceUtils.putString(app, "battery_animation_index", String.valueOf(index));
            app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
            // The broadcast is delivered on the main looper, so idle() has to run before the
            // started activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (screens[index] == null) {
                assertNull(started);
            } else {
                assertEquals("com.selnora.battery.ui.main.activity.anim.AnimationScreen" + screens[index] + "Activity",
                        started.getComponent().getClassName());
                // The mask checks FLAG_ACTIVITY_NEW_TASK alone, whatever other flags are set; an
                // activity started from a service needs that flag.
                assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        controller.destroy();
    }

    @Test
    public void startsItselfAgainWhenDestroyedOnlyWhileAnAnimationIsSet() {
        PreferenceUtils.putString(app, "battery_animation_index", "3");
        Robolectric.buildService(MyService.class).create().destroy();
        // With index 3 stored, destroy starts MyService again.
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        PreferenceUtils.putString(app, "battery_animation_index", "0");
        Robolectric.buildService(MyService.class).create().destroy();
        // With index 0, destroy requests no restart.
        assertNull(shadowOf(app).getNextStartedService());
        // Its battery listener is gone: power no longer opens a screen.
        PreferenceUtils.putString(app, "battery_animation_index", "3");
        // Index 3 is stored again first, so a missing activity can only come from the receiver
        // being gone, not from index 0.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
