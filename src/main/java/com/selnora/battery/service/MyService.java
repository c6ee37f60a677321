/*
 * Runs a foreground service that watches battery state through a BatteryServiceListener. When
 * power is connected, it opens one of nine full-screen animation activities, chosen by the saved
 * "battery_animation_index" preference. onCreate posts the ongoing notification, creating its
 * channel first on Android O and later, and then registers the listener. onDestroy starts the
 * service again while the preference is not "0", and it unregisters the listener. The preference
 * is read on every connect event, so a changed choice takes effect on the next plug-in without
 * restarting the service.
 */
package com.selnora.battery.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.selnora.battery.R;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.receiver.BatteryServiceListener;
import com.selnora.battery.ui.main.activity.anim.AnimationScreenEightActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationScreenFiveActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationScreenFourActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationScreenNineActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationScreenOneActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationScreenSevenActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationScreenSixActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationScreenThreeActivity;
import com.selnora.battery.ui.main.activity.anim.AnimationScreenTwoActivity;
import com.selnora.battery.utils.PreferenceUtils;

public class MyService extends Service {
    //渠道ID,渠道名称
    String CHANNEL_ONE_ID = "com.selnora.battery";
    String CHANNEL_ONE_NAME = "Channel One";
    /**
     * Stays null until onCreate reaches registration, and is unregistered in onDestroy.
     */
    private BatteryServiceListener listener;


    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26, and the channel must be registered before
        // startForeground below posts a notification that names it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }
        // The Builder(Context) constructor is used on every API level; on O and later the channel
        // id set just below supplies the channel.
        Notification.Builder builder = new Notification.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ONE_ID);
        }
        builder.setSmallIcon(R.drawable.icon_logo	);
        builder.setTicker("Notification comes");
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle("充电动画");
        builder.setContentText("手机休息的时候也可以很美");
        // Shows the notification under id 1 and marks the service as foreground before the battery
        // listener is set up.
        startForeground(1, builder.build());
        Log.d("MyService", "onCreate");
        listener = new BatteryServiceListener(this);
        // Only the power-connected callback acts; low, okay and disconnected events are received
        // and ignored.
        listener.register(new BatteryServiceListener.BatteryStateListener() {
            @Override
            public void onStateChanged() {
            }

            @Override
            public void onStateLow() {
            }

            @Override
            public void onStateOkay() {
            }

            @Override
            public void onStatePowerConnected() {
                try {
                    // Stored values "1" to "9" map to animation screens; "0" (the default) or any
                    // other value opens nothing.
                    String index=   PreferenceUtils.getString(MyService.this,"battery_animation_index","0");
                    // Example: a stored "4" passes the first three comparisons and starts
                    // AnimationScreenFourActivity.
                    if(index.equals("1")){
                        Intent intent = new Intent(MyApplication.context, AnimationScreenOneActivity.class);
                        // The intent is started from the application context, which is not an
                        // activity, so FLAG_ACTIVITY_NEW_TASK is needed for startActivity to
                        // accept it; every branch sets it for the same reason.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.context.startActivity(intent);
                    }else if(index.equals("2")){
                        Intent intent = new Intent(MyApplication.context, AnimationScreenTwoActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.context.startActivity(intent);
                    }else if(index.equals("3")){
                        Intent intent = new Intent(MyApplication.context, AnimationScreenThreeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.context.startActivity(intent);
                    }else if(index.equals("4")){
                        Intent intent = new Intent(MyApplication.context, AnimationScreenFourActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.context.startActivity(intent);
                    }else if(index.equals("5")){
                        Intent intent = new Intent(MyApplication.context, AnimationScreenFiveActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.context.startActivity(intent);
                    }else if(index.equals("6")){
                        Intent intent = new Intent(MyApplication.context, AnimationScreenSixActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.context.startActivity(intent);
                    }else if(index.equals("7")){
                        Intent intent = new Intent(MyApplication.context, AnimationScreenSevenActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.context.startActivity(intent);
                    }else if(index.equals("8")){
                        Intent intent = new Intent(MyApplication.context, AnimationScreenEightActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.context.startActivity(intent);
                    }else if(index.equals("9")){
                        Intent intent = new Intent(MyApplication.context, AnimationScreenNineActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.context.startActivity(intent);
                    }
                }catch (Exception e){
                    // A failure while reading the preference or starting the activity is printed
                    // and dropped, so the listener keeps receiving later connect events.
                    e.printStackTrace();
                }
            }

            @Override
            public void onStatePowerDisconnected() {
            }
        });
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable, so it is used only in started mode.
        return null;
    }


    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("MyService", "onStartCommand");
        // The incoming flags argument is replaced by START_REDELIVER_INTENT, which is what the
        // WrongConstant suppression covers; the value returned is the base Service's.
        return super.onStartCommand(intent, Service.START_REDELIVER_INTENT, startId);
    }

    @Override
    public void onDestroy() {
        // Any stored index other than "0" means an animation is selected, so the service starts
        // itself again at once; with "0" it is allowed to stop.
        if(!PreferenceUtils.getString(this,"battery_animation_index","0").equals("0")){
            Intent intent = new Intent(this, MyService.class);
            startService(intent);
            super.onDestroy();
            Log.d("MyService", "onDestroy");
        }
        // The listener is unregistered in both branches, so this instance's registration does not
        // outlive it; a restarted instance registers its own in onCreate.
        if(listener!=null)
        listener.unregister();
    }
}
