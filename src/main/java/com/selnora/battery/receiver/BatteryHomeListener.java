package com.selnora.battery.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.selnora.battery.utils.PreferenceUtils;

/**
 * The home screen's battery listener. It also keeps the battery temperature, in ℃, in the
 * preference "mtemperature" that the home screen shows.
 */
public class BatteryHomeListener extends BatteryListener {
    private final Context mContext;

    public BatteryHomeListener(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onBatteryChanged(Intent intent) {
        int tenths = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.MIN_VALUE);
        if (tenths != Integer.MIN_VALUE) {
            PreferenceUtils.putString(mContext, "mtemperature", String.valueOf(tenths / 10f));
        }
    }
}
