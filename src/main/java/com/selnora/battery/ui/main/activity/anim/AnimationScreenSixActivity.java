/*
 * Shows battery charge and state text over a radar wave view. initView makes the status bar
 * translucent and registers a BatteryListener whose callbacks rewrite the two text views. Unlike
 * the wave screen, the radar is not started in initView; it starts in each onResume, pauses in
 * onPause and stops in onDestroy, where the listener is also unregistered. The three views are
 * assigned by a view binding for this activity.
 */
package com.selnora.battery.ui.main.activity.anim;

import android.os.BatteryManager;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.selnora.battery.R;
import com.selnora.battery.global.MyApplication;
import com.selnora.battery.receiver.BatteryListener;
import com.selnora.battery.utils.StatusBarUtil;
import com.selnora.battery.widget.battery.RadarWaveView;

public class AnimationScreenSixActivity extends BaseActivity {

    @BindView(R.id.radar_view)
    RadarWaveView radarView;
    @BindView(R.id.tv_activity_animation_two_charge)
    TextView tvCharge;
    @BindView(R.id.tv_activity_animation_two_state)
    TextView tvState;

    /**
     * Kept so onDestroy unregisters the instance registered in initView.
     */
    private BatteryListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_screen_six;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);

        listener = new BatteryListener(this);
        // Each callback catches and drops any exception from its UI work.
        listener.register(new BatteryListener.BatteryStateListener() {
            @Override
            public void onStatePowerConnected() {
                try {
                    tvState.setText("充电中...");
                }catch (Exception e){

                }
            }

            @Override
            public void onStatePowerDisconnected() {
                try {
                    // Disconnecting the charger finishes the activity; the label is still set
                    // afterwards.
                    finish();
                    tvState.setText("未充电");
                }catch (Exception e){

                }

            }

            @Override
            public void onStateLow() {
                Log.e("hollis","MainActivity --> onStateLow--> ");
                try {
                    // Label, then getBattery(), then a percent sign; for example, 100 gives
                    // 当前电量：100%.
                    tvCharge.setText("当前电量："+getBattery()+"%");
                }catch (Exception e){

                }
            }

            @Override
            public void onStateOkay() {
                Log.e("hollis","MainActivity --> onStateOkay--> ");
                try {
                    tvCharge.setText("当前电量："+getBattery()+"%");
                    // The okay state also shows charging as complete.
                    tvState.setText("充电完成");
                }catch (Exception e){

                }
            }

            @Override
            public void onStateChanged() {
                Log.e("hollis","MainActivity --> onStateChanged--> ");
                try {
                    tvCharge.setText("当前电量："+getBattery()+"%");
                    // Any other change refreshes the percentage and shows the charging label.
                    tvState.setText("充电中...");
                }catch (Exception e){

                }
            }
        });

    }


    @Override
    public void onDestroy() {
        listener.unregister();
        // Unregisters the listener and stops the radar before the base class tears down; listener
        // must have been set by initView.
        radarView.stop();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start is called on every resume, including the first, so the radar also restarts after
        // each pause.
        radarView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The radar is paused whenever the activity leaves the foreground.
        radarView.pause();
    }

    /**
     * Charge percentage from BatteryManager's capacity property, read through the application
     * context; any exception gives 0.
     */
    public int getBattery(){

        try {
            BatteryManager batteryManager = (BatteryManager) MyApplication.getAppContext().getSystemService(BATTERY_SERVICE);
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }catch (Exception e){
            return 0;
        }

    }
}
