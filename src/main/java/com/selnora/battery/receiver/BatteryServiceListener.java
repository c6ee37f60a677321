package com.selnora.battery.receiver;

import android.content.Context;

/**
 * The battery listener MyService registers: the same broadcasts and callbacks as BatteryListener,
 * held by the service for its whole life.
 */
public class BatteryServiceListener extends BatteryListener {

    public BatteryServiceListener(Context context) {
        super(context);
    }
}
