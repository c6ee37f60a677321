/*
 * register stores the listener and registers one receiver on the given context for five actions.
 * The receiver routes each broadcast by its action. A battery-changed broadcast runs the
 * onBatteryChanged hook before the listener hears of it; subclasses such as BatteryHomeListener
 * store data there. unregister must come after register and only once.
 */
package com.selnora.battery.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Hands the system's battery broadcasts to a BatteryStateListener. ACTION_BATTERY_CHANGED is
 * sticky and registered at runtime, so the last one arrives right after register and gives the
 * first onStateChanged at once.
 */
public class BatteryListener {
    private Context mContext;
    /**
     * One receiver per instance, made in the constructor, so register and unregister act on the
     * same object.
     */
    private BatteryBroadcastReceiver receiver;
    private BatteryStateListener mBatteryStateListener;

    public BatteryListener(Context context) {
        mContext = context;
        receiver = new BatteryBroadcastReceiver();
    }

    public void register(BatteryStateListener listener) {
        // Stored before registerReceiver so the first broadcast finds a listener; a null listener
        // would make onReceive throw.
        mBatteryStateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_BATTERY_OKAY);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Registration lives on this context, so an activity must unregister before it is
        // destroyed.
        mContext.registerReceiver(receiver, filter);
    }

    public void unregister() {
        // Android throws IllegalArgumentException when the receiver is not registered, for example
        // on a second call or without register.
        mContext.unregisterReceiver(receiver);
    }

    /**
     * Called with each battery-changed broadcast before the listener hears of it.
     */
    protected void onBatteryChanged(Intent intent) {
    }

    private class BatteryBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case Intent.ACTION_BATTERY_CHANGED://电量改变
                    // The hook runs first, so state it updates, such as the stored temperature, is
                    // current when the listener reacts.
                    onBatteryChanged(intent);
                    mBatteryStateListener.onStateChanged();
                    break;
                case Intent.ACTION_BATTERY_LOW://电量低
                    mBatteryStateListener.onStateLow();
                    break;
                case Intent.ACTION_BATTERY_OKAY://电量恢复
                    mBatteryStateListener.onStateOkay();
                    break;
                case Intent.ACTION_POWER_CONNECTED://接通电源
                    mBatteryStateListener.onStatePowerConnected();
                    break;
                case Intent.ACTION_POWER_DISCONNECTED://拔出电源
                    mBatteryStateListener.onStatePowerDisconnected();
                    break;
                // The filter admits only the five actions above, so this branch only guards
                // against others.
                default:
                    break;
            }
        }
    }

    public interface BatteryStateListener {
        void onStateChanged();

        void onStateLow();

        void onStateOkay();

        void onStatePowerConnected();

        void onStatePowerDisconnected();
    }
}
