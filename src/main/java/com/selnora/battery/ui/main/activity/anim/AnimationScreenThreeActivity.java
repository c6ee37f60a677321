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

/**
 * Charging screen "赛尔波浪": Bézier waves plus battery labels. The waves follow the activity's
 * lifecycle; power disconnect closes the screen.
 */
public class AnimationScreenThreeActivity extends BaseActivity {

    @BindView(R.id.tv_activity_animation_two_charge)
    TextView tvCharge;
    @BindView(R.id.tv_activity_animation_two_state)
    TextView tvState;
    @BindView(R.id.wave_bezier)
    WaveViewByBezier waveViewByBezier;

    private BatteryListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_animation_screen_three;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setTranslucentStatus(this);

        listener = new BatteryListener(this);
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
                    finish();
                    tvState.setText("未充电");
                }catch (Exception e){

                }

            }

            @Override
            public void onStateLow() {
                Log.e("hollis","MainActivity --> onStateLow--> ");
                try {
                    tvCharge.setText("当前电量："+getBattery()+"%");
                }catch (Exception e){

                }
            }

            @Override
            public void onStateOkay() {
                Log.e("hollis","MainActivity --> onStateOkay--> ");
                try {
                    tvCharge.setText("当前电量："+getBattery()+"%");
                    tvState.setText("充电完成");
                }catch (Exception e){

                }
            }

            @Override
            public void onStateChanged() {
                Log.e("hollis","MainActivity --> onStateChanged--> ");
                try {
                    tvCharge.setText("当前电量："+getBattery()+"%");
                    tvState.setText("充电中...");
                }catch (Exception e){

                }
            }
        });

        waveViewByBezier.startAnimation();
    }

    /**
     * Capacity percentage from BatteryManager, or 0 if the lookup throws.
     */
    public int getBattery(){

        try {
            BatteryManager batteryManager = (BatteryManager) MyApplication.getAppContext().getSystemService(BATTERY_SERVICE);
            int battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            return battery;
        }catch (Exception e){
            return 0;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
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
        waveViewByBezier.stopAnimation();
        super.onDestroy();
    }
}
