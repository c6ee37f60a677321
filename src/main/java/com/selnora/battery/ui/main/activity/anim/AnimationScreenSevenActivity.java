/*
 * Shows battery charge and state text over a wave animation. initView makes the status bar
 * translucent, registers a BatteryListener whose callbacks rewrite the two text views, and starts
 * the wave. After that the wave follows the lifecycle: it resumes in onResume, pauses in onPause
 * and stops in onDestroy, where the listener is also unregistered. All three views are assigned by
 * AnimationScreenSevenActivity_ViewBinding.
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
import com.selnora.battery.widget.battery.WaveViewByBezier;

public class AnimationScreenSevenActivity extends BaseActivity {

    @BindView(R.id.tv_activity_animation_two_charge)
    TextView tvCharge;
    @BindView(R.id.tv_activity_animation_two_state)
    TextView tvState;
    @BindView(R.id.wave_bezier)
    WaveViewByBezier waveViewByBezier;

    /**
     * Kept so onDestroy unregisters the instance registered in initView.
     */
    private BatteryListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_screen_seven;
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
                    // Label, then getBattery(), then a percent sign; for example, 42 gives
                    // 当前电量：42%.
                    tvCharge.setText("当前电量："+getBattery()+"%");
                }catch (Exception e){

                }
            }

            @Override
            public void onStateOkay() {
                Log.e("hollis","MainActivity --> onStateOkay--> ");
                try {
                    tvCharge.setText("当前电量："+getBattery()+"%");
                    // The okay state also marks charging as complete.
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

        // The wave starts here, before the first onResume, which then calls resumeAnimation on an
        // already started wave.
        waveViewByBezier.startAnimation();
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



    @Override
    protected void onPause() {
        super.onPause();
        // The wave is paused while the activity is not in the foreground and resumed in onResume.
        waveViewByBezier.pauseAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        waveViewByBezier.resumeAnimation();
    }

    @Override
    protected void onDestroy() {
        listener.unregister();
        // Unregisters the listener and stops the wave before the base class tears down; both rely
        // on initView having run.
        waveViewByBezier.stopAnimation();
        super.onDestroy();
    }
}
